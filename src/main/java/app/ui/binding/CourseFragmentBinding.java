/*
 * Gives typed, non-null handles to the four child views of the course fragment layout. Both
 * inflate overloads load the layout and hand its root to bind. bind resolves each child by id in a
 * fixed order and throws with the resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * <p>Description: View binding for CourseFragment</p>
 */
public final class CourseFragmentBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the view it receives to this type, so a root of another type
   * fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final RecyclerView rlSeries;

  @NonNull
  public final RecyclerView rvCourseList;

  @NonNull
  public final View view1;

  private CourseFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivActivity,
      @NonNull RecyclerView rlSeries, @NonNull RecyclerView rvCourseList, @NonNull View view1) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.rlSeries = rlSeries;
    this.rvCourseList = rvCourseList;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply while the
    // inflated root, not the parent, is returned. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_course_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null records its id and breaks out of this block to the throw below,
    // so only the first missing view in this order is reported. Reaching the end of the block
    // returns the finished binding.
    missingId: {
      ImageView ivActivity = rootView.findViewById(R.id.iv_activity);
      if (ivActivity == null) {
        id = R.id.iv_activity;
        break missingId;
      }

      RecyclerView rlSeries = rootView.findViewById(R.id.rl_series);
      if (rlSeries == null) {
        id = R.id.rl_series;
        break missingId;
      }

      RecyclerView rvCourseList = rootView.findViewById(R.id.rv_course_list);
      if (rvCourseList == null) {
        id = R.id.rv_course_list;
        break missingId;
      }

      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        id = R.id.view1;
        break missingId;
      }

      return new CourseFragmentBinding((ConstraintLayout) rootView, ivActivity, rlSeries,
        rvCourseList, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
