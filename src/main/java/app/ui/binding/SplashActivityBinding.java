/*
 * Binds the splash_activity layout, a LinearLayoutCompat root containing one ImageFilterView, and
 * exposes that child as a typed field. inflate creates the tree and passes its root to bind, which
 * can also take a root that already exists. A missing child raises an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageFilterView imageFilterView;

  private SplashActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageFilterView imageFilterView) {
    this.rootView = rootView;
    this.imageFilterView = imageFilterView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the root, not the parent, comes back for bind. addView then attaches
    // it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = rootView.findViewById(id);
      if (imageFilterView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, and any other root type
      // throws ClassCastException here.
      return new SplashActivityBinding((LinearLayoutCompat) rootView, imageFilterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
