/*
 * Holds the views of item_songs_layout, whose ConstraintLayout root is also published as the
 * container field, together with seven children found by id. Both inflate overloads create the
 * tree and delegate to bind, and bind may also be called directly on a tree inflated elsewhere.
 * Lookups run in a fixed order from iv_collection to v_bg. The first one that returns null ends
 * the search and causes a NullPointerException naming that id, so a holder always has every
 * reference set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsavo.miaoyinyue.R;

public final class SongsItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Same object as the private rootView, cast from the view passed to bind.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivCollection;

  /**
   * Declared with the MLImageView type, so the view carrying iv_cover must be that class, or the
   * cast implied by findViewById fails on assignment in bind.
   */
  @androidx.annotation.NonNull
  public final com.draveria.widget.view.MLImageView ivCover;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivGem;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvGemNum;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSubTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  @androidx.annotation.NonNull
  public final android.view.View vBg;

  /**
   * Takes the root twice, once as rootView and once as container; bind passes the same view for
   * both.
   */
  private SongsItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container, @androidx.annotation.NonNull android.widget.ImageView ivCollection, @androidx.annotation.NonNull com.draveria.widget.view.MLImageView ivCover, @androidx.annotation.NonNull android.widget.ImageView ivGem, @androidx.annotation.NonNull android.widget.TextView tvGemNum, @androidx.annotation.NonNull android.widget.TextView tvSubTitle, @androidx.annotation.NonNull android.widget.TextView tvTitle, @androidx.annotation.NonNull android.view.View vBg) {
    this.rootView = rootView;
    this.container = container;
    this.ivCollection = ivCollection;
    this.ivCover = ivCover;
    this.ivGem = ivGem;
    this.tvGemNum = tvGemNum;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SongsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SongsItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_songs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SongsItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Cast up front: a root of another type throws ClassCastException before any child id is
      // looked up.
      androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.iv_collection;
      android.widget.ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      com.draveria.widget.view.MLImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_gem;
      android.widget.ImageView ivGem = rootView.findViewById(id);
      if (ivGem == null) {
        break missingId;
      }

      id = R.id.tv_gem_num;
      android.widget.TextView tvGemNum = rootView.findViewById(id);
      if (tvGemNum == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      android.widget.TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      android.view.View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new SongsItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, ivCollection, ivCover, ivGem, tvGemNum, tvSubTitle, tvTitle, vBg);
    }
    // If the first six views are found and v_bg is not, id holds R.id.v_bg, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
