/*
 * Provides typed access to a user-data row inflated from item_user_data_layout: an icon, an
 * alignment label, and left and right title labels. inflate hands the inflated root to bind, which
 * looks up the four children by id and throws naming the first missing one. contentLayout is not a
 * child lookup but the root ConstraintLayout itself, so it and getRoot refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class UserDataItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind assigns it from the root, so it can never be reported as
     * missing.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvAlign;

    @NonNull
    public final TextView tvLeftTitle;

    @NonNull
    public final TextView tvRightTitle;

    private UserDataItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvAlign,
            @NonNull TextView tvLeftTitle,
            @NonNull TextView tvRightTitle
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivIcon = ivIcon;
        this.tvAlign = tvAlign;
        this.tvLeftTitle = tvLeftTitle;
        this.tvRightTitle = tvRightTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDataItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDataItemBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
    ) {
        // parent is used only for layout params; if attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_user_data_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDataItemBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        missingId: {
            // This cast runs before any id is set, so a root that is not a ConstraintLayout fails
            // at once with ClassCastException, before any child is searched.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // If tv_align and tv_right_title are both absent, id still holds tv_align when the
            // block breaks, so that name appears in the message.
            id = R.id.tv_align;
            TextView tvAlign = (TextView) rootView.findViewById(id);
            if (tvAlign == null) {
                break missingId;
            }

            id = R.id.tv_left_title;
            TextView tvLeftTitle = (TextView) rootView.findViewById(id);
            if (tvLeftTitle == null) {
                break missingId;
            }

            id = R.id.tv_right_title;
            TextView tvRightTitle = (TextView) rootView.findViewById(id);
            if (tvRightTitle == null) {
                break missingId;
            }

            return new UserDataItemBinding((ConstraintLayout) rootView, contentLayout, ivIcon,
                    tvAlign, tvLeftTitle, tvRightTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
