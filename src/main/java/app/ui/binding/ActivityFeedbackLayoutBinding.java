/*
 * Binds the inflated R.layout.activity_feedback_layout tree to typed fields. inflate builds the
 * tree and passes its root to bind, which looks up eight children by id under a LinearLayout root.
 * bind throws on the first id it cannot find, so every field of a constructed binding holds a
 * found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityFeedbackLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Each public field is the child found in bind under its matching id, for example ivNext from
     * R.id.iv_next, bound as a TextView.
     */
    @NonNull public final EditText etContent;
    @NonNull public final FrameLayout flSuc;
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView ivNext;
    @NonNull public final LinearLayout llContent;
    @NonNull public final RecyclerView rlImg;
    @NonNull public final TextView tvHint;
    @NonNull public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, and only after all eight lookups succeed.
     */
    private ActivityFeedbackLayoutBinding(
        @NonNull LinearLayout rootView,
        @NonNull EditText etContent,
        @NonNull FrameLayout flSuc,
        @NonNull ImageView ivClose,
        @NonNull TextView ivNext,
        @NonNull LinearLayout llContent,
        @NonNull RecyclerView rlImg,
        @NonNull TextView tvHint,
        @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.flSuc = flSuc;
        this.ivClose = ivClose;
        this.ivNext = ivNext;
        this.llContent = llContent;
        this.rlImg = rlImg;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent, if given, only supplies layout params here, and the view is added below. If
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_feedback_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackLayoutBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so it names the missing one on break
        int id;
        // Any failed lookup breaks out to the throw after this block; the return inside runs only
        // when all eight views are found.
        missingId: {
            id = R.id.et_content;
            // findViewById searches rootView and its descendants and returns null when no view has
            // this id.
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.fl_suc;
            FrameLayout flSuc = rootView.findViewById(id);
            if (flSuc == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_next;
            TextView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rl_img;
            RecyclerView rlImg = rootView.findViewById(id);
            if (rlImg == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a missing child is reported
            // before a non-LinearLayout root can fail with ClassCastException.
            return new ActivityFeedbackLayoutBinding(
                (LinearLayout) rootView,
                etContent,
                flSuc,
                ivClose,
                ivNext,
                llContent,
                rlImg,
                tvHint,
                tvTitle
            );
        }
        // Reached only by break. For example, if tv_hint is absent, id still holds R.id.tv_hint,
        // and the message ends with its full resource name in package:id/tv_hint form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
