/*
 * Binds the horizontal music group item layout, a CardView root, to six required child views: a
 * cover image, number, subtitle and title texts, and two plain views for the background and
 * selected border. Both inflate overloads inflate detached and pass the tree to bind. bind looks
 * each child up in a fixed order. On the first absent child it leaves the labeled block and throws
 * a NullPointerException carrying that child's resource name, so later children are not checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HorizontalMusicGroupItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vSelectedBorder;

  private HorizontalMusicGroupItemBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvNumber, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View vBackground, @NonNull View vSelectedBorder) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvNumber = tvNumber;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
    this.vSelectedBorder = vSelectedBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalMusicGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalMusicGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while the parent still supplies layout
    // params. Because of the explicit addView below, attachToParent true with a null parent fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.item_music_group_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalMusicGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if both iv_cover and tv_title are absent the exception names
      // iv_cover.
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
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

      id = R.id.v_background;
      View vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.v_selected_border;
      View vSelectedBorder = rootView.findViewById(id);
      if (vSelectedBorder == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a CardView throws ClassCastException
      // rather than the missing-view exception.
      return new HorizontalMusicGroupItemBinding((CardView) rootView, ivCover, tvNumber,
          tvSubtitle, tvTitle, vBackground, vSelectedBorder);
    }
    // getResourceName expands the integer ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
