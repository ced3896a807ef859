/*
 * Caches references to the fifteen required child views of the phone login layout, along with its
 * FrameLayout root. inflate creates the layout and passes it to bind. bind looks up every child by
 * ID in a fixed order and calls the private constructor only after every lookup succeeds, so a
 * holder never exists with a missing field. All fields are final and set once, so each holder
 * keeps the same view references for its whole lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class PhoneLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so binding a root of another
   * type throws ClassCastException, but only after all fifteen child lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCodeContainer;

  @NonNull
  public final LinearLayout llPhoneContainer;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvFacebookName;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSendCode;

  private PhoneLoginBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull EditText etCode, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView ivClose,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llCodeContainer,
      @NonNull LinearLayout llPhoneContainer, @NonNull TextView tvAppName,
      @NonNull TextView tvCountryCode, @NonNull TextView tvFacebookName,
      @NonNull TextView tvLogin, @NonNull TextView tvProtocol,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivFacebook = ivFacebook;
    this.ivLogo = ivLogo;
    this.llCodeContainer = llCodeContainer;
    this.llPhoneContainer = llPhoneContainer;
    this.tvAppName = tvAppName;
    this.tvCountryCode = tvCountryCode;
    this.tvFacebookName = tvFacebookName;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout attributes on the root that need a parent's LayoutParams are
    // not applied, and the returned view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent is used only to build the root's layout
    // parameters. Attaching happens separately below, which lets bind run on the same root in
    // either case.
    View root = inflater.inflate(R.layout.activity_phone_login_layout, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, yet a caller passing true must supply one, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before searching, so breaking out of this block leaves id
    // holding the first ID that was not found. Views later in the order are never looked up in
    // that case.
    missingId: {
      id = R.id.cb_protocol;
      // findViewById searches the root and all its descendants. The cast assumes the view under
      // this ID is a CheckBox; a view of another class under the same ID throws ClassCastException
      // instead of the missing-view error.
      CheckBox cbProtocol = (CheckBox) rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = (ImageView) rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_code_container;
      LinearLayout llCodeContainer = (LinearLayout) rootView.findViewById(id);
      if (llCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_phone_container;
      LinearLayout llPhoneContainer = (LinearLayout) rootView.findViewById(id);
      if (llPhoneContainer == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = (TextView) rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_facebook_name;
      TextView tvFacebookName = (TextView) rootView.findViewById(id);
      if (tvFacebookName == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = (TextView) rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. The constructor argument
      // order must match its parameter list, because several adjacent parameters share a type,
      // such as the three EditTexts, and would not be caught if swapped.
      return new PhoneLoginBinding((FrameLayout) rootView, cbProtocol, etCode, etName, etPhone,
          ivClose, ivFacebook, ivLogo, llCodeContainer, llPhoneContainer, tvAppName, tvCountryCode,
          tvFacebookName, tvLogin, tvProtocol, tvSendCode);
    }
    // getResourceName turns the integer ID into a package:type/entry string for the message. If
    // the ID is not in the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and the message names only the first
    // missing ID even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
