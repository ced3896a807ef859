/*
 * Wraps the copy_item layout, whose root LinearLayout is the only bound view, so bind does no
 * child lookups and only checks and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class CopyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CopyItemBinding(
            @NonNull LinearLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CopyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CopyItemBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
    ) {
        // parent supplies layout params without attaching; when attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.copy_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CopyItemBinding bind(@NonNull View rootView) {
        // With no required children there is no id to report, so a null root is rejected with the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CopyItemBinding((LinearLayout) rootView);
    }
}
