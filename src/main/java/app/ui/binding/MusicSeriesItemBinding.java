/*
 * Binds the music-series item layout, rooted at a CardView, to an object with typed references to
 * one image view and three text views. inflate produces the hierarchy and defers to bind, which
 * checks all four IDs before constructing the immutable holder and throws on the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class MusicSeriesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView composerAvatar;

  @NonNull
  public final TextView chineseNameText;

  @NonNull
  public final TextView englishNameText;

  @NonNull
  public final TextView lifeYearsText;

  private MusicSeriesItemBinding(@NonNull CardView rootView, @NonNull ImageView composerAvatar,
      @NonNull TextView chineseNameText, @NonNull TextView englishNameText,
      @NonNull TextView lifeYearsText) {
    this.rootView = rootView;
    this.composerAvatar = composerAvatar;
    this.chineseNameText = chineseNameText;
    this.englishNameText = englishNameText;
    this.lifeYearsText = lifeYearsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive fitting layout params; attaching happens
    // separately below, so the returned view is the CardView root, not the parent.
    View root = inflater.inflate(R.layout.item_music_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSeriesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each check stores its ID in id before the lookup, so after a break id names the view that
    // failed. For example, if the avatar and Chinese-name views are found but tv_english_name is
    // absent, id stays R.id.tv_english_name and tv_life_years is never looked up.
    missingId: {
      id = R.id.iv_composer_avatar;
      ImageView composerAvatar = rootView.findViewById(id);
      if (composerAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chinese_name;
      TextView chineseNameText = rootView.findViewById(id);
      if (chineseNameText == null) {
        break missingId;
      }

      id = R.id.tv_english_name;
      TextView englishNameText = rootView.findViewById(id);
      if (englishNameText == null) {
        break missingId;
      }

      id = R.id.tv_life_years;
      TextView lifeYearsText = rootView.findViewById(id);
      if (lifeYearsText == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a CardView; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new MusicSeriesItemBinding((CardView) rootView, composerAvatar, chineseNameText,
          englishNameText, lifeYearsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
