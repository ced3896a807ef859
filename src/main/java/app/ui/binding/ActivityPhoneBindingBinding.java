/*
 * Keeps the root LinearLayout of the activity_phone_binding layout together with two EditText
 * fields, three TextViews and one ImageView, each looked up once. inflate builds the tree and
 * hands its root to bind. bind checks each id in turn and builds the instance only when all six
 * views are present, otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * View binding for the {@code activity_phone_binding} layout.
 */
public final class ActivityPhoneBindingBinding implements ViewBinding {
    @NonNull
  private final LinearLayout rootView;

    @NonNull
  public final TextView btnBind;

    @NonNull
  public final TextView btnGetCode;

    @NonNull
  public final EditText etPhone;

    @NonNull
  public final EditText etVerificationCode;

    @NonNull
  public final ImageView ivBack;

    @NonNull
  public final TextView tvTitle;

  private ActivityPhoneBindingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView btnGetCode, @NonNull EditText etPhone, @NonNull EditText etVerificationCode,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnGetCode = btnGetCode;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout's own root and the parent only
    // supplies layout parameters. addView below attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_phone_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and id is updated before each one, so a break leaves it
    // naming the first missing view. For example, a layout lacking et_phone reports that id even
    // if tv_title is missing too.
    missingId: {
      id = R.id.btn_bind;
      TextView btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups found a view. The cast requires the tree's root to be a
      // LinearLayout.
      return new ActivityPhoneBindingBinding((LinearLayout) rootView, btnBind, btnGetCode, etPhone,
          etVerificationCode, ivBack, tvTitle);
    }
    // Converts the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
