/*
 * Binds register_activity, a NestedScrollView root holding a submit button, a countdown view, two
 * RegexEditText and two PasswordEditText fields, and a title. Both inflate overloads route through
 * bind, which resolves the seven ids in order and only then calls the private constructor, so a
 * returned binding never holds a null view. The custom widget types are enforced by casts, so an
 * id bound to a different class in the layout fails with ClassCastException during bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.draveria.widget.view.CountdownView;
import com.draveria.widget.view.PasswordEditText;
import com.draveria.widget.view.RegexEditText;
import com.draveria.widget.view.SubmitButton;

/**
 * ViewBinding type for R.layout.register_activity.
 */
public final class RegisterActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to NestedScrollView after all children are found, so
   * a different root type fails only at that last step.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SubmitButton btnRegisterCommit;

  @NonNull
  public final CountdownView cvRegisterCountdown;

  @NonNull
  public final RegexEditText etRegisterCode;

  /**
   * The two password fields have separate ids, et_register_password1 and et_register_password2.
   * Each is looked up on its own, and either one missing aborts bind.
   */
  @NonNull
  public final PasswordEditText etRegisterPassword1;

  @NonNull
  public final PasswordEditText etRegisterPassword2;

  @NonNull
  public final RegexEditText etRegisterPhone;

  @NonNull
  public final AppCompatTextView tvRegisterTitle;

  private RegisterActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull SubmitButton btnRegisterCommit, @NonNull CountdownView cvRegisterCountdown,
      @NonNull RegexEditText etRegisterCode, @NonNull PasswordEditText etRegisterPassword1,
      @NonNull PasswordEditText etRegisterPassword2, @NonNull RegexEditText etRegisterPhone,
      @NonNull AppCompatTextView tvRegisterTitle) {
    this.rootView = rootView;
    this.btnRegisterCommit = btnRegisterCommit;
    this.cvRegisterCountdown = cvRegisterCountdown;
    this.etRegisterCode = etRegisterCode;
    this.etRegisterPassword1 = etRegisterPassword1;
    this.etRegisterPassword2 = etRegisterPassword2;
    this.etRegisterPhone = etRegisterPhone;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and its layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root. Attachment, when requested, is
    // done by addView and needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The block has a single normal exit, the return at its end. Each null lookup breaks out to
    // the throw below.
    missingId: {
      id = R.id.btn_register_commit;
      SubmitButton btnRegisterCommit = (SubmitButton) rootView.findViewById(id);
      if (btnRegisterCommit == null) {
        break missingId;
      }

      id = R.id.cv_register_countdown;
      CountdownView cvRegisterCountdown = (CountdownView) rootView.findViewById(id);
      if (cvRegisterCountdown == null) {
        break missingId;
      }

      id = R.id.et_register_code;
      RegexEditText etRegisterCode = (RegexEditText) rootView.findViewById(id);
      if (etRegisterCode == null) {
        break missingId;
      }

      id = R.id.et_register_password1;
      PasswordEditText etRegisterPassword1 = (PasswordEditText) rootView.findViewById(id);
      if (etRegisterPassword1 == null) {
        break missingId;
      }

      id = R.id.et_register_password2;
      PasswordEditText etRegisterPassword2 = (PasswordEditText) rootView.findViewById(id);
      if (etRegisterPassword2 == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      RegexEditText etRegisterPhone = (RegexEditText) rootView.findViewById(id);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      AppCompatTextView tvRegisterTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      return new RegisterActivityBinding((NestedScrollView) rootView, btnRegisterCommit,
          cvRegisterCountdown, etRegisterCode, etRegisterPassword1, etRegisterPassword2,
          etRegisterPhone, tvRegisterTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // countdown yields a message ending in id/cv_register_countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
