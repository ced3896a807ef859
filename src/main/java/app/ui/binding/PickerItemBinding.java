/*
 * Wraps picker_item, whose root is itself the only bound view. bind does no child lookups, and
 * rootView and textView point to the same AppCompatTextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * ViewBinding type for R.layout.picker_item.
 */
public final class PickerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  private PickerItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and optionally added afterwards, so bind always gets the text view rather
    // than the parent.
    @NonNull View root = inflater.inflate(R.layout.picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no findViewById call would fail first. A null root
    // raises NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not an AppCompatTextView.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new PickerItemBinding((AppCompatTextView) rootView, textView);
  }
}
