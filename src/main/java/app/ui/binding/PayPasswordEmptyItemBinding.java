/*
 * Binds R.layout.pay_password_empty_item with no typed children and no cast. The root is kept as a
 * plain View, so any root type is accepted, and bind throws only for a null root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsavo.miaoyinyue.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PayPasswordEmptyItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PayPasswordEmptyItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PayPasswordEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayPasswordEmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives only layout params here. Attaching follows below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.pay_password_empty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayPasswordEmptyItemBinding bind(@NonNull View rootView) {
        // The only check in bind: a null root fails here with a message naming rootView.
        Objects.requireNonNull(rootView, "rootView");

        return new PayPasswordEmptyItemBinding(rootView);
    }
}
