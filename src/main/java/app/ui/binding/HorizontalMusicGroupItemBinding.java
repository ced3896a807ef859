package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalsavo.miaoyinyue.R;

import OOO0.OOOo.O0OOO0;
import OOO0.OOOo.O0OOOO;
import OOO0.oOOo.OO0OO00;

/**
 * Holds the views of item_music_group_horizontal. The constructor is private, so instances come
 * only from inflate or bind.
 */
public final class HorizontalMusicGroupItemBinding implements OO0OO00 {
  @O0OOOO
  private final CardView rootView;

  @O0OOOO
  public final ImageView ivCover;

  @O0OOOO
  public final TextView tvNumber;

  @O0OOOO
  public final TextView tvSubtitle;

  @O0OOOO
  public final TextView tvTitle;

  @O0OOOO
  public final View vBackground;

  @O0OOOO
  public final View vSelectedBorder;

  private HorizontalMusicGroupItemBinding(@O0OOOO CardView rootView, @O0OOOO ImageView ivCover,
      @O0OOOO TextView tvNumber, @O0OOOO TextView tvSubtitle, @O0OOOO TextView tvTitle,
      @O0OOOO View vBackground, @O0OOOO View vSelectedBorder) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvNumber = tvNumber;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
    this.vSelectedBorder = vSelectedBorder;
  }

  @Override
  @O0OOOO
  public CardView OOOO() {
    return rootView;
  }

  @O0OOOO
  public static HorizontalMusicGroupItemBinding inflate(@O0OOOO LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O0OOOO
  public static HorizontalMusicGroupItemBinding inflate(@O0OOOO LayoutInflater inflater,
      @O0OOO0 ViewGroup parent, boolean attachToParent) {
    // Never attaches here: with true, inflate returns the parent rather than the new root, so bind
    // would search the wrong view. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_music_group_horizontal, parent, false);
    // parent must be non-null when attachToParent is true. The one-argument overload passes null
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O0OOOO
  public static HorizontalMusicGroupItemBinding bind(@O0OOOO View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A break skips the remaining lookups, so only the first missing ID in this order is reported.
    missingId: {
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

      // Throws ClassCastException if the layout root is not a CardView.
      return new HorizontalMusicGroupItemBinding((CardView) rootView, ivCover, tvNumber,
          tvSubtitle, tvTitle, vBackground, vSelectedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
