/*
 * Gives typed access to the ten required children of item_point_snake_layout, whose root is a
 * RelativeLayout. inflate creates the tree without attaching it, optionally adds it to the given
 * parent, and hands it to bind. bind can also be called on its own for an inflated view. It
 * searches the IDs in a fixed order and builds the instance only when every one is found;
 * otherwise it throws a NullPointerException carrying the first missing ID's name. Compared with
 * PointLayoutItemBinding it adds a go layout and go text, an inner root layout and a
 * SimplePathLineView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.ui.view.SimplePathLineView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PointSnakeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. rootLayout is a distinct descendant found by ID, since this view must be
   * a RelativeLayout and that one a ConstraintLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout goLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SimplePathLineView connectionLineCanvas;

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
  public final TextView goText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private PointSnakeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout goLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull SimplePathLineView connectionLineCanvas, @NonNull ImageView bgImage,
      @NonNull ImageView finishFlagImage, @NonNull ImageView lockFlagImage,
      @NonNull ImageView typeIconImage, @NonNull RecyclerView startsList,
      @NonNull TextView goText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.goLayout = goLayout;
    this.rootLayout = rootLayout;
    this.connectionLineCanvas = connectionLineCanvas;
    this.bgImage = bgImage;
    this.finishFlagImage = finishFlagImage;
    this.lockFlagImage = lockFlagImage;
    this.typeIconImage = typeIconImage;
    this.startsList = startsList;
    this.goText = goText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointSnakeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params, so the root's own layout_
    // attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointSnakeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the returned view is this layout's root. Attaching
    // is done separately, and it throws if parent is null.
    View root = inflater.inflate(R.layout.item_point_snake_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointSnakeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several IDs are absent only the first is reported,
    // starting with cl_go.
    missingId: {
      id = R.id.cl_go;
      ConstraintLayout goLayout = (ConstraintLayout) rootView.findViewById(id);
      if (goLayout == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.connection_line_canvas;
      // If connection_line_canvas names a view of another class, the cast throws
      // ClassCastException before the null check is reached.
      SimplePathLineView connectionLineCanvas = (SimplePathLineView) rootView.findViewById(id);
      if (connectionLineCanvas == null) {
        break missingId;
      }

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

      id = R.id.tv_go;
      TextView goText = (TextView) rootView.findViewById(id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All ten children are non-null here. The root cast still throws ClassCastException if the
      // passed view is not a RelativeLayout.
      return new PointSnakeItemBinding((RelativeLayout) rootView, goLayout, rootLayout,
          connectionLineCanvas, bgImage, finishFlagImage, lockFlagImage, typeIconImage,
          startsList, goText, titleText);
    }
    // id holds the ID whose lookup just failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
