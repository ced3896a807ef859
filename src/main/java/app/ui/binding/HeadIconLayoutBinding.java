package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsavo.miaoyinyue.R;
import com.draveria.widget.view.MLImageView;

import OOO0.OOOo.O0OOO0;
import OOO0.OOOo.O0OOOO;
import OOO0.oOOo.OO0OO00;

/**
 * Holds the single MLImageView of item_head_icon_layout and its LinearLayout root.
 */
public final class HeadIconLayoutBinding implements OO0OO00 {
  @O0OOOO
  private final LinearLayout rootView;

  @O0OOOO
  public final MLImageView ivHeadIcon;

  private HeadIconLayoutBinding(@O0OOOO LinearLayout rootView, @O0OOOO MLImageView ivHeadIcon) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
  }

  @Override
  @O0OOOO
  public LinearLayout OOOO() {
    return rootView;
  }

  @O0OOOO
  public static HeadIconLayoutBinding inflate(@O0OOOO LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O0OOOO
  public static HeadIconLayoutBinding inflate(@O0OOOO LayoutInflater inflater,
      @O0OOO0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root is returned. The parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_head_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O0OOOO
  public static HeadIconLayoutBinding bind(@O0OOOO View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_head_icon;
      // The result is cast to MLImageView on assignment. A view of another type with this ID
      // throws ClassCastException, not the missing-view error.
      MLImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      return new HeadIconLayoutBinding((LinearLayout) rootView, ivHeadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
