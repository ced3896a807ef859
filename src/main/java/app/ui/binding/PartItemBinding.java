/*
 * Binds the views of item_part_layout, whose RelativeLayout root holds eleven required children:
 * two ConstraintLayouts, a SimplePathLineView, an MLImageView, four ImageViews, a RecyclerView and
 * two TextViews. inflate builds the view tree and passes its root to bind, which can also wrap a
 * view that is already inflated. bind finds each child by ID in a fixed order and stops at the
 * first missing one, throwing a NullPointerException that names it. A successful bind yields an
 * object whose public final fields give direct access to each child, and getRoot returns the
 * RelativeLayout itself.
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
import com.draveria.widget.view.MLImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PartItemBinding implements ViewBinding {
  /**
   * The outermost view is kept private and exposed only through getRoot, and bind does not search
   * for it by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a different view from rootView, because rootView must be a RelativeLayout while
   * cl_root is cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final SimplePathLineView connectionLineCanvas;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final MLImageView foregroundImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView lockFlagImage;

  @NonNull
  public final RecyclerView startsList;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  private PartItemBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout tipsLayout, @NonNull SimplePathLineView connectionLineCanvas,
      @NonNull ImageView bgImage, @NonNull MLImageView foregroundImage,
      @NonNull ImageView flagImage, @NonNull ImageView iconImage, @NonNull ImageView lockFlagImage,
      @NonNull RecyclerView startsList, @NonNull TextView tipsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tipsLayout = tipsLayout;
    this.connectionLineCanvas = connectionLineCanvas;
    this.bgImage = bgImage;
    this.foregroundImage = foregroundImage;
    this.flagImage = flagImage;
    this.iconImage = iconImage;
    this.lockFlagImage = lockFlagImage;
    this.startsList = startsList;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and attaching, if asked for, happens through addView on
    // the next lines. That call throws if parent is null.
    View root = inflater.inflate(R.layout.item_part_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartItemBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in this order, so when several are absent only the first is reported; with
    // cl_root and iv_bg both missing, the message names cl_root.
    missingId: {
      id = R.id.cl_root;
      // findViewById matches the view it is called on, then its descendants. A view found under
      // the ID but of another class makes the cast throw ClassCastException instead of taking the
      // null path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.cl_tips;
      ConstraintLayout tipsLayout = (ConstraintLayout) rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.connection_line_canvas;
      SimplePathLineView connectionLineCanvas = (SimplePathLineView) rootView.findViewById(id);
      if (connectionLineCanvas == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = (ImageView) rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_fg;
      // The cast requires the view under iv_fg to be an MLImageView; a plain ImageView there
      // throws ClassCastException.
      MLImageView foregroundImage = (MLImageView) rootView.findViewById(id);
      if (foregroundImage == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView flagImage = (ImageView) rootView.findViewById(id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_lock_flag;
      ImageView lockFlagImage = (ImageView) rootView.findViewById(id);
      if (lockFlagImage == null) {
        break missingId;
      }

      id = R.id.starts;
      RecyclerView startsList = (RecyclerView) rootView.findViewById(id);
      if (startsList == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = (TextView) rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast succeeds only when the passed view is a RelativeLayout, so any other root
      // type throws ClassCastException even after every child was found.
      return new PartItemBinding((RelativeLayout) rootView, rootLayout, tipsLayout,
          connectionLineCanvas, bgImage, foregroundImage, flagImage, iconImage, lockFlagImage,
          startsList, tipsText, titleText);
    }
    // Reached only by a break, so id is the first ID that failed, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
