/*
 * Binds the search tag item layout, whose root is a single TextView; bind reuses the root as
 * tagText, so getRoot and tagText return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsavo.miaoyinyue.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for R.layout.item_search_tag
 */
public final class ItemSearchTagBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tagText;

    private ItemSearchTagBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
        this.rootView = rootView;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so it can supply layout parameters, then attached only on
        // request; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTagBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView; a root that is not a
        // TextView throws ClassCastException at the cast.
        Objects.requireNonNull(rootView, "rootView"); 
        TextView tvSearchTag = (TextView) rootView;
        return new ItemSearchTagBinding((TextView) rootView, tvSearchTag);
    }
}
