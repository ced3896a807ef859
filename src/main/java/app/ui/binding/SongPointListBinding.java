package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;

import OOO0.OOOo.O0OOOO;
import OOO0.OOOo.O0OOO0;
import OOO0.oOOo.OO0OO00;

/**
 * 视图绑定：activity_song_point_list_layout（章节列表页）。
 *  iv_bg 背景、iv_back 返回、tv_title 标题、cl_gem（iv_gem + tv_gem_num）、
 *  cl_volume（iv_volume）、rv_chapter_list 章节列表、tv_practice_song。
 */
public final class SongPointListBinding implements OO0OO00 {
  @O0OOOO
  private final ConstraintLayout rootView;

  @O0OOOO
  public final ConstraintLayout gemLayout;

  @O0OOOO
  public final ConstraintLayout volumeLayout;

  @O0OOOO
  public final ImageView back;

  @O0OOOO
  public final ImageView background;

  @O0OOOO
  public final ImageView gemIcon;

  @O0OOOO
  public final ImageView volumeIcon;

  @O0OOOO
  public final RecyclerView chapterList;

  @O0OOOO
  public final TextView gemNum;

  @O0OOOO
  public final TextView practiceSong;

  @O0OOOO
  public final TextView title;

  /**
   * Private; only bind constructs it, after every lookup succeeds, so no field is null.
   */
  private SongPointListBinding(@O0OOOO ConstraintLayout rootView,
      @O0OOOO ConstraintLayout gemLayout, @O0OOOO ConstraintLayout volumeLayout,
      @O0OOOO ImageView back, @O0OOOO ImageView background, @O0OOOO ImageView gemIcon,
      @O0OOOO ImageView volumeIcon, @O0OOOO RecyclerView chapterList, @O0OOOO TextView gemNum,
      @O0OOOO TextView practiceSong, @O0OOOO TextView title) {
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
  @O0OOOO
  public ConstraintLayout OOOO() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied.
   */
  @O0OOOO
  public static SongPointListBinding inflate(@O0OOOO LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the layout's own root, not parent, for bind; parent
   * only supplies layout params. If attachToParent is true, parent must be non-null.
   */
  @O0OOOO
  public static SongPointListBinding inflate(@O0OOOO LayoutInflater inflater,
      @O0OOO0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_song_point_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O0OOOO
  public static SongPointListBinding bind(@O0OOOO View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the failed lookup. Checks run in alphabetical resource-name order,
    // so cl_gem and cl_volume come before iv_gem, iv_volume and tv_gem_num; with several views
    // missing, the alphabetically first id is reported.
    missingId: {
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

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only when all ten views exist.
      return new SongPointListBinding((ConstraintLayout) rootView, gemLayout, volumeLayout, back,
          background, gemIcon, volumeIcon, chapterList, gemNum, practiceSong, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
