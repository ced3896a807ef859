/*
 * Wraps R.layout.copy_popup, whose only bound view is its LinearLayout root; bind does no child
 * lookups, so it cannot fail on a missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsavo.miaoyinyue.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CopyPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CopyPopupBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CopyPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CopyPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added to it only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.copy_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CopyPopupBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException naming rootView; a root that is not a
        // LinearLayout fails the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        return new CopyPopupBinding((LinearLayout) rootView);
    }
}
