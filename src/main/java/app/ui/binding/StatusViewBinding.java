/*
 * Binds the status widget layout: a Lottie icon, a retry button and a text view under a
 * NestedLinearLayout root. inflate creates the layout and hands it to bind, which resolves the
 * three children by ID in a fixed order and constructs the holder only if all are present.
 * Otherwise it throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zalsavo.miaoyinyue.R;
import com.hjq.shape.view.ShapeButton;
import com.draveria.widget.layout.NestedLinearLayout;
import com.draveria.widget.view.SmartTextView;

public final class StatusViewBinding implements ViewBinding {
  /**
   * Unlike in the other holders, this field is named root. bind casts its argument to
   * NestedLinearLayout, so the layout's top element must be that class.
   */
  @NonNull
  private final NestedLinearLayout root;

  @NonNull
  public final LottieAnimationView ivStatusIcon;

  @NonNull
  public final ShapeButton ivStatusRetry;

  @NonNull
  public final SmartTextView ivStatusText;

  private StatusViewBinding(@NonNull NestedLinearLayout root,
      @NonNull LottieAnimationView ivStatusIcon,
      @NonNull ShapeButton ivStatusRetry,
      @NonNull SmartTextView ivStatusText) {
    this.root = root;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusRetry = ivStatusRetry;
    this.ivStatusText = ivStatusText;
  }

  @Override
  @NonNull
  public NestedLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and lacks any parent-dependent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the inflated root, which bind needs. Real
    // attachment happens below, and a true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusViewBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the ID of the first missing
    // view. If iv_status_icon is absent, iv_status_retry and iv_status_text are never searched.
    missingId: {
      id = R.id.iv_status_icon;
      LottieAnimationView ivStatusIcon = (LottieAnimationView) rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      ShapeButton ivStatusRetry = (ShapeButton) rootView.findViewById(id);
      if (ivStatusRetry == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      SmartTextView ivStatusText = (SmartTextView) rootView.findViewById(id);
      if (ivStatusText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast throws ClassCastException if
      // the top element is not a NestedLinearLayout.
      return new StatusViewBinding((NestedLinearLayout) rootView, ivStatusIcon, ivStatusRetry,
          ivStatusText);
    }
    // getResourceName gives the readable name of the first missing ID for the message, and throws
    // Resources.NotFoundException if that ID does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
