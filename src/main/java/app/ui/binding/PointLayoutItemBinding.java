/*
 * Wraps the item_point_layout view tree in an object with one final field per required child: four
 * ImageViews, a RecyclerView and a TextView under a ConstraintLayout root. The inflate overloads
 * create the tree and delegate to bind. bind resolves the six children by ID in a fixed order and
 * either returns a filled instance or throws on the first missing ID. Its child set matches
 * GridPointItemBinding except that there is no view_lock_mask child.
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

public final class PointLayoutItemBinding implements ViewBinding {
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
   * Private, and bind is its only caller, passing only views it has already checked for null.
   */
  private PointLayoutItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView finishFlagImage, @NonNull ImageView lockFlagImage,
      @NonNull ImageView typeIconImage, @NonNull RecyclerView startsList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.finishFlagImage = finishFlagImage;
    this.lockFlagImage = lockFlagImage;
    this.typeIconImage = typeIconImage;
    this.startsList = startsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first so bind always receives the layout's own root and not the parent.
    // addView then attaches it when asked, and throws if asked with a null parent.
    View root = inflater.inflate(R.layout.item_point_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing ID leaves the labeled block early. Because id is reassigned before each lookup, it
    // always holds the ID that just failed; for example, it holds starts if the four ImageViews
    // were found but the RecyclerView was not.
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

      // The root cast throws ClassCastException unless the passed view is a ConstraintLayout.
      return new PointLayoutItemBinding((ConstraintLayout) rootView, bgImage, finishFlagImage,
          lockFlagImage, typeIconImage, startsList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so a missing tv_title is reported
    // by name rather than by its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
