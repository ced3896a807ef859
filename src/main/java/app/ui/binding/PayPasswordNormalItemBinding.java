/*
 * Binds R.layout.pay_password_normal_item, whose root is an AppCompatTextView. bind casts it and
 * exposes it both through getRoot and as payPasswordNormalItemTextView, with no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalsavo.miaoyinyue.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PayPasswordNormalItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;
    /**
     * Same object as rootView, so setting text through either reference changes the one view.
     */
    @NonNull public final AppCompatTextView payPasswordNormalItemTextView;

    private PayPasswordNormalItemBinding(
        @NonNull AppCompatTextView rootView,
        @NonNull AppCompatTextView payPasswordNormalItemTextView
    ) {
        this.rootView = rootView;
        this.payPasswordNormalItemTextView = payPasswordNormalItemTextView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPasswordNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordNormalItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent supplies only layout params. Attaching is done below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.pay_password_normal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordNormalItemBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so this check makes a null root throw here, with a message
        // naming rootView.
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other type fails here with ClassCastException.
        AppCompatTextView payPasswordNormalItemTextView = (AppCompatTextView) rootView;

        return new PayPasswordNormalItemBinding(
            (AppCompatTextView) rootView,
            payPasswordNormalItemTextView
        );
    }
}
