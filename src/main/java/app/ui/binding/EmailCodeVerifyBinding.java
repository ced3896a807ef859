/*
 * Holds the views of the activity_email_code_verify_layout layout: a ConstraintLayout root with
 * one EditText, one ImageView and five TextViews. The inflate overloads create the tree and pass
 * it to bind. bind finds each child by id in declaration order and builds the holder only when all
 * seven are present. The first absent id stops the search and is reported by resource name in a
 * NullPointerException, so later ids are never checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsavo.miaoyinyue.R;

public final class EmailCodeVerifyBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.EditText etName;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivClose;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvNext;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvResend;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSubTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTip;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Private, so a holder only comes from bind, where every argument has already been checked
   * non-null.
   */
  private EmailCodeVerifyBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.EditText etName, @androidx.annotation.NonNull android.widget.ImageView ivClose, @androidx.annotation.NonNull android.widget.TextView tvNext, @androidx.annotation.NonNull android.widget.TextView tvResend, @androidx.annotation.NonNull android.widget.TextView tvSubTitle, @androidx.annotation.NonNull android.widget.TextView tvTip, @androidx.annotation.NonNull android.widget.TextView tvTitle) {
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
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EmailCodeVerifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflating without a parent: the root gets no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EmailCodeVerifyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the addView below controls attaching; passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_email_code_verify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EmailCodeVerifyBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order fixes which id is reported. If et_name and iv_close exist but tv_next does
      // not, id is left at R.id.tv_next when the block is exited, and only that name appears in
      // the message.
      id = R.id.et_name;
      android.widget.EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      android.widget.ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_next;
      android.widget.TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      android.widget.TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      android.widget.TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      android.widget.TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EmailCodeVerifyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, etName, ivClose, tvNext, tvResend, tvSubTitle, tvTip, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
