/*
 * Wraps the copy_dialog layout and exposes only its LinearLayout root; the inflate overloads build
 * the tree and bind wraps it without looking up any child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class CopyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CopyDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.copy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyDialogBinding bind(@NonNull View rootView) {
    // No child id is checked, so this null test is the only validation; a root of another type
    // fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CopyDialogBinding((LinearLayout) rootView);
  }
}
