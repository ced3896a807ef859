/*
 * Binds the chapter list screen: a ConstraintLayout root containing background and back images, a
 * title, a gem group (icon plus count text), a volume group with its icon, a RecyclerView of
 * chapters and a practice-song text. Each inflate path produces the root and passes it to bind.
 * bind checks ten ids one after another and stops at the first that is absent. The resulting
 * holder exposes every child as a final public field; only the root is private.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定：activity_song_point_list_layout（章节列表页）。
 *  iv_bg 背景、iv_back 返回、tv_title 标题、cl_gem（iv_gem + tv_gem_num）、
 *  cl_volume（iv_volume）、rv_chapter_list 章节列表、tv_practice_song。
 */
public final class SongPointListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gemLayout;

  @NonNull
  public final ConstraintLayout volumeLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView gemIcon;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final TextView gemNum;

  @NonNull
  public final TextView practiceSong;

  @NonNull
  public final TextView title;

  private SongPointListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gemLayout, @NonNull ConstraintLayout volumeLayout,
      @NonNull ImageView back, @NonNull ImageView background, @NonNull ImageView gemIcon,
      @NonNull ImageView volumeIcon, @NonNull RecyclerView chapterList, @NonNull TextView gemNum,
      @NonNull TextView practiceSong, @NonNull TextView title) {
    this.rootView = rootView;
    this.gemLayout = gemLayout;
    this.volumeLayout = volumeLayout;
    this.back = back;
    this.background = background;
    this.gemIcon = gemIcon;
    this.volumeIcon = volumeIcon;
    this.chapterList = chapterList;
    this.gemNum = gemNum;
    this.practiceSong = practiceSong;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; inflating
    // attached would return parent instead.
    View root = inflater.inflate(R.layout.activity_song_point_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongPointListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow id name order, cl_ before iv_ before rv_ before tv_, which fixes which id
      // is named when several are missing.
      id = R.id.cl_gem;
      ConstraintLayout gemLayout = rootView.findViewById(id);
      if (gemLayout == null) {
        break missingId;
      }

      id = R.id.cl_volume;
      ConstraintLayout volumeLayout = rootView.findViewById(id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // Although nested inside the gem group, iv_gem is found from rootView because findViewById
      // searches the whole subtree.
      id = R.id.iv_gem;
      ImageView gemIcon = rootView.findViewById(id);
      if (gemIcon == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView volumeIcon = rootView.findViewById(id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.rv_chapter_list;
      RecyclerView chapterList = rootView.findViewById(id);
      if (chapterList == null) {
        break missingId;
      }

      id = R.id.tv_gem_num;
      TextView gemNum = rootView.findViewById(id);
      if (gemNum == null) {
        break missingId;
      }

      id = R.id.tv_practice_song;
      TextView practiceSong = rootView.findViewById(id);
      if (practiceSong == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means all ten references are non-null, matching the @NonNull fields;
      // only the root cast can still fail here.
      return new SongPointListBinding((ConstraintLayout) rootView, gemLayout, volumeLayout, back,
          background, gemIcon, volumeIcon, chapterList, gemNum, practiceSong, title);
    }
    // getResourceName turns the failed int id into a readable package:id/name string for the
    // message, for example ending in id/tv_gem_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
