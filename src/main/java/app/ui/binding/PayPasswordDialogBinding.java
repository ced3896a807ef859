/*
 * Binds R.layout.pay_password_dialog, a ShapeLinearLayout root with six children that bind finds
 * by id: a close image, a PasswordView, a RecyclerView and three SmartTextViews. inflate builds
 * the tree and delegates to bind. bind stops at the first id not found and throws a
 * NullPointerException naming it. The root is cast only after all six children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.draveria.android.widget.PasswordView;
import com.draveria.widget.view.SmartTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PayPasswordDialogBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;
    /**
     * The field names and ids differ: the close image comes from R.id.iv_pay_close, the password
     * view from R.id.pw_pay_view, and the list from R.id.rv_pay_list. The three texts come from
     * R.id.tv_pay_money, tv_pay_sub_title and tv_pay_title.
     */
    @NonNull public final AppCompatImageView payPasswordDialogClose;
    @NonNull public final PasswordView payPasswordDialogPasswordView;
    @NonNull public final RecyclerView payPasswordDialogPayList;
    @NonNull public final SmartTextView payPasswordDialogPayMoney;
    @NonNull public final SmartTextView payPasswordDialogPaySubTitle;
    @NonNull public final SmartTextView payPasswordDialogPayTitle;

    /**
     * Only bind constructs a binding, and only once every lookup has returned a view.
     */
    private PayPasswordDialogBinding(
        @NonNull ShapeLinearLayout rootView,
        @NonNull AppCompatImageView payPasswordDialogClose,
        @NonNull PasswordView payPasswordDialogPasswordView,
        @NonNull RecyclerView payPasswordDialogPayList,
        @NonNull SmartTextView payPasswordDialogPayMoney,
        @NonNull SmartTextView payPasswordDialogPaySubTitle,
        @NonNull SmartTextView payPasswordDialogPayTitle
    ) {
        this.rootView = rootView;
        this.payPasswordDialogClose = payPasswordDialogClose;
        this.payPasswordDialogPasswordView = payPasswordDialogPasswordView;
        this.payPasswordDialogPayList = payPasswordDialogPayList;
        this.payPasswordDialogPayMoney = payPasswordDialogPayMoney;
        this.payPasswordDialogPaySubTitle = payPasswordDialogPaySubTitle;
        this.payPasswordDialogPayTitle = payPasswordDialogPayTitle;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordDialogBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // If attachToParent is true, the parent must be non-null, because addView is called on it
        // after inflation.
        View root = inflater.inflate(R.layout.pay_password_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordDialogBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so it names the missing one on break
        int id;
        // Failed lookups break here to the throw; the return inside is reached only when all six
        // children are non-null.
        missingId: {
            id = R.id.iv_pay_close;
            AppCompatImageView payPasswordDialogClose = rootView.findViewById(id);
            if (payPasswordDialogClose == null) {
                break missingId;
            }

            id = R.id.pw_pay_view;
            // The found view is assigned as a PasswordView, so a view with this id but another
            // type fails with ClassCastException.
            PasswordView payPasswordDialogPasswordView = rootView.findViewById(id);
            if (payPasswordDialogPasswordView == null) {
                break missingId;
            }

            id = R.id.rv_pay_list;
            RecyclerView payPasswordDialogPayList = rootView.findViewById(id);
            if (payPasswordDialogPayList == null) {
                break missingId;
            }

            id = R.id.tv_pay_money;
            SmartTextView payPasswordDialogPayMoney = rootView.findViewById(id);
            if (payPasswordDialogPayMoney == null) {
                break missingId;
            }

            id = R.id.tv_pay_sub_title;
            SmartTextView payPasswordDialogPaySubTitle = rootView.findViewById(id);
            if (payPasswordDialogPaySubTitle == null) {
                break missingId;
            }

            id = R.id.tv_pay_title;
            SmartTextView payPasswordDialogPayTitle = rootView.findViewById(id);
            if (payPasswordDialogPayTitle == null) {
                break missingId;
            }

            // The ShapeLinearLayout cast is the last check, so a missing child is reported before
            // a root of the wrong type.
            return new PayPasswordDialogBinding(
                (ShapeLinearLayout) rootView,
                payPasswordDialogClose,
                payPasswordDialogPasswordView,
                payPasswordDialogPayList,
                payPasswordDialogPayMoney,
                payPasswordDialogPaySubTitle,
                payPasswordDialogPayTitle
            );
        }
        // For example, if tv_pay_money is missing, the first three lookups succeeded, id holds
        // R.id.tv_pay_money, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
