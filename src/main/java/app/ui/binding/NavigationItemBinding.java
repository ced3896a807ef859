/*
 * Binds one navigation item layout, a LinearLayout root holding an icon and a shaped title text,
 * to typed fields. Inflating creates the view tree and passes it to bind, which checks the two
 * required children in order and stops at the first missing one. An instance exists only when both
 * children were found, so its fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * 导航的 itembinding 类
 */
public final class NavigationItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivHomeNavigationIcon;

    @NonNull
    public final ShapeTextView tvHomeNavigationTitle;

    private NavigationItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivHomeNavigationIcon,
                                  @NonNull ShapeTextView tvHomeNavigationTitle) {
        this.rootView = rootView;
        this.ivHomeNavigationIcon = ivHomeNavigationIcon;
        this.tvHomeNavigationTitle = tvHomeNavigationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // attachToRoot is false so that the view returned here is the item root rather than the
        // parent, which bind needs; attaching then happens manually and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.home_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationItemBinding bind(@NonNull View rootView) {
        // The icon is checked first and then the title, and id keeps whichever id was tried last
        // so the error below can name it.
        int id;
        missingId: {
            id = R.id.iv_home_navigation_icon;
            AppCompatImageView ivHomeNavigationIcon = rootView.findViewById(id);
            if (ivHomeNavigationIcon != null) {
                id = R.id.tv_home_navigation_title;
                ShapeTextView tvHomeNavigationTitle = rootView.findViewById(id);
                if (tvHomeNavigationTitle != null) {
                    // The cast assumes the root is a LinearLayout and throws ClassCastException
                    // otherwise.
                    return new NavigationItemBinding((LinearLayout) rootView, ivHomeNavigationIcon,
                            tvHomeNavigationTitle);
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its readable package, type and entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
