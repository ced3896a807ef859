/*
 * Binds the activity_point_snake_layout layout: inflate builds the view tree, and bind finds
 * thirteen required children by id and stores them, with the ConstraintLayout root, in one holder
 * of public final fields. The lookups are nested in a fixed order, so the first missing child
 * stops the search and is the only one named in the thrown NullPointerException, and no
 * half-filled binding is returned. Its fields are those of PointLayoutPortraitBinding without
 * svContent.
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

public final class PointSnakeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGem;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clVolume;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGem;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final RecyclerView rvChapterList;

  /**
   * rootView is kept private and exposed through getRoot; it is the view given to bind, not a
   * looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGemNum;

  @NonNull
  public final TextView tvPracticeSong;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position and many share a type, four ConstraintLayouts, four
   * ImageViews and four TextViews, so reordering them here or in the call from bind compiles but
   * swaps the views.
   */
  private PointSnakeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clGem, @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clVolume, @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivGem, @NonNull ImageView ivVolume, @NonNull RecyclerView rvChapterList, @NonNull TextView tvGemNum, @NonNull TextView tvPracticeSong, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clGem = clGem;
    this.clHeader = clHeader;
    this.clVolume = clVolume;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivGem = ivGem;
    this.ivVolume = ivVolume;
    this.rvChapterList = rvChapterList;
    this.tvGemNum = tvGemNum;
    this.tvPracticeSong = tvPracticeSong;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PointSnakeLayoutBinding bind(@NonNull View view) {
    // id of the view being looked up, reported if it is missing
    int id = R.id.cl_bottom;
    // findViewById searches the root and its descendants at any depth; each cast throws
    // ClassCastException if the found view has a different type, which is separate from the
    // missing-view path below.
    ConstraintLayout clBottom = (ConstraintLayout)view.findViewById(R.id.cl_bottom);
    if (clBottom != null) {
      id = R.id.cl_gem;
      ConstraintLayout clGem = (ConstraintLayout)view.findViewById(R.id.cl_gem);
      if (clGem != null) {
        id = R.id.cl_header;
        ConstraintLayout clHeader = (ConstraintLayout)view.findViewById(R.id.cl_header);
        if (clHeader != null) {
          id = R.id.cl_volume;
          ConstraintLayout clVolume = (ConstraintLayout)view.findViewById(R.id.cl_volume);
          if (clVolume != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView)view.findViewById(R.id.iv_back);
            if (ivBack != null) {
              id = R.id.iv_bg;
              ImageView ivBg = (ImageView)view.findViewById(R.id.iv_bg);
              if (ivBg != null) {
                id = R.id.iv_gem;
                ImageView ivGem = (ImageView)view.findViewById(R.id.iv_gem);
                if (ivGem != null) {
                  id = R.id.iv_volume;
                  ImageView ivVolume = (ImageView)view.findViewById(R.id.iv_volume);
                  if (ivVolume != null) {
                    id = R.id.rv_chapter_list;
                    RecyclerView rvChapterList = (RecyclerView)view.findViewById(R.id.rv_chapter_list);
                    // In this layout the chapter list is followed directly by tvGemNum, with no
                    // scroll view lookup in between.
                    if (rvChapterList != null) {
                      id = R.id.tv_gem_num;
                      TextView tvGemNum = (TextView)view.findViewById(R.id.tv_gem_num);
                      if (tvGemNum != null) {
                        id = R.id.tv_practice_song;
                        TextView tvPracticeSong = (TextView)view.findViewById(R.id.tv_practice_song);
                        if (tvPracticeSong != null) {
                          id = R.id.tv_tips;
                          TextView tvTips = (TextView)view.findViewById(R.id.tv_tips);
                          if (tvTips != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
                            // Only after all thirteen lookups succeed is the root cast to
                            // ConstraintLayout; a root of any other type throws ClassCastException
                            // here.
                            if (tvTitle != null)
                              return new PointSnakeLayoutBinding((ConstraintLayout)view, clBottom, clGem, clHeader, clVolume, ivBack, ivBg, ivGem, ivVolume, rvChapterList, tvGemNum, tvPracticeSong, tvTips, tvTitle);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This point is reached on any missing child, and id holds the id of the lookup that returned
    // null.
    String resourceName = view.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName for the id that failed, not
    // its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static PointSnakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointSnakeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply while inflating; the view is added
    // below, and attachToParent true with a null parent throws NullPointerException at addView.
    View view = inflater.inflate(R.layout.activity_point_snake_layout, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
