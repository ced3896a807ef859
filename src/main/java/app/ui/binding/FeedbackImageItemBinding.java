/*
 * Wraps one inflated feedback image item: a root ConstraintLayout holding an MLImageView and a
 * delete ImageView. inflate creates the layout and passes it to bind. bind returns a binding only
 * when both children are present and otherwise throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.draveria.widget.view.MLImageView;

/**
 * Feedback image item view binding.
 */
public final class FeedbackImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as MLImageView, so the view under iv_cover must be that class or a subclass for bind's
     * cast to succeed.
     */
    @NonNull
    public final MLImageView coverImage;

    @NonNull
    public final ImageView deleteButton;

    private FeedbackImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MLImageView coverImage, @NonNull ImageView deleteButton) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feedback_img_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackImageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up first; if it is missing, iv_del is never checked and only iv_cover is
            // reported.
            MLImageView coverImage = (MLImageView) rootView.findViewById(R.id.iv_cover);
            if (coverImage != null) {
                ImageView deleteButton = (ImageView) rootView.findViewById(R.id.iv_del);
                if (deleteButton != null) {
                    // The root cast to ConstraintLayout happens here, after both children were
                    // found, so a wrong root type throws ClassCastException instead of the
                    // missing-view exception.
                    return new FeedbackImageItemBinding((ConstraintLayout) rootView, coverImage,
                            deleteButton);
                }
                // Reached when the cover exists but the delete button does not.
                id = R.id.iv_del;
                break missingId;
            }
            id = R.id.iv_cover;
        }
        // The thrown message carries the full resource name of the missing id, for example ending
        // in id/iv_del.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
