/*
 * Binds R.layout.crash_activity, whose root is a DrawerLayout, to nine typed fields: the root
 * itself and eight children found by id. inflate builds the tree and delegates to bind. bind casts
 * the root first, then looks up the children in a fixed order and throws on the first id not
 * found. The root appears twice, as the private rootView behind getRoot and as the public
 * crashActivityDrawerLayout, both the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CrashActivityBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    @NonNull public final DrawerLayout crashActivityDrawerLayout;
    /**
     * The field names differ from their ids: this field comes from R.id.iv_crash_info, and the
     * restart and share fields come from R.id.iv_crash_restart and R.id.iv_crash_share.
     */
    @NonNull public final AppCompatImageView crashActivityInfoView;
    @NonNull public final AppCompatImageView crashActivityRestartView;
    @NonNull public final AppCompatImageView crashActivityShareView;
    @NonNull public final LinearLayout llCrashBar;
    @NonNull public final LinearLayout llCrashInfo;
    @NonNull public final AppCompatTextView tvCrashInfo;
    @NonNull public final AppCompatTextView tvCrashMessage;
    @NonNull public final AppCompatTextView tvCrashTitle;

    /**
     * Private; only bind calls it, and only after all eight lookups have found their views.
     */
    private CrashActivityBinding(
        @NonNull DrawerLayout rootView,
        @NonNull DrawerLayout crashActivityDrawerLayout,
        @NonNull AppCompatImageView crashActivityInfoView,
        @NonNull AppCompatImageView crashActivityRestartView,
        @NonNull AppCompatImageView crashActivityShareView,
        @NonNull LinearLayout llCrashBar,
        @NonNull LinearLayout llCrashInfo,
        @NonNull AppCompatTextView tvCrashInfo,
        @NonNull AppCompatTextView tvCrashMessage,
        @NonNull AppCompatTextView tvCrashTitle
    ) {
        this.rootView = rootView;
        this.crashActivityDrawerLayout = crashActivityDrawerLayout;
        this.crashActivityInfoView = crashActivityInfoView;
        this.crashActivityRestartView = crashActivityRestartView;
        this.crashActivityShareView = crashActivityShareView;
        this.llCrashBar = llCrashBar;
        this.llCrashInfo = llCrashInfo;
        this.tvCrashInfo = tvCrashInfo;
        this.tvCrashMessage = tvCrashMessage;
        this.tvCrashTitle = tvCrashTitle;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is created without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrashActivityBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attach is passed as false, so the addView below is the only attach step. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.crash_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrashActivityBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a DrawerLayout fails with
        // ClassCastException before any missing child is checked. The feedback and dialog bindings
        // instead cast at the end.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        // id holds the view that was looked up last, so it names the missing one on break
        int id;
        // Any null lookup breaks to the throw after this block; the return runs only when all
        // eight children are found.
        missingId: {
            id = R.id.iv_crash_info;
            // findViewById looks in rootView and its descendants and returns null if no view has
            // the id.
            AppCompatImageView crashActivityInfoView = rootView.findViewById(id);
            if (crashActivityInfoView == null) {
                break missingId;
            }

            id = R.id.iv_crash_restart;
            AppCompatImageView crashActivityRestartView = rootView.findViewById(id);
            if (crashActivityRestartView == null) {
                break missingId;
            }

            id = R.id.iv_crash_share;
            AppCompatImageView crashActivityShareView = rootView.findViewById(id);
            if (crashActivityShareView == null) {
                break missingId;
            }

            id = R.id.ll_crash_bar;
            LinearLayout llCrashBar = rootView.findViewById(id);
            if (llCrashBar == null) {
                break missingId;
            }

            id = R.id.ll_crash_info;
            LinearLayout llCrashInfo = rootView.findViewById(id);
            if (llCrashInfo == null) {
                break missingId;
            }

            id = R.id.tv_crash_info;
            AppCompatTextView tvCrashInfo = rootView.findViewById(id);
            if (tvCrashInfo == null) {
                break missingId;
            }

            id = R.id.tv_crash_message;
            AppCompatTextView tvCrashMessage = rootView.findViewById(id);
            if (tvCrashMessage == null) {
                break missingId;
            }

            id = R.id.tv_crash_title;
            AppCompatTextView tvCrashTitle = rootView.findViewById(id);
            if (tvCrashTitle == null) {
                break missingId;
            }

            // rootView is cast again here, giving the same object as drawerLayout.
            return new CrashActivityBinding(
                (DrawerLayout) rootView,
                drawerLayout,
                crashActivityInfoView,
                crashActivityRestartView,
                crashActivityShareView,
                llCrashBar,
                llCrashInfo,
                tvCrashInfo,
                tvCrashMessage,
                tvCrashTitle
            );
        }
        // For example, if tv_crash_message is missing, the six lookups before it succeeded. id
        // then holds R.id.tv_crash_message, and the message ends with its full resource name,
        // package:id/tv_crash_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
