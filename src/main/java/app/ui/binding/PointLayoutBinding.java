/*
 * Binds the points screen layout to eleven typed views: two ConstraintLayout sections, four
 * images, a chapter list and three text views, plus the root. Either inflate method builds the
 * view tree from activity_point_layout and hands it to bind, which looks up the ten children in a
 * fixed order. The first lookup that returns null ends the search and produces an exception naming
 * that id; only a complete set of views yields an instance. All fields are final and set once in
 * the private constructor, so callers can create instances only through inflate or bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * 积分界面布局Binding
 */
public final class PointLayoutBinding implements ViewBinding {

    /**
     * Private so that callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clGem;

    @NonNull
    public final ConstraintLayout clVolume;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivGem;

    @NonNull
    public final ImageView ivVolume;

    @NonNull
    public final RecyclerView rvChapterList;

    @NonNull
    public final TextView tvGemNum;

    @NonNull
    public final TextView tvPracticeSong;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every view has been found, so none of the arguments are null.
     */
    private PointLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clGem,
                               @NonNull ConstraintLayout clVolume, @NonNull ImageView ivBack,
                               @NonNull ImageView ivBg, @NonNull ImageView ivGem, @NonNull ImageView ivVolume,
                               @NonNull RecyclerView rvChapterList, @NonNull TextView tvGemNum,
                               @NonNull TextView tvPracticeSong, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clGem = clGem;
        this.clVolume = clVolume;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivGem = ivGem;
        this.ivVolume = ivVolume;
        this.rvChapterList = rvChapterList;
        this.tvGemNum = tvGemNum;
        this.tvPracticeSong = tvPracticeSong;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form for the case with no container: no parent for layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with the parent but without attaching keeps the returned view equal to this
        // layout's own root, which bind must receive; if attachToParent is true, parent must not
        // be null or addView fails.
        View root = inflater.inflate(R.layout.activity_point_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflated tree goes through the same checks as a view passed to bind directly.
        return bind(root);
    }

    @NonNull
    public static PointLayoutBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so at any failure id names the child that was
        // missing.
        int id;
        // Lookups run in the order cl_gem, cl_volume, iv_back, iv_bg, iv_gem, iv_volume,
        // rv_chapter_list, tv_gem_num, tv_practice_song, tv_title; for example, if the first six
        // are present but rv_chapter_list is absent, id still holds rv_chapter_list when control
        // leaves the block.
        missingId: {
            id = R.id.cl_gem;
            ConstraintLayout clGem = rootView.findViewById(id);
            if (clGem != null) {
                id = R.id.cl_volume;
                ConstraintLayout clVolume = rootView.findViewById(id);
                if (clVolume != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = rootView.findViewById(id);
                    if (ivBack != null) {
                        id = R.id.iv_bg;
                        ImageView ivBg = rootView.findViewById(id);
                        if (ivBg != null) {
                            id = R.id.iv_gem;
                            ImageView ivGem = rootView.findViewById(id);
                            if (ivGem != null) {
                                id = R.id.iv_volume;
                                ImageView ivVolume = rootView.findViewById(id);
                                if (ivVolume != null) {
                                    id = R.id.rv_chapter_list;
                                    RecyclerView rvChapterList = rootView.findViewById(id);
                                    if (rvChapterList != null) {
                                        id = R.id.tv_gem_num;
                                        TextView tvGemNum = rootView.findViewById(id);
                                        if (tvGemNum != null) {
                                            id = R.id.tv_practice_song;
                                            TextView tvPracticeSong = rootView.findViewById(id);
                                            if (tvPracticeSong != null) {
                                                id = R.id.tv_title;
                                                TextView tvTitle = rootView.findViewById(id);
                                                if (tvTitle != null) {
                                                    // Reached only when all ten lookups succeeded; the
                                                    // root must be a ConstraintLayout or the cast throws
                                                    // ClassCastException.
                                                    return new PointLayoutBinding((ConstraintLayout) rootView,
                                                            clGem, clVolume, ivBack, ivBg, ivGem, ivVolume,
                                                            rvChapterList, tvGemNum, tvPracticeSong, tvTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Falls out of the labelled block only when some lookup returned null, since the
            // success path returns instead.
            break missingId;
        }
        // getResourceName turns the numeric id into its full readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
