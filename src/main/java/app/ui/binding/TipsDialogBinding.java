/*
 * Binds the tips dialog layout, a CardView root containing an icon and a message text, so callers
 * need no repeated lookups. inflate loads the layout and delegates to bind, which resolves both
 * children and throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * <p>Description: View binding for TipsDialog layout</p>
 */
public final class TipsDialogBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivTipsIcon;

  @NonNull
  public final AppCompatTextView tvTipsMessage;

  private TipsDialogBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivTipsIcon,
      @NonNull AppCompatTextView tvTipsMessage) {
    this.rootView = rootView;
    this.ivTipsIcon = ivTipsIcon;
    this.tvTipsMessage = tvTipsMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tips_dialog, parent, false);
    // Added only after inflation so that the inflated card, not parent, is what bind receives.
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so if both views are missing the error names iv_tips_icon.
      AppCompatImageView ivTipsIcon = rootView.findViewById(R.id.iv_tips_icon);
      if (ivTipsIcon == null) {
        id = R.id.iv_tips_icon;
        break missingId;
      }

      AppCompatTextView tvTipsMessage = rootView.findViewById(R.id.tv_tips_message);
      if (tvTipsMessage == null) {
        id = R.id.tv_tips_message;
        break missingId;
      }

      // The cast assumes the layout root is a CardView, the type that getRoot returns.
      return new TipsDialogBinding((CardView) rootView, ivTipsIcon, tvTipsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
