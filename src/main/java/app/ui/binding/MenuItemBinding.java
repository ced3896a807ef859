/*
 * Wraps one menu row inflated from menu_item: a FrameLayout root holding an AppCompatTextView
 * label and a second child bound only as View. bind checks tv_menu_text before v_menu_line and
 * throws naming the first one it cannot find, so a binding exists only when both are present in
 * the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class MenuItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvMenuText;

    /**
     * Declared as a plain View, so the layout may use any widget for v_menu_line without breaking
     * the lookup.
     */
    @NonNull
    public final View vMenuLine;

    private MenuItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView tvMenuText,
            @NonNull View vMenuLine
    ) {
        this.rootView = rootView;
        this.tvMenuText = tvMenuText;
        this.vMenuLine = vMenuLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
    ) {
        // parent is used only for layout params; if attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tv_menu_text;
            AppCompatTextView tvMenuText = (AppCompatTextView) rootView.findViewById(id);
            if (tvMenuText == null) {
                break missingId;
            }

            id = R.id.v_menu_line;
            // Unlike the text lookup, this one has no cast, so only a missing id, not a type
            // mismatch, can stop the binding here.
            View vMenuLine = rootView.findViewById(id);
            if (vMenuLine == null) {
                break missingId;
            }

            return new MenuItemBinding((FrameLayout) rootView, tvMenuText, vMenuLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
