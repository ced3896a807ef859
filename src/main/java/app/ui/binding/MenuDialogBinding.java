/*
 * Binds the menu dialog layout, exposing its RecyclerView list and a SmartTextView cancel label
 * under a LinearLayout root. inflate inflates menu_dialog and passes it to bind, which finds
 * rv_menu_list and then tv_menu_cancel, and throws with the resource name of whichever one it
 * fails to find first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.draveria.widget.view.SmartTextView;

public final class MenuDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMenuList;

    @NonNull
    public final SmartTextView tvMenuCancel;

    private MenuDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView rvMenuList,
            @NonNull SmartTextView tvMenuCancel
    ) {
        this.rootView = rootView;
        this.rvMenuList = rvMenuList;
        this.tvMenuCancel = tvMenuCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuDialogBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
    ) {
        // When attachToParent is true, parent cannot be null because addView is called on it;
        // false leaves attaching to the caller, for example through setContentView.
        View root = inflater.inflate(R.layout.menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuDialogBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rv_menu_list;
            RecyclerView rvMenuList = (RecyclerView) rootView.findViewById(id);
            if (rvMenuList == null) {
                break missingId;
            }

            id = R.id.tv_menu_cancel;
            // The cast requires the view with this id to be a SmartTextView or a subclass; a plain
            // TextView here throws ClassCastException, not the missing-view error.
            SmartTextView tvMenuCancel = (SmartTextView) rootView.findViewById(id);
            if (tvMenuCancel == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; a root that is not a LinearLayout fails at
            // this cast.
            return new MenuDialogBinding((LinearLayout) rootView, rvMenuList, tvMenuCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
