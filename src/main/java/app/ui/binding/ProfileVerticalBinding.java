/*
 * Wraps the view tree of the vertical profile layout so callers reach each identified child
 * through a typed final field. Callers get an instance from inflate, which builds the tree from
 * R.layout.fragment_profile_vertical_layout and passes its root to bind, or from bind directly on
 * a tree inflated elsewhere. bind looks up every required child by ID in a fixed order and hands
 * them all to the private constructor, so an instance exists only when every lookup succeeded. The
 * first missing child aborts binding with a NullPointerException naming that child's resource ID.
 * Nothing is cached between calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

// Binding class for fragment_profile_vertical_layout.xml
// This class provides direct access to all views in the layout XML file,
// eliminating the need to call findViewById() and providing type safety.
public final class ProfileVerticalBinding implements ViewBinding {

    /**
     * Holds the view given to bind after its cast to ConstraintLayout. That cast happens only in
     * bind's final return, after all child lookups, so a missing child is reported before a root
     * of the wrong class would raise ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    // View references - each field corresponds to a view with ID in the XML
    @NonNull
    public final Barrier memberBarrier;

    @NonNull
    public final ConstraintLayout clNotLogin;

    @NonNull
    public final ConstraintLayout clNotLoginContent;

    @NonNull
    public final ConstraintLayout clTopBar;

    @NonNull
    public final CardView cvLearningStats;

    @NonNull
    public final CardView cvRecentLearning;

    @NonNull
    public final CardView cvUserInfo;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * Typed TextView even though its name starts with iv. The view carrying ID iv_settings must
     * therefore be a TextView or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivSettings;

    @NonNull
    public final LinearLayout llCollection;

    @NonNull
    public final LinearLayout llComplaint;

    @NonNull
    public final LinearLayout llPrivacy;

    @NonNull
    public final LinearLayout llService;

    @NonNull
    public final LinearLayout llUseTips;

    @NonNull
    public final ProgressBar pbCourseProgress;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvCommonFunctions;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvCourseSubtitle;

    @NonNull
    public final TextView tvFinishedLessons;

    @NonNull
    public final TextView tvFinishedSongs;

    @NonNull
    public final TextView tvLastPointTitle;

    @NonNull
    public final TextView tvLevel;

    /**
     * Looked up by the ID tv_login, not iv_login, and typed ImageView. The layout element with
     * tv_login must be an ImageView or a subclass for bind to succeed.
     */
    @NonNull
    public final ImageView ivLogin;

    @NonNull
    public final TextView tvLoginDays;

    @NonNull
    public final TextView tvMemberBadge;

    @NonNull
    public final TextView tvRecentTitle;

    @NonNull
    public final TextView tvSongsCount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalLessons;

    @NonNull
    public final TextView tvTotalSongs;

    /**
     * Follows the same pattern as ivLogin: it is bound from the ID tv_upgrade and typed ImageView.
     */
    @NonNull
    public final ImageView ivUpgrade;

    @NonNull
    public final TextView tvUserName;

    private ProfileVerticalBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Barrier memberBarrier,
                                   @NonNull ConstraintLayout clNotLogin,
                                   @NonNull ConstraintLayout clNotLoginContent,
                                   @NonNull ConstraintLayout clTopBar,
                                   @NonNull CardView cvLearningStats,
                                   @NonNull CardView cvRecentLearning,
                                   @NonNull CardView cvUserInfo,
                                   @NonNull ImageView ivAvatar,
                                   @NonNull TextView ivSettings,
                                   @NonNull LinearLayout llCollection,
                                   @NonNull LinearLayout llComplaint,
                                   @NonNull LinearLayout llPrivacy,
                                   @NonNull LinearLayout llService,
                                   @NonNull LinearLayout llUseTips,
                                   @NonNull ProgressBar pbCourseProgress,
                                   @NonNull SmartRefreshLayout smartRefreshLayout,
                                   @NonNull TextView tvCommonFunctions,
                                   @NonNull TextView tvContinue,
                                   @NonNull TextView tvCourseName,
                                   @NonNull TextView tvCourseSubtitle,
                                   @NonNull TextView tvFinishedLessons,
                                   @NonNull TextView tvFinishedSongs,
                                   @NonNull TextView tvLastPointTitle,
                                   @NonNull TextView tvLevel,
                                   @NonNull ImageView ivLogin,
                                   @NonNull TextView tvLoginDays,
                                   @NonNull TextView tvMemberBadge,
                                   @NonNull TextView tvRecentTitle,
                                   @NonNull TextView tvSongsCount,
                                   @NonNull TextView tvTitle,
                                   @NonNull TextView tvTotalLessons,
                                   @NonNull TextView tvTotalSongs,
                                   @NonNull ImageView ivUpgrade,
                                   @NonNull TextView tvUserName) {
        // These are plain assignments with no checks, so the non-null guarantee rests entirely on
        // bind.
        this.rootView = rootView;
        this.memberBarrier = memberBarrier;
        this.clNotLogin = clNotLogin;
        this.clNotLoginContent = clNotLoginContent;
        this.clTopBar = clTopBar;
        this.cvLearningStats = cvLearningStats;
        this.cvRecentLearning = cvRecentLearning;
        this.cvUserInfo = cvUserInfo;
        this.ivAvatar = ivAvatar;
        this.ivSettings = ivSettings;
        this.llCollection = llCollection;
        this.llComplaint = llComplaint;
        this.llPrivacy = llPrivacy;
        this.llService = llService;
        this.llUseTips = llUseTips;
        this.pbCourseProgress = pbCourseProgress;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvCommonFunctions = tvCommonFunctions;
        this.tvContinue = tvContinue;
        this.tvCourseName = tvCourseName;
        this.tvCourseSubtitle = tvCourseSubtitle;
        this.tvFinishedLessons = tvFinishedLessons;
        this.tvFinishedSongs = tvFinishedSongs;
        this.tvLastPointTitle = tvLastPointTitle;
        this.tvLevel = tvLevel;
        this.ivLogin = ivLogin;
        this.tvLoginDays = tvLoginDays;
        this.tvMemberBadge = tvMemberBadge;
        this.tvRecentTitle = tvRecentTitle;
        this.tvSongsCount = tvSongsCount;
        this.tvTitle = tvTitle;
        this.tvTotalLessons = tvTotalLessons;
        this.tvTotalSongs = tvTotalSongs;
        this.ivUpgrade = ivUpgrade;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the stored root rather than searching again. The covariant return type lets callers
     * use ConstraintLayout methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent: the root gets no layout params from a parent and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static ProfileVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and attaches separately afterwards, so bind receives the
     * layout's own root. With true, the inflater would return parent instead of the root. A
     * non-null parent still supplies layout params for the root during inflation.
     */
    @NonNull
    public static ProfileVerticalBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflate the layout
        View root = inflater.inflate(R.layout.fragment_profile_vertical_layout, parent, false);
        // attachToRoot true needs a non-null parent; with parent null this addView call throws
        // NullPointerException. The root is attached before bind runs, so if bind then throws, the
        // tree is already inside parent.
        if (attachToRoot) {
            parent.addView(root);
        }
        // Bind the inflated view to the binding class
        return bind(root);
    }

    /**
     * Searches rootView and all its descendants. findViewById returns the first match in traversal
     * order, so a duplicated ID binds to whichever copy is found first, and the root itself
     * matches if it carries the ID.
     */
    @NonNull
    public static ProfileVerticalBinding bind(@NonNull View rootView) {
        // Find all views by their IDs and check for null values;
        // a missing view leaves the block with its ID in id
        int id;
        // The labeled block works as a forward jump. Each failed lookup breaks out with id still
        // holding the ID just tried, so the code after the block knows which view was absent, and
        // the return inside is the only exit without a break. Example: if tv_course_name is
        // missing, the lookups from barrier_member through tv_continue succeed, id becomes
        // R.id.tv_course_name, the null check breaks, and the later lookups never run.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one in this sequence is reported.
            id = R.id.barrier_member;
            // findViewById takes its return type from this variable, so a view of the wrong class
            // throws ClassCastException here and never reaches the null check. Only an absent ID
            // produces null.
            Barrier memberBarrier = rootView.findViewById(id);
            if (memberBarrier == null) {
                break missingId;
            }

            id = R.id.cl_not_login;
            ConstraintLayout clNotLogin = rootView.findViewById(id);
            if (clNotLogin == null) {
                break missingId;
            }

            id = R.id.cl_not_login_content;
            ConstraintLayout clNotLoginContent = rootView.findViewById(id);
            if (clNotLoginContent == null) {
                break missingId;
            }

            id = R.id.cl_top_bar;
            ConstraintLayout clTopBar = rootView.findViewById(id);
            if (clTopBar == null) {
                break missingId;
            }

            id = R.id.cv_learning_stats;
            CardView cvLearningStats = rootView.findViewById(id);
            if (cvLearningStats == null) {
                break missingId;
            }

            id = R.id.cv_recent_learning;
            CardView cvRecentLearning = rootView.findViewById(id);
            if (cvRecentLearning == null) {
                break missingId;
            }

            id = R.id.cv_user_info;
            CardView cvUserInfo = rootView.findViewById(id);
            if (cvUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            TextView ivSettings = rootView.findViewById(id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.ll_collection;
            LinearLayout llCollection = rootView.findViewById(id);
            if (llCollection == null) {
                break missingId;
            }

            id = R.id.ll_complaint;
            LinearLayout llComplaint = rootView.findViewById(id);
            if (llComplaint == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = rootView.findViewById(id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.ll_service;
            LinearLayout llService = rootView.findViewById(id);
            if (llService == null) {
                break missingId;
            }

            id = R.id.ll_use_tips;
            LinearLayout llUseTips = rootView.findViewById(id);
            if (llUseTips == null) {
                break missingId;
            }

            id = R.id.pb_course_progress;
            ProgressBar pbCourseProgress = rootView.findViewById(id);
            if (pbCourseProgress == null) {
                break missingId;
            }

            // Typed as the refresh library's layout class. The view with this ID must be that
            // class or a subclass for the assignment to succeed.
            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_common_functions;
            TextView tvCommonFunctions = rootView.findViewById(id);
            if (tvCommonFunctions == null) {
                break missingId;
            }

            id = R.id.tv_continue;
            TextView tvContinue = rootView.findViewById(id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = rootView.findViewById(id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_course_subtitle;
            TextView tvCourseSubtitle = rootView.findViewById(id);
            if (tvCourseSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_finished_lessons;
            TextView tvFinishedLessons = rootView.findViewById(id);
            if (tvFinishedLessons == null) {
                break missingId;
            }

            id = R.id.tv_finished_songs;
            TextView tvFinishedSongs = rootView.findViewById(id);
            if (tvFinishedSongs == null) {
                break missingId;
            }

            id = R.id.tv_last_point_title;
            TextView tvLastPointTitle = rootView.findViewById(id);
            if (tvLastPointTitle == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_login;
            ImageView ivLogin = rootView.findViewById(id);
            if (ivLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_days;
            TextView tvLoginDays = rootView.findViewById(id);
            if (tvLoginDays == null) {
                break missingId;
            }

            id = R.id.tv_member_badge;
            TextView tvMemberBadge = rootView.findViewById(id);
            if (tvMemberBadge == null) {
                break missingId;
            }

            id = R.id.tv_recent_title;
            TextView tvRecentTitle = rootView.findViewById(id);
            if (tvRecentTitle == null) {
                break missingId;
            }

            id = R.id.tv_songs_count;
            TextView tvSongsCount = rootView.findViewById(id);
            if (tvSongsCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_lessons;
            TextView tvTotalLessons = rootView.findViewById(id);
            if (tvTotalLessons == null) {
                break missingId;
            }

            id = R.id.tv_total_songs;
            TextView tvTotalSongs = rootView.findViewById(id);
            if (tvTotalSongs == null) {
                break missingId;
            }

            id = R.id.tv_upgrade;
            ImageView ivUpgrade = rootView.findViewById(id);
            if (ivUpgrade == null) {
                break missingId;
            }

            // This is the last of 34 lookups. Passing this check means every child was found, and
            // only the root cast in the return statement is left to fail.
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // If we get here without breaking, all views were found successfully

            // Create and return the binding object with all initialized views
            return new ProfileVerticalBinding((ConstraintLayout) rootView,
                    memberBarrier,
                    clNotLogin,
                    clNotLoginContent,
                    clTopBar,
                    cvLearningStats,
                    cvRecentLearning,
                    cvUserInfo,
                    ivAvatar,
                    ivSettings,
                    llCollection,
                    llComplaint,
                    llPrivacy,
                    llService,
                    llUseTips,
                    pbCourseProgress,
                    smartRefreshLayout,
                    tvCommonFunctions,
                    tvContinue,
                    tvCourseName,
                    tvCourseSubtitle,
                    tvFinishedLessons,
                    tvFinishedSongs,
                    tvLastPointTitle,
                    tvLevel,
                    ivLogin,
                    tvLoginDays,
                    tvMemberBadge,
                    tvRecentTitle,
                    tvSongsCount,
                    tvTitle,
                    tvTotalLessons,
                    tvTotalSongs,
                    ivUpgrade,
                    tvUserName);
        }
        // This is reached only through a break, so id holds the first missing ID. getResourceName
        // turns it into package:type/entry form; for example, a missing tv_title gives a message
        // ending in ":id/tv_title".
        String resourceName = rootView.getResources().getResourceName(id);
        // The failure surfaces at bind time rather than at the first use of a field declared
        // @NonNull, and callers never receive a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
