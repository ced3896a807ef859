/*
 * Wraps one inflated course item and holds typed references to its root ConstraintLayout and ten
 * child views, including a progress view and a Group. inflate creates the item layout and passes
 * the root to bind. bind looks up each child by id in a fixed order and builds the binding only if
 * all ten exist; otherwise it throws, naming the first missing id. The references are final and
 * never change after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.widget.CourseProgressView;

/**
 * Course item view binding.
 */
public final class CourseItemBinding implements ViewBinding {
    /**
     * Private and returned through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final CourseProgressView progressView;

    /**
     * A ConstraintLayout Group; setting its visibility changes the visibility of the views it
     * references in the layout, not a subtree of its own.
     */
    @NonNull
    public final Group unlockGroup;

    @NonNull
    public final ImageView gemIcon;

    @NonNull
    public final ImageView goIcon;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final TextView gemText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, after every lookup has passed. gemIcon, goIcon and lockIcon share a
     * type, as do the four TextViews, so their argument order in bind must match the fields they
     * are meant to fill.
     */
    private CourseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView background, @NonNull CourseProgressView progressView,
            @NonNull Group unlockGroup, @NonNull ImageView gemIcon, @NonNull ImageView goIcon,
            @NonNull ImageView lockIcon, @NonNull TextView gemText,
            @NonNull TextView progressText, @NonNull TextView subTitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.background = background;
        this.progressView = progressView;
        this.unlockGroup = unlockGroup;
        this.gemIcon = gemIcon;
        this.goIcon = goIcon;
        this.lockIcon = lockIcon;
        this.gemText = gemText;
        this.progressText = progressText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }

    /**
     * Narrows ViewBinding's View return type so callers get the ConstraintLayout without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a null parent together with attachToParent set to true fails at parent.addView
     * below.
     */
    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. parent only supplies layout params for the root, because
        // attaching through the inflater would make it return parent instead of the item root.
        View root = inflater.inflate(R.layout.item_course_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a ConstraintLayout; a root of another type
     * fails the constructor cast after all children are found.
     */
    @NonNull
    public static CourseItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view under the cl_bg id is cast to ImageView, so the layout must declare an
            // ImageView there or this line throws ClassCastException.
            ImageView background = (ImageView) rootView.findViewById(R.id.cl_bg);
            if (background != null) {
                CourseProgressView progressView = (CourseProgressView) rootView.findViewById(R.id.cpv_progress);
                if (progressView != null) {
                    Group unlockGroup = (Group) rootView.findViewById(R.id.group_unlock);
                    if (unlockGroup != null) {
                        ImageView gemIcon = (ImageView) rootView.findViewById(R.id.iv_gem);
                        if (gemIcon != null) {
                            ImageView goIcon = (ImageView) rootView.findViewById(R.id.iv_go);
                            if (goIcon != null) {
                                ImageView lockIcon = (ImageView) rootView.findViewById(R.id.iv_lock);
                                if (lockIcon != null) {
                                    TextView gemText = (TextView) rootView.findViewById(R.id.tv_gem);
                                    if (gemText != null) {
                                        TextView progressText = (TextView) rootView.findViewById(R.id.tv_progress);
                                        if (progressText != null) {
                                            TextView subTitleText = (TextView) rootView.findViewById(R.id.tv_sub_title);
                                            if (subTitleText != null) {
                                                TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
                                                if (titleText != null) {
                                                    // All ten lookups returned non-null, so the new
                                                    // binding holds no null view.
                                                    return new CourseItemBinding((ConstraintLayout) rootView,
                                                            background, progressView, unlockGroup, gemIcon,
                                                            goIcon, lockIcon, gemText, progressText,
                                                            subTitleText, titleText);
                                                }
                                                // Failures are reported innermost-first in code but
                                                // correspond to lookup order: a layout lacking both
                                                // tv_gem and tv_title reports tv_gem, because the
                                                // lookup of tv_title is never reached.
                                                id = R.id.tv_title;
                                                break missingId;
                                            }
                                            id = R.id.tv_sub_title;
                                            break missingId;
                                        }
                                        id = R.id.tv_progress;
                                        break missingId;
                                    }
                                    id = R.id.tv_gem;
                                    break missingId;
                                }
                                id = R.id.iv_lock;
                                break missingId;
                            }
                            id = R.id.iv_go;
                            break missingId;
                        }
                        id = R.id.iv_gem;
                        break missingId;
                    }
                    id = R.id.group_unlock;
                    break missingId;
                }
                id = R.id.cpv_progress;
                break missingId;
            }
            // The outermost case falls off the end of the labeled block instead of breaking, which
            // also leads to the throw.
            id = R.id.cl_bg;
        }
        // The resource name gives a readable id in the message, for example ending in
        // id/cpv_progress when the progress view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
