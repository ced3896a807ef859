/*
 * Binds tab_item_sliding, a FrameLayout with a ShapeTextView title and a ShapeView line, so tab
 * code can style both without looking them up again. Whether reached through inflate or called
 * directly on an existing root, bind checks the title first and then the line. The first view
 * found absent is reported by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class TabSlidingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tvTabSlidingTitle;

  @NonNull
  public final ShapeView vTabSlidingLine;

  private TabSlidingItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvTabSlidingTitle, @NonNull ShapeView vTabSlidingLine) {
    this.rootView = rootView;
    this.tvTabSlidingTitle = tvTabSlidingTitle;
    this.vTabSlidingLine = vTabSlidingLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSlidingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSlidingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the inflated root as the return value. The addView below does the
    // optional attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSlidingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab_sliding_title;
      ShapeTextView tvTabSlidingTitle = rootView.findViewById(id);
      if (tvTabSlidingTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_sliding_line;
      ShapeView vTabSlidingLine = rootView.findViewById(id);
      if (vTabSlidingLine == null) {
        break missingId;
      }

      // Both views were found at this point. The root cast means the layout's top element must be
      // a FrameLayout, or this throws ClassCastException.
      return new TabSlidingItemBinding((FrameLayout) rootView, tvTabSlidingTitle, vTabSlidingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
