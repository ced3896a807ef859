/*
 * Binds the series item layout. inflate builds R.layout.item_series_layout under an optional
 * parent, and bind finds the single title TextView by id. bind returns a binding around the
 * ConstraintLayout root, or throws when the title is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for R.layout.item_series_layout
 */
public final class ItemSeriesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    private ItemSeriesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters; attaching happens through addView, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_series_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeriesBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the only id this block can report is R.id.tv_title; even when the title
        // is found, bind fails with ClassCastException if the root is not a ConstraintLayout.
        missingId: {
            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemSeriesBinding((ConstraintLayout) rootView, titleText);
        }
        // getResourceName turns the id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
