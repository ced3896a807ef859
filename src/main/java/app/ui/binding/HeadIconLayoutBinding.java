/*
 * Inflates or wraps the head icon item layout and holds its LinearLayout root plus the required
 * image view with ID iv_head_icon. inflate builds the view tree and hands it to bind, which looks
 * the icon up and throws a NullPointerException naming its resource when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsavo.miaoyinyue.R;
import com.draveria.widget.view.MLImageView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeadIconLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MLImageView ivHeadIcon;

  private HeadIconLayoutBinding(@NonNull LinearLayout rootView, @NonNull MLImageView ivHeadIcon) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout attributes against,
    // so they are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_head_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadIconLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_head_icon;
      MLImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        // Leaving the labeled block skips the return, so control reaches the throw with id still
        // holding the ID that failed.
        break missingId;
      }

      // The root is cast only after the lookup succeeds, and a root that is not a LinearLayout
      // throws ClassCastException.
      return new HeadIconLayoutBinding((LinearLayout) rootView, ivHeadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
