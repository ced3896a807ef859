package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavo.miaoyinyue.R;

import OOO0.OOOo.O0OOO0;
import OOO0.OOOo.O0OOOO;
import OOO0.oOOo.OO0OO00;

/**
 * Does no lookups by ID: rootLayout and the root field reference the same view.
 */
public final class CourseDetailLayoutBinding implements OO0OO00 {
  @O0OOOO
  private final ConstraintLayout rootView;

  @O0OOOO
  public final ConstraintLayout rootLayout;

  private CourseDetailLayoutBinding(@O0OOOO ConstraintLayout rootView,
      @O0OOOO ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @O0OOOO
  public ConstraintLayout OOOO() {
    return rootView;
  }

  @O0OOOO
  public static CourseDetailLayoutBinding inflate(@O0OOOO LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O0OOOO
  public static CourseDetailLayoutBinding inflate(@O0OOOO LayoutInflater inflater,
      @O0OOO0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O0OOOO
  public static CourseDetailLayoutBinding bind(@O0OOOO View rootView) {
    // Checked explicitly because no findViewById call runs here to fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a ConstraintLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    return new CourseDetailLayoutBinding((ConstraintLayout) rootView, rootLayout);
  }
}
