/*
 * Wraps select_dialog, whose root is itself the RecyclerView being bound, so bind does no child
 * lookup and rootView and recyclerView refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * ViewBinding type for R.layout.select_dialog.
 */
public final class SelectDialogBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private SelectDialogBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind receives the RecyclerView. With attachToParent true, the
    // parent must be non-null for addView.
    @NonNull View root = inflater.inflate(R.layout.select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDialogBinding bind(@NonNull View rootView) {
    // The guard is needed because no findViewById call would surface a null root; it throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A ClassCastException here means the layout root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new SelectDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
