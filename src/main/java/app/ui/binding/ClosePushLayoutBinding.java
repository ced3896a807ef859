/*
 * Gives callers typed access to the close-push screen's back image, toggle switch and two text
 * views, so each child is looked up by id only once. Both inflate methods end in bind, which
 * either builds an instance holding all four views or throws naming the first id it could not
 * find. The fields are final, and getRoot returns the same root view that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * 关闭推送界面布局Binding
 */
public final class ClosePushLayoutBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, which narrows the return type to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SwitchCompat shToggle;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    private ClosePushLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                                   @NonNull SwitchCompat shToggle, @NonNull TextView tvText,
                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.shToggle = shToggle;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClosePushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClosePushLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it, while attaching
        // is done below by hand; when attachToParent is true the parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.activity_close_push_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClosePushLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so the code after the labelled block
        // reports exactly the view that was missing; for example, if iv_back is found but
        // sh_toggle is not, the message ends with the full resource name of sh_toggle.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack != null) {
                id = R.id.sh_toggle;
                SwitchCompat shToggle = rootView.findViewById(id);
                if (shToggle != null) {
                    id = R.id.tv_text;
                    TextView tvText = rootView.findViewById(id);
                    if (tvText != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = rootView.findViewById(id);
                        if (tvTitle != null) {
                            // Reached only when all four lookups succeeded; the cast throws
                            // ClassCastException if the given root is not a ConstraintLayout.
                            return new ClosePushLayoutBinding((ConstraintLayout) rootView, ivBack, shToggle,
                                    tvText, tvTitle);
                        }
                    }
                }
            }
            // Runs only after some lookup returned null, because success returns from inside the
            // nested checks.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
