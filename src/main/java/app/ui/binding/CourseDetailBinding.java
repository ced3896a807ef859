/*
 * Holds typed references to the eleven child views of the fragment_course_detail_layout layout,
 * whose root must be a ConstraintLayout. inflate hands the new root to bind, which looks up each
 * view by id in a fixed order. bind then either builds the binding or throws, naming the first id
 * it could not find. The fields are final and set once in the private constructor, so an instance
 * always refers to one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class CourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl_part_item_bg is bound as an ImageView, so a different widget under this id makes the lookup
   * in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView clPartItemBg;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFg;

  @NonNull
  public final ImageView ivItemLock;

  @NonNull
  public final ImageView ivItemType;

  @NonNull
  public final ImageView ivScoreStatus;

  @NonNull
  public final TextView tvItemStart;

  @NonNull
  public final TextView tvItemSubTitle;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private CourseDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clPartItemBg,
      @NonNull ImageView ivBg, @NonNull ImageView ivFg, @NonNull ImageView ivItemLock,
      @NonNull ImageView ivItemType, @NonNull ImageView ivScoreStatus,
      @NonNull TextView tvItemStart, @NonNull TextView tvItemSubTitle,
      @NonNull TextView tvItemTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPartItemBg = clPartItemBg;
    this.ivBg = ivBg;
    this.ivFg = ivFg;
    this.ivItemLock = ivItemLock;
    this.ivItemType = ivItemType;
    this.ivScoreStatus = ivScoreStatus;
    this.tvItemStart = tvItemStart;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvItemTitle = tvItemTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attach is false so the inflated root is returned
    // for bind. The addView below does the attaching, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_course_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block and reassigned before every lookup, so after any
    // break it holds the id that was just missing.
    int id;
    missingId: {
      // Lookups stop at the first null. If iv_fg is absent, the two lookups before it succeed and
      // id equals R.id.iv_fg, so the error names only that view even if later ones are missing
      // too.
      id = R.id.cl_part_item_bg;
      ImageView clPartItemBg = rootView.findViewById(id);
      if (clPartItemBg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_fg;
      ImageView ivFg = rootView.findViewById(id);
      if (ivFg == null) {
        break missingId;
      }

      id = R.id.iv_item_lock;
      ImageView ivItemLock = rootView.findViewById(id);
      if (ivItemLock == null) {
        break missingId;
      }

      id = R.id.iv_item_type;
      ImageView ivItemType = rootView.findViewById(id);
      if (ivItemType == null) {
        break missingId;
      }

      id = R.id.iv_score_status;
      ImageView ivScoreStatus = rootView.findViewById(id);
      if (ivScoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_start;
      TextView tvItemStart = rootView.findViewById(id);
      if (tvItemStart == null) {
        break missingId;
      }

      id = R.id.tv_item_sub_title;
      TextView tvItemSubTitle = rootView.findViewById(id);
      if (tvItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CourseDetailBinding((ConstraintLayout) rootView, clPartItemBg, ivBg, ivFg,
          ivItemLock, ivItemType, ivScoreStatus, tvItemStart, tvItemSubTitle, tvItemTitle,
          tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
