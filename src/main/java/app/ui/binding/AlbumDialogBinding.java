/*
 * Binds the album dialog layout, whose root view is itself the ShapeRecyclerView, so no child
 * lookup is needed and both rootView and recyclerView refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsavo.miaoyinyue.R;
import com.hjq.shape.layout.ShapeRecyclerView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for R.layout.album_dialog
 */
public final class AlbumDialogBinding implements ViewBinding {

    @NonNull
    private final ShapeRecyclerView rootView;

    @NonNull
    public final ShapeRecyclerView recyclerView;

    private AlbumDialogBinding(@NonNull ShapeRecyclerView rootView,
            @NonNull ShapeRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ShapeRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; addView attaches the root when attachToParent is
        // true, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.album_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumDialogBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is rootView; a root that is not a
        // ShapeRecyclerView fails with ClassCastException on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        ShapeRecyclerView rvAlbumDialogPager = (ShapeRecyclerView) rootView;
        return new AlbumDialogBinding((ShapeRecyclerView) rootView, rvAlbumDialogPager);
    }

}
