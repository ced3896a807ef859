/*
 * Binds safe_dialog, a LinearLayout root with a CountdownView, an AppCompatEditText and an
 * AppCompatTextView. inflate always funnels into bind, which finds the three children in the order
 * countdown, code, phone. It either returns a fully populated binding or throws, naming the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.draveria.widget.view.CountdownView;

/**
 * ViewBinding type for R.layout.safe_dialog.
 */
public final class SafeDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it was given to LinearLayout once every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView cvSafeCountdown;

  @NonNull
  public final AppCompatEditText etSafeCode;

  @NonNull
  public final AppCompatTextView tvSafePhone;

  private SafeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView cvSafeCountdown, @NonNull AppCompatEditText etSafeCode,
      @NonNull AppCompatTextView tvSafePhone) {
    this.rootView = rootView;
    this.cvSafeCountdown = cvSafeCountdown;
    this.etSafeCode = etSafeCode;
    this.tvSafePhone = tvSafePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root. addView then attaches
    // it if requested, which requires parent to be non-null.
    @NonNull View root = inflater.inflate(R.layout.safe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // If et_safe_code and tv_safe_phone are both missing, the break happens at et_safe_code, so
    // only that id appears in the message.
    missingId: {
      id = R.id.cv_safe_countdown;
      CountdownView cvSafeCountdown = (CountdownView) rootView.findViewById(id);
      if (cvSafeCountdown == null) {
        break missingId;
      }

      id = R.id.et_safe_code;
      AppCompatEditText etSafeCode = (AppCompatEditText) rootView.findViewById(id);
      if (etSafeCode == null) {
        break missingId;
      }

      id = R.id.tv_safe_phone;
      AppCompatTextView tvSafePhone = (AppCompatTextView) rootView.findViewById(id);
      if (tvSafePhone == null) {
        break missingId;
      }

      return new SafeDialogBinding((LinearLayout) rootView, cvSafeCountdown, etSafeCode,
          tvSafePhone);
    }
    // Only reached through a break; id still holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
