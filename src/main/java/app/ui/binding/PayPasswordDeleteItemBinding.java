/*
 * Binds R.layout.pay_password_delete_item, whose only bound view is its FrameLayout root. inflate
 * builds the tree, and bind wraps the root without any id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsavo.miaoyinyue.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PayPasswordDeleteItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private PayPasswordDeleteItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPasswordDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordDeleteItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is used only for layout params. The view is added to it below only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.pay_password_delete_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordDeleteItemBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming rootView; a root that is not a FrameLayout
        // fails the cast with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        return new PayPasswordDeleteItemBinding((FrameLayout) rootView);
    }
}
