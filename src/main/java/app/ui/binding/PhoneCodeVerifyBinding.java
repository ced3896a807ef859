/*
 * Binds the phone code verification layout to final public fields: a ConstraintLayout root holding
 * an EditText, a close ImageView and five TextViews. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing root to bind. Both routes end in bind, which
 * checks all seven ids in field order and throws NullPointerException naming the first missing
 * one. A returned binding therefore never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * <p>Description: View binding for PhoneCodeVerify layout</p>
 */
public final class PhoneCodeVerifyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances only come from bind, after every reference has been checked as
   * non-null.
   */
  private PhoneCodeVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivClose, @NonNull TextView tvNext, @NonNull TextView tvResend,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClose = ivClose;
    this.tvNext = tvNext;
    this.tvResend = tvResend;
    this.tvSubTitle = tvSubTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params are applied and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root is what bind receives. Attaching is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_code_verify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so a view with a matching id
      // anywhere in the tree is accepted, not only a direct child.
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        id = R.id.et_name;
        break missingId;
      }

      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      TextView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        id = R.id.tv_next;
        break missingId;
      }

      TextView tvResend = rootView.findViewById(R.id.tv_resend);
      if (tvResend == null) {
        id = R.id.tv_resend;
        break missingId;
      }

      TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
      if (tvSubTitle == null) {
        id = R.id.tv_sub_title;
        break missingId;
      }

      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        id = R.id.tv_tip;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new PhoneCodeVerifyBinding((ConstraintLayout) rootView, etName, ivClose, tvNext,
        tvResend, tvSubTitle, tvTip, tvTitle);
    }
    // Converts the numeric id into its full resource name, so a missing tv_resend, for example, is
    // reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
