/*
 * Wraps the course detail layout, whose root is a ConstraintLayout, in a holder that exposes that
 * root. Both inflate overloads lead to bind, which checks for null and casts the root, so rootView
 * and rootLayout end up as the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CourseDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private CourseDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent only supplying layout params, and attaching
    // happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself becomes rootLayout, so a root that is not a ConstraintLayout fails here
    // with ClassCastException.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    return new CourseDetailLayoutBinding((ConstraintLayout) rootView, rootLayout);
  }
}
