/*
 * Wraps the views of R.layout.activity_class_layout in typed final fields. inflate builds the view
 * tree and hands its root to bind. bind looks up the close image, the background linear layout,
 * the progress bar and the web view by id, then passes them to the private constructor. A binding
 * is only created once every view has been found, so callers can use the fields without null
 * checks; otherwise bind throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalsavo.miaoyinyue.R;

public final class BrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ProgressBar pbBrowserProgress;

  @NonNull
  public final BridgeWebView wvBrowserView;

  private BrowserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBg, @NonNull ProgressBar pbBrowserProgress,
      @NonNull BridgeWebView wvBrowserView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBg = llBg;
    this.pbBrowserProgress = pbBrowserProgress;
    this.wvBrowserView = wvBrowserView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, and bind
    // needs that root to cast it. parent still supplies layout parameters. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = (LinearLayout) rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.pb_browser_progress;
      ProgressBar pbBrowserProgress = (ProgressBar) rootView.findViewById(id);
      if (pbBrowserProgress == null) {
        break missingId;
      }

      id = R.id.wv_browser_view;
      BridgeWebView wvBrowserView = (BridgeWebView) rootView.findViewById(id);
      if (wvBrowserView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new BrowserBinding((ConstraintLayout) rootView, ivClose, llBg, pbBrowserProgress,
          wvBrowserView);
    }
    // id still holds the id of the failed lookup, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
