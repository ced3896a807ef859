/*
 * Binds tab_item_design, a RelativeLayout holding a ShapeTextView title and a plain View line, and
 * gives callers typed access to both. inflate builds the tree and forwards its root to bind. bind
 * can also wrap a root inflated elsewhere, and it throws naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.hjq.shape.view.ShapeTextView;

public final class TabDesignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvTabDesignTitle;

  @NonNull
  public final View vTabDesignLine;

  private TabDesignItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView tvTabDesignTitle, @NonNull View vTabDesignLine) {
    this.rootView = rootView;
    this.tvTabDesignTitle = tvTabDesignTitle;
    this.vTabDesignLine = vTabDesignLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabDesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabDesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the correct layout params and still returns the
    // root for bind. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tab_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabDesignItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab_design_title;
      ShapeTextView tvTabDesignTitle = rootView.findViewById(id);
      if (tvTabDesignTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_design_line;
      // The line only has to be a View, so any widget type under v_tab_design_line is accepted,
      // unlike the title, which must cast to ShapeTextView.
      View vTabDesignLine = rootView.findViewById(id);
      if (vTabDesignLine == null) {
        break missingId;
      }

      return new TabDesignItemBinding((RelativeLayout) rootView, tvTabDesignTitle, vTabDesignLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
