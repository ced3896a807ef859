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
import OOO0.OOOo.O0OOOO;
import OOO0.OOOo.O0OOO0;
import OOO0.oOOo.OO0OO00;

/**
 * Holds the views of item_point_snake_layout, found once in bind so callers never repeat
 * findViewById. Instances exist only through bind, and every field is set once and never
 * reassigned.
 */
public final class PointSnakeItemBinding implements OO0OO00 {
  @O0OOOO
  private final RelativeLayout rootView;

  @O0OOOO
  public final ConstraintLayout goLayout;

  @O0OOOO
  public final ConstraintLayout rootLayout;

  @O0OOOO
  public final SimplePathLineView connectionLineCanvas;

  @O0OOOO
  public final ImageView bgImage;

  @O0OOOO
  public final ImageView finishFlagImage;

  @O0OOOO
  public final ImageView lockFlagImage;

  @O0OOOO
  public final ImageView typeIconImage;

  @O0OOOO
  public final RecyclerView startsList;

  @O0OOOO
  public final TextView goText;

  @O0OOOO
  public final TextView titleText;

  private PointSnakeItemBinding(@O0OOOO RelativeLayout rootView,
      @O0OOOO ConstraintLayout goLayout, @O0OOOO ConstraintLayout rootLayout,
      @O0OOOO SimplePathLineView connectionLineCanvas, @O0OOOO ImageView bgImage,
      @O0OOOO ImageView finishFlagImage, @O0OOOO ImageView lockFlagImage,
      @O0OOOO ImageView typeIconImage, @O0OOOO RecyclerView startsList,
      @O0OOOO TextView goText, @O0OOOO TextView titleText) {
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

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @O0OOOO
  public RelativeLayout OOOO() {
    return rootView;
  }

  @O0OOOO
  public static PointSnakeItemBinding inflate(@O0OOOO LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O0OOOO
  public static PointSnakeItemBinding inflate(@O0OOOO LayoutInflater inflater,
      @O0OOO0 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and returns the
    // inflated root rather than parent. That matters because bind needs the root itself.
    View root = inflater.inflate(R.layout.item_point_snake_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O0OOOO
  public static PointSnakeItemBinding bind(@O0OOOO View rootView) {
    // id is reassigned before each lookup so that after a break it holds the first missing view's
    // ID. Reordering the lookups changes which ID gets reported when several are absent.
    int id;
    missingId: {
      id = R.id.cl_go;
      // A view with this ID but a different class fails the cast with ClassCastException, not with
      // the missing-view error below.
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

      // The cast requires the root itself to be a RelativeLayout; the lookups above do not check
      // that.
      return new PointSnakeItemBinding((RelativeLayout) rootView, goLayout, rootLayout,
          connectionLineCanvas, bgImage, finishFlagImage, lockFlagImage, typeIconImage,
          startsList, goText, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
