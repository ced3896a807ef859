/*
 * Wraps one inflated album_item row, a LinearLayout root, and holds direct references to its four
 * required child views so lookups are done once. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves the children in a fixed order and builds the holder only when
 * all of them exist. Otherwise it throws a NullPointerException naming the first absent id. All
 * fields are final, so one instance stays tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalsavo.miaoyinyue.R;
import com.draveria.widget.view.ScaleImageView;

public final class AlbumItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ScaleImageView ivAlbumIcon;

  @androidx.annotation.NonNull
  public final AppCompatCheckBox rbAlbumCheck;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvAlbumName;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvAlbumRemark;

  /**
   * Only bind calls this, after every reference has been checked non-null, which is what makes the
   * NonNull field annotations hold.
   */
  private AlbumItemBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ScaleImageView ivAlbumIcon, @androidx.annotation.NonNull AppCompatCheckBox rbAlbumCheck, @androidx.annotation.NonNull AppCompatTextView tvAlbumName, @androidx.annotation.NonNull AppCompatTextView tvAlbumRemark) {
    this.rootView = rootView;
    this.ivAlbumIcon = ivAlbumIcon;
    this.rbAlbumCheck = rbAlbumCheck;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumRemark = tvAlbumRemark;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AlbumItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AlbumItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters for the root.
    // Attaching is always done by hand below, so attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AlbumItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_album_icon;
      ScaleImageView ivAlbumIcon = rootView.findViewById(id);
      if (ivAlbumIcon == null) {
        break missingId;
      }

      id = R.id.rb_album_check;
      AppCompatCheckBox rbAlbumCheck = rootView.findViewById(id);
      if (rbAlbumCheck == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      AppCompatTextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_album_remark;
      AppCompatTextView tvAlbumRemark = rootView.findViewById(id);
      if (tvAlbumRemark == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout; any other root type fails here with a
      // ClassCastException, and only after all four lookups pass.
      return new AlbumItemBinding((LinearLayout) rootView, ivAlbumIcon, rbAlbumCheck, tvAlbumName,
          tvAlbumRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
