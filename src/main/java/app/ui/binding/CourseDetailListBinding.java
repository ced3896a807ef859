/*
 * Gives typed access to the fragment_course_detail_list_layout tree: a ConstraintLayout root plus
 * thirteen children, made up of a nested ConstraintLayout, five ImageViews, a RecyclerView and six
 * TextViews. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves every child by id in a fixed order and only then calls the private constructor. If any
 * id is absent, bind throws a NullPointerException carrying that id's resource name, so callers
 * never receive an instance with a partly resolved set of views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * View binding for the {@code fragment_course_detail_list_layout} layout.
 */
public final class CourseDetailListBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a root of any
     * other type fails with a ClassCastException.
     */
    @NonNull
  private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found by its own id, separate from the root, even though both have
     * the same type.
     */
    @NonNull
  public final ConstraintLayout clGem;

    @NonNull
  public final ImageView ivBack;

    @NonNull
  public final ImageView ivBg;

    @NonNull
  public final ImageView ivGem;

    @NonNull
  public final ImageView ivTips;

    @NonNull
  public final ImageView ivTipsIcon;

    /**
     * Only the reference is held here. No adapter or layout manager is set by this class, so the
     * caller must supply them before the list shows items.
     */
    @NonNull
  public final RecyclerView rvPart;

    @NonNull
  public final TextView tvGemNumLeft;

    @NonNull
  public final TextView tvGemNumRight;

    @NonNull
  public final TextView tvSubTitle;

    @NonNull
  public final TextView tvTips;

    @NonNull
  public final TextView tvTipsRightBottom;

    @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been checked for null. The
   * arguments are stored unchanged.
   */
  private CourseDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGem, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivGem, @NonNull ImageView ivTips, @NonNull ImageView ivTipsIcon,
      @NonNull RecyclerView rvPart, @NonNull TextView tvGemNumLeft, @NonNull TextView tvGemNumRight,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTips, @NonNull TextView tvTipsRightBottom,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGem = clGem;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGem = ivGem;
    this.ivTips = ivTips;
    this.ivTipsIcon = ivTipsIcon;
    this.rvPart = rvPart;
    this.tvGemNumLeft = tvGemNumLeft;
    this.tvGemNumRight = tvGemNumRight;
    this.tvSubTitle = tvSubTitle;
    this.tvTips = tvTips;
    this.tvTipsRightBottom = tvTipsRightBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attaching left false, so bind receives
    // the layout's own root. When attachToParent is true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_detail_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup and keeps it past the block, so the failing id is still
    // known after a break.
    int id;
    missingId: {
      // Lookups follow the order below, and each assigns id first. If cl_gem through rv_part
      // resolve but tv_gem_num_left does not, the break leaves id equal to R.id.tv_gem_num_left,
      // and later ids are never tried.
      id = R.id.cl_gem;
      ConstraintLayout clGem = rootView.findViewById(id);
      if (clGem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gem;
      ImageView ivGem = rootView.findViewById(id);
      if (ivGem == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.iv_tips_icon;
      ImageView ivTipsIcon = rootView.findViewById(id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.rv_part;
      RecyclerView rvPart = rootView.findViewById(id);
      if (rvPart == null) {
        break missingId;
      }

      id = R.id.tv_gem_num_left;
      TextView tvGemNumLeft = rootView.findViewById(id);
      if (tvGemNumLeft == null) {
        break missingId;
      }

      id = R.id.tv_gem_num_right;
      TextView tvGemNumRight = rootView.findViewById(id);
      if (tvGemNumRight == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_right_bottom;
      TextView tvTipsRightBottom = rootView.findViewById(id);
      if (tvTipsRightBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new CourseDetailListBinding((ConstraintLayout) rootView, clGem, ivBack, ivBg, ivGem,
          ivTips, ivTipsIcon, rvPart, tvGemNumLeft, tvGemNumRight, tvSubTitle, tvTips,
          tvTipsRightBottom, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
