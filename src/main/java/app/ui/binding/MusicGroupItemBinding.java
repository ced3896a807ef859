/*
 * Binds the music group item layout, rooted at a CardView, to seven required children: an inner
 * cover card and its image, a gemstone row with its text, a free tag text, and title and subtitle
 * texts. inflate creates the tree detached and defers to bind. bind resolves each child with
 * findViewById in declaration order and stops at the first one missing, reporting its resource
 * name in a NullPointerException. A successful bind returns an instance whose public fields all
 * hold non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MusicGroupItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llGemstone;

  @NonNull
  public final TextView tvFreeTag;

  @NonNull
  public final TextView tvGemstone;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private MusicGroupItemBinding(@NonNull CardView rootView, @NonNull CardView cvCover,
      @NonNull ImageView ivCover, @NonNull LinearLayout llGemstone, @NonNull TextView tvFreeTag,
      @NonNull TextView tvGemstone, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.llGemstone = llGemstone;
    this.tvFreeTag = tvFreeTag;
    this.tvGemstone = tvGemstone;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root's layout attributes are
    // not turned into LayoutParams and the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_music_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cv_cover;
      // findViewById searches rootView and its descendants, so cv_cover and iv_cover may sit at
      // any depth under the root.
      CardView cvCover = rootView.findViewById(id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_gemstone;
      LinearLayout llGemstone = rootView.findViewById(id);
      if (llGemstone == null) {
        break missingId;
      }

      id = R.id.tv_free_tag;
      TextView tvFreeTag = rootView.findViewById(id);
      if (tvFreeTag == null) {
        break missingId;
      }

      id = R.id.tv_gemstone;
      TextView tvGemstone = rootView.findViewById(id);
      if (tvGemstone == null) {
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

      return new MusicGroupItemBinding((CardView) rootView, cvCover, ivCover, llGemstone, tvFreeTag,
          tvGemstone, tvSubtitle, tvTitle);
    }
    // Reached only via break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
