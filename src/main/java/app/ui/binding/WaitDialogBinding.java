/*
 * Binds the wait dialog layout, a RelativeLayout root with one ImageView, so callers get that
 * image and the root without lookups. inflate loads the layout and passes it to bind, which throws
 * naming iv_wait if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * <p>Description: View binding for WaitDialog layout</p>
 */
public final class WaitDialogBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWait;

  private WaitDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWait) {
    this.rootView = rootView;
    this.ivWait = ivWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the RelativeLayout itself is returned to bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivWait = rootView.findViewById(R.id.iv_wait);
      if (ivWait == null) {
        id = R.id.iv_wait;
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new WaitDialogBinding((RelativeLayout) rootView, ivWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
