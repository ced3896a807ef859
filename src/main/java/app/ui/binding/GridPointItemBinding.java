/*
 * Gives typed, final references to the seven required children of the item_point_layout_grid
 * layout, which has a ConstraintLayout root. The inflate methods create the tree and pass its root
 * to bind, and bind can also be called on a view inflated some other way. bind looks up each child
 * by ID in a fixed order. It either builds an instance holding every child or throws, naming the
 * first ID it could not find. The private constructor is the only place the fields are set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GridPointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView finishFlagImage;

  @NonNull
  public final ImageView lockFlagImage;

  @NonNull
  public final ImageView typeIconImage;

  @NonNull
  public final RecyclerView startsList;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as a plain View, so bind stores whatever view carries view_lock_mask without a cast,
   * unlike the other children.
   */
  @NonNull
  public final View viewLockMask;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private GridPointItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView finishFlagImage, @NonNull ImageView lockFlagImage,
      @NonNull ImageView typeIconImage, @NonNull RecyclerView startsList,
      @NonNull TextView titleText, @NonNull View viewLockMask) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.finishFlagImage = finishFlagImage;
    this.lockFlagImage = lockFlagImage;
    this.typeIconImage = typeIconImage;
    this.startsList = startsList;
    this.titleText = titleText;
    this.viewLockMask = viewLockMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, and the parent only supplies layout params. With
    // attachToParent true and a null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_point_layout_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPointItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. For example, if iv_bg and iv_finish_flag are found but iv_lock_flag is not, the
    // message below names iv_lock_flag and no later lookup runs.
    missingId: {
      id = R.id.iv_bg;
      ImageView bgImage = (ImageView) rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_finish_flag;
      ImageView finishFlagImage = (ImageView) rootView.findViewById(id);
      if (finishFlagImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_flag;
      ImageView lockFlagImage = (ImageView) rootView.findViewById(id);
      if (lockFlagImage == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView typeIconImage = (ImageView) rootView.findViewById(id);
      if (typeIconImage == null) {
        break missingId;
      }

      id = R.id.starts;
      RecyclerView startsList = (RecyclerView) rootView.findViewById(id);
      if (startsList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_lock_mask;
      View viewLockMask = rootView.findViewById(id);
      if (viewLockMask == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a ConstraintLayout, even
      // after every child was found.
      return new GridPointItemBinding((ConstraintLayout) rootView, bgImage, finishFlagImage,
          lockFlagImage, typeIconImage, startsList, titleText, viewLockMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
