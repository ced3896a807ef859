/*
 * Wraps a single search-result row whose ConstraintLayout root holds a title, subtitle, number,
 * song count, action text and a three-star LinearLayout with one ImageView per star. Inflating the
 * row layout and receiving an existing row view both end in bind. bind collects nine children by
 * id and builds a holder of final references. The root is stored twice, as rootView and as the
 * public container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定：item_search_result（搜索结果单行）。
 *  tv_title、星级 ll_stars（iv_star_1/2/3）、tv_subtitle、tv_song_count、tv_action、tv_number。
 */
public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final LinearLayout stars;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView songCount;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SearchResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull LinearLayout stars, @NonNull TextView action,
      @NonNull TextView number, @NonNull TextView songCount, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.stars = stars;
    this.action = action;
    this.number = number;
    this.songCount = songCount;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern: false keeps the returned view as the row itself, which
    // bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_star_1;
      ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      // ll_stars is checked after its children, so if the whole star group were absent, iv_star_1
      // would be named first, not ll_stars.
      id = R.id.ll_stars;
      LinearLayout stars = rootView.findViewById(id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_song_count;
      TextView songCount = rootView.findViewById(id);
      if (songCount == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SearchResultItemBinding((ConstraintLayout) rootView, container, star1, star2,
          star3, stars, action, number, songCount, subtitle, title);
    }
    // Reached only through a break. id is whichever of the nine ids was looked up last, for
    // example R.id.tv_number when action was found but number was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
