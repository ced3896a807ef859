/*
 * Binds the image_preview_item layout, whose root is itself the photo view and has no required
 * children, so bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalsavo.miaoyinyue.R;

import java.util.Objects;

public final class ImagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  private ImagePreviewItemBinding(@NonNull PhotoView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ImagePreviewItemBinding bind(@NonNull View view) {
    // A null view throws NullPointerException with the message rootView; a non-null root of
    // another type fails at the cast with ClassCastException.
    Objects.requireNonNull(view, "rootView");
    return new ImagePreviewItemBinding((PhotoView)view);
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.image_preview_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return this.rootView;
  }
}
