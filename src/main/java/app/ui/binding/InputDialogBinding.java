/*
 * Binds the input_dialog layout, whose root is a single RegexEditText; inflate builds it and bind
 * wraps it, so the binding needs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.draveria.widget.view.RegexEditText;

import java.util.Objects;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  public final RegexEditText editText;

  @NonNull
  private final RegexEditText rootView;

  private InputDialogBinding(@NonNull RegexEditText rootView, @NonNull RegexEditText editText) {
    this.rootView = rootView;
    // Both fields hold the same view object, so changes made through editText show on getRoot and
    // the reverse.
    this.editText = editText;
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View view) {
    Objects.requireNonNull(view, "rootView");
    // the root view is the edit text itself
    return new InputDialogBinding((RegexEditText)view, (RegexEditText)view);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View view = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  @NonNull
  public RegexEditText getRoot() {
    return this.rootView;
  }
}
