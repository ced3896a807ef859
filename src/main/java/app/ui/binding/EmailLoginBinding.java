/*
 * Binds the email login screen layout to typed fields, so screen code can read the name field, the
 * protocol checkbox and the buttons directly. inflate inflates activity_email_login_layout and
 * delegates to bind, which resolves eleven child views in a fixed order and builds the binding
 * only if every lookup succeeds; otherwise it throws naming the first absent id. The root must be
 * a ConstraintLayout, and each child must match its field type, or the casts in bind fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class EmailLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbProtocol;

    @NonNull
    public final EditText etName;

    /**
     * Typed only as View, so any widget class may carry fb_login_button in the layout; callers
     * must cast it themselves to use type-specific methods.
     */
    @NonNull
    public final View fbLoginButton;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFacebook;

    @NonNull
    public final ImageView ivLoginMessage;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvFacebookName;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvTitle;

    private EmailLoginBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbProtocol,
            @NonNull EditText etName,
            @NonNull View fbLoginButton,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivFacebook,
            @NonNull ImageView ivLoginMessage,
            @NonNull ImageView ivTop,
            @NonNull TextView tvFacebookName,
            @NonNull TextView tvLogin,
            @NonNull TextView tvProtocol,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.cbProtocol = cbProtocol;
        this.etName = etName;
        this.fbLoginButton = fbLoginButton;
        this.ivClose = ivClose;
        this.ivFacebook = ivFacebook;
        this.ivLoginMessage = ivLoginMessage;
        this.ivTop = ivTop;
        this.tvFacebookName = tvFacebookName;
        this.tvLogin = tvLogin;
        this.tvProtocol = tvProtocol;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller must attach it, for example with
        // setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailLoginBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
    ) {
        // parent only contributes layout params at this point; when attachToParent is true, parent
        // must be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.activity_email_login_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailLoginBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        // Lookups follow field order; for example, if iv_close and tv_title are both missing, id
        // still holds iv_close when the block breaks, so that is the name reported.
        missingId: {
            id = R.id.cb_protocol;
            CheckBox cbProtocol = (CheckBox) rootView.findViewById(id);
            if (cbProtocol == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = (EditText) rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.fb_login_button;
            // No cast is applied, matching the View field type, so this lookup can fail only by
            // returning null.
            View fbLoginButton = rootView.findViewById(id);
            if (fbLoginButton == null) {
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

            id = R.id.iv_login_message;
            ImageView ivLoginMessage = (ImageView) rootView.findViewById(id);
            if (ivLoginMessage == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = (ImageView) rootView.findViewById(id);
            if (ivTop == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root last means a non-ConstraintLayout root is detected only after all
            // children are found, and it surfaces as ClassCastException rather than as the
            // missing-view error.
            return new EmailLoginBinding((ConstraintLayout) rootView, cbProtocol, etName,
                    fbLoginButton, ivClose, ivFacebook, ivLoginMessage, ivTop, tvFacebookName,
                    tvLogin, tvProtocol, tvTitle);
        }
        // id still names the lookup that broke out, and getResourceName renders it as
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
