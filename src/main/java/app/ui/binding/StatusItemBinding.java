/*
 * Binds status_item, a layout made of a single AppCompatTextView that is its own root, so bind
 * does no child lookup.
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

import java.util.Objects;

public final class StatusItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textView;

  private StatusItemBinding(@NonNull AppCompatTextView rootView,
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
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    // A null root fails right away with a NullPointerException whose message is rootView, instead
    // of failing later on the cast.
    Objects.requireNonNull(rootView, "rootView");

    // textView and rootView end up as the same object. The cast throws ClassCastException if the
    // given view is not an AppCompatTextView.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new StatusItemBinding((AppCompatTextView) rootView, textView);
  }
}
