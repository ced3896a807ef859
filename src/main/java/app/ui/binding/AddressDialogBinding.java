/*
 * Binds the address dialog's layout to four typed views: a close button, a tab list, a title and a
 * ViewPager2 pager. inflate builds R.layout.address_dialog, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each view by id and either returns a complete binding or
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsavo.miaoyinyue.R;
import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for R.layout.address_dialog
 */
public final class AddressDialogBinding implements ViewBinding {

    /**
     * bind casts its root to ShapeLinearLayout, so the layout's root must be that type.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final RecyclerView tabList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ViewPager2 pager;

    private AddressDialogBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatImageView closeButton, @NonNull RecyclerView tabList,
            @NonNull AppCompatTextView titleText, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.tabList = tabList;
        this.titleText = titleText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the layout parameters come from it; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.address_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run close button, tab list, title, then pager; the first null breaks out with id
        // still set to that view's id, and no binding is built.
        missingId: {
            id = R.id.iv_address_close;
            AppCompatImageView closeButton = (AppCompatImageView) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.rv_address_tab;
            RecyclerView tabList = (RecyclerView) rootView.findViewById(id);
            if (tabList == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.vp_address_pager;
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            return new AddressDialogBinding((ShapeLinearLayout) rootView, closeButton, tabList,
                    titleText, pager);
        }
        // Reached only after a break; the message carries the resource name of the missing id, for
        // example the entry for R.id.vp_address_pager when only the pager is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
