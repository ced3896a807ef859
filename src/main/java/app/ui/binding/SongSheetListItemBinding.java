/*
 * Holds the views of one item_song_sheet_list entry, whose root is a CardView, as nine final
 * fields: two FrameLayouts, two ImageViews, one LinearLayout and four TextViews. A caller either
 * inflates a fresh tree through an inflate overload or hands an existing tree to bind. Both routes
 * end in bind, which resolves the children one id at a time and returns a holder only when none is
 * missing. Failure throws a NullPointerException carrying the resource name of the first unmatched
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class SongSheetListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flFavorite;

  @NonNull
  public final FrameLayout flNumberBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout llDifficulty;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given; bind is the only caller and guarantees none is null.
   */
  private SongSheetListItemBinding(@NonNull CardView rootView, @NonNull FrameLayout flFavorite,
      @NonNull FrameLayout flNumberBg, @NonNull ImageView ivCover, @NonNull ImageView ivFavorite,
      @NonNull LinearLayout llDifficulty, @NonNull TextView tvFree, @NonNull TextView tvNumber,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flFavorite = flFavorite;
    this.flNumberBg = flNumberBg;
    this.ivCover = ivCover;
    this.ivFavorite = ivFavorite;
    this.llDifficulty = llDifficulty;
    this.tvFree = tvFree;
    this.tvNumber = tvNumber;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SongSheetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongSheetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout parameters sized for
    // that parent without adding it. The manual addView that follows does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.item_song_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongSheetListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // findViewById also matches the root itself and searches all its descendants, so an id
      // placed anywhere in the tree satisfies its check.
      id = R.id.fl_favorite;
      FrameLayout flFavorite = rootView.findViewById(id);
      if (flFavorite == null) {
        break missingId;
      }

      id = R.id.fl_number_bg;
      FrameLayout flNumberBg = rootView.findViewById(id);
      if (flNumberBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ll_difficulty;
      LinearLayout llDifficulty = rootView.findViewById(id);
      if (llDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a CardView; this cast throws ClassCastException otherwise, but
      // only after all nine lookups succeed.
      return new SongSheetListItemBinding((CardView) rootView, flFavorite, flNumberBg, ivCover,
          ivFavorite, llDifficulty, tvFree, tvNumber, tvSubtitle, tvTitle);
    }
    // Runs only when a break left the block. id then holds the failing lookup, for example
    // R.id.tv_free when the first five views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
