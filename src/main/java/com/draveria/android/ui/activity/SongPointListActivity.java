package com.draveria.android.ui.activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import app.config.AppConfig;
import com.draveria.android.app.AppActivity;
import com.draveria.android.ui.adapter.SongPointAdapter;
import app.utils.MediaPlayerUtil;
import app.utils.PreferenceUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.http.api.GetResourceApi;
import com.draveria.android.http.api.GetSongsPointApi;
import com.draveria.android.http.api.SavePracticeApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.ResourceModel;
import com.draveria.android.model.SongsModel;
import com.draveria.android.model.SongsPointListModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Metadata(d1 = "\0v\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010;\u001a\u00020\u0016H\u0014J\b\u0010<\u001a\u00020=H\u0014J\b\u0010>\u001a\u00020=H\u0014J\b\u0010?\u001a\u00020=H\u0002J\b\u0010@\u001a\u00020=H\u0014J\b\u0010A\u001a\u00020=H\u0014J\b\u0010B\u001a\u00020=H\u0014J\u001c\u0010C\u001a\u00020=2\b\u0010D\u001a\u0004\u0018\u00010\u00122\b\b\u0002\u0010E\u001a\u00020\u0006H\u0002J\u0018\u0010F\u001a\u00020=2\u0006\u0010G\u001a\u00020\u00122\u0006\u0010E\u001a\u00020\u0006H\u0002J(\u0010H\u001a\u00020=2\u0006\u0010G\u001a\u00020\u00122\u0006\u0010D\u001a\u00020I2\u0006\u0010J\u001a\u00020\u00062\u0006\u0010K\u001a\u000207H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0007\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001c\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001d\u0010\u0017\u001a\u0004\u0018\u00010\u00188BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001b\u0010\u001c\u001a\u0004\b\u0019\u0010\u001aR\u001d\u0010\u001d\u001a\u0004\u0018\u00010\u00188BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001f\u0010\u001c\u001a\u0004\b\u001e\u0010\u001aR\u0010\u0010 \u001a\u0004\u0018\u00010!X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u00120#X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001d\u0010$\u001a\u0004\u0018\u00010%8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b(\u0010\u001c\u001a\u0004\b&\u0010'R\u001d\u0010)\u001a\u0004\u0018\u00010*8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b-\u0010\u001c\u001a\u0004\b+\u0010,R\u001d\u0010.\u001a\u0004\u0018\u00010*8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b0\u0010\u001c\u001a\u0004\b/\u0010,R\u001d\u00101\u001a\u0004\u0018\u00010*8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b3\u0010\u001c\u001a\u0004\b2\u0010,R\u0010\u00104\u001a\u0004\u0018\u000105X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u00106\u001a\u000207X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001d\u00108\u001a\u0004\u0018\u00010*8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b:\u0010\u001c\u001a\u0004\b9\u0010,\u00a8\u0006L", d2 = {"Lcom/draveria/android/ui/activity/SongPointListActivity;", "Lcom/draveria/android/app/AppActivity;", "()V", "TAG", "", "isBack", "", "isPause", "()Z", "setPause", "(Z)V", "mAdapter", "Lcom/draveria/android/ui/adapter/SongPointAdapter;", "getMAdapter", "()Lcom/draveria/android/ui/adapter/SongPointAdapter;", "setMAdapter", "(Lcom/draveria/android/ui/adapter/SongPointAdapter;)V", "mAllSongsModel", "Lcom/draveria/android/model/SongsPointListModel;", "mClassActivity", "Lcom/draveria/android/ui/activity/ClassActivity;", "mCurIndex", "", "mIvBg", "Landroid/widget/ImageView;", "getMIvBg", "()Landroid/widget/ImageView;", "mIvBg$delegate", "Lkotlin/Lazy;", "mIvVolume", "getMIvVolume", "mIvVolume$delegate", "mMediaPlay", "Landroid/media/MediaPlayer;", "mPointList", "", "mRecyclerView", "Landroidx/recyclerview/widget/RecyclerView;", "getMRecyclerView", "()Landroidx/recyclerview/widget/RecyclerView;", "mRecyclerView$delegate", "mTvGem", "Landroid/widget/TextView;", "getMTvGem", "()Landroid/widget/TextView;", "mTvGem$delegate", "mTvPracticeSong", "getMTvPracticeSong", "mTvPracticeSong$delegate", "mTvTitle", "getMTvTitle", "mTvTitle$delegate", "pointModel", "Lcom/draveria/android/model/SongsModel;", "startTime", "", "tvTips", "getTvTips", "tvTips$delegate", "getLayoutId", "initData", "", "initView", "initVolume", "onDestroy", "onPause", "onResume", "performClick", "item", "isFinish", "performVideo", "model", "uploadTaskStatus", "Lcom/draveria/android/model/ResourceModel;", "isSkip", "duration", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class SongPointListActivity extends AppActivity {

    @Nullable
    private SongPointAdapter mAdapter;
    private boolean isPause;
    private long startTime;
    private boolean isBack;
    @Nullable
    private ClassActivity mClassActivity;
    @Nullable
    private MediaPlayer mMediaPlay;
    @Nullable
    private SongsPointListModel mAllSongsModel;
    @Nullable
    private SongsModel pointModel;
    @NotNull
    private final String TAG = "SongPointListActivity";
    @NotNull
    private final List<SongsPointListModel> mPointList = new ArrayList();
    @NotNull
    private final Lazy mIvBg$delegate = LazyKt.lazy(new BgImageLazy(this));
    @NotNull
    private final Lazy mIvVolume$delegate = LazyKt.lazy(new VolumeImageLazy(this));
    @NotNull
    private final Lazy mRecyclerView$delegate = LazyKt.lazy(new RecyclerViewLazy(this));
    @NotNull
    private final Lazy mTvTitle$delegate = LazyKt.lazy(new TitleTextLazy(this));
    @NotNull
    private final Lazy mTvGem$delegate = LazyKt.lazy(new GemTextLazy(this));
    @NotNull
    private final Lazy tvTips$delegate = LazyKt.lazy(new TipsTextLazy(this));
    @NotNull
    private final Lazy mTvPracticeSong$delegate = LazyKt.lazy(new PracticeSongTextLazy(this));
    private int mCurIndex = -1;

    @Metadata(d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Landroid/widget/ImageView;", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
    static final class BgImageLazy extends Lambda<ImageView> implements Function0<ImageView> {
        private final SongPointListActivity activity;

        BgImageLazy(SongPointListActivity songPointListActivity) {
            super(0);
            this.activity = songPointListActivity;
        }

        @Override
        @Nullable
        public final ImageView invoke() {
            return (ImageView) this.activity.findViewById(R.id.iv_bg);
        }
    }

    @Metadata(d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Landroid/widget/ImageView;", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
    static final class VolumeImageLazy extends Lambda<ImageView> implements Function0<ImageView> {
        private final SongPointListActivity activity;

        VolumeImageLazy(SongPointListActivity songPointListActivity) {
            super(0);
            this.activity = songPointListActivity;
        }

        @Override
        @Nullable
        public final ImageView invoke() {
            return (ImageView) this.activity.findViewById(R.id.iv_volume);
        }
    }

    @Metadata(d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Landroidx/recyclerview/widget/RecyclerView;", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
    static final class RecyclerViewLazy extends Lambda<RecyclerView> implements Function0<RecyclerView> {
        private final SongPointListActivity activity;

        RecyclerViewLazy(SongPointListActivity songPointListActivity) {
            super(0);
            this.activity = songPointListActivity;
        }

        @Override
        @Nullable
        public final RecyclerView invoke() {
            return (RecyclerView) this.activity.findViewById(R.id.rv_chapter_list);
        }
    }

    @Metadata(d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Landroid/widget/TextView;", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
    static final class TitleTextLazy extends Lambda<TextView> implements Function0<TextView> {
        private final SongPointListActivity activity;

        TitleTextLazy(SongPointListActivity songPointListActivity) {
            super(0);
            this.activity = songPointListActivity;
        }

        @Override
        @Nullable
        public final TextView invoke() {
            return (TextView) this.activity.findViewById(R.id.tv_title);
        }
    }

    @Metadata(d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Landroid/widget/TextView;", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
    static final class GemTextLazy extends Lambda<TextView> implements Function0<TextView> {
        private final SongPointListActivity activity;

        GemTextLazy(SongPointListActivity songPointListActivity) {
            super(0);
            this.activity = songPointListActivity;
        }

        @Override
        @Nullable
        public final TextView invoke() {
            return (TextView) this.activity.findViewById(R.id.tv_gem_num);
        }
    }

    @Metadata(d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Landroid/widget/TextView;", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
    static final class TipsTextLazy extends Lambda<TextView> implements Function0<TextView> {
        private final SongPointListActivity activity;

        TipsTextLazy(SongPointListActivity songPointListActivity) {
            super(0);
            this.activity = songPointListActivity;
        }

        @Override
        @Nullable
        public final TextView invoke() {
            return (TextView) this.activity.findViewById(R.id.tv_tips);
        }
    }

    @Metadata(d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Landroid/widget/TextView;", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
    static final class PracticeSongTextLazy extends Lambda<TextView> implements Function0<TextView> {
        private final SongPointListActivity activity;

        PracticeSongTextLazy(SongPointListActivity songPointListActivity) {
            super(0);
            this.activity = songPointListActivity;
        }

        @Override
        @Nullable
        public final TextView invoke() {
            return (TextView) this.activity.findViewById(R.id.tv_practice_song);
        }
    }

    private final RecyclerView getMRecyclerView() {
        return (RecyclerView) this.mRecyclerView$delegate.getValue();
    }

    private final ImageView getMIvBg() {
        return (ImageView) this.mIvBg$delegate.getValue();
    }

    private final ImageView getMIvVolume() {
        return (ImageView) this.mIvVolume$delegate.getValue();
    }

    private final TextView getMTvTitle() {
        return (TextView) this.mTvTitle$delegate.getValue();
    }

    private final TextView getMTvGem() {
        return (TextView) this.mTvGem$delegate.getValue();
    }

    private final TextView getTvTips() {
        return (TextView) this.tvTips$delegate.getValue();
    }

    private final TextView getMTvPracticeSong() {
        return (TextView) this.mTvPracticeSong$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_song_point_list_layout;
    }

    @Override
    public void initView() {
        Parcelable parcelableExtra;
        Intent intent = getIntent();
        if (intent == null) {
            parcelableExtra = null;
        } else {
            parcelableExtra = intent.getParcelableExtra("pointModel");
        }
        this.pointModel = (SongsModel) parcelableExtra;
        RecyclerView mRecyclerView = getMRecyclerView();
        if (mRecyclerView != null) {
            Context context = mRecyclerView.getContext();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            Context adapterContext = mRecyclerView.getContext();
            setMAdapter(new SongPointAdapter(adapterContext, null, this.mPointList, new SongPointAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    mCurIndex = position;
                    SongsPointListModel model = mPointList.get(position);
                    performClick(model, false);
                }
            }));
            mRecyclerView.setAdapter(getMAdapter());
        }
        View backView = findViewById(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(view -> onBackClick(this, view));
        }
        initVolume();
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.cl_volume);
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(view -> onVolumeLayoutClick(this, view));
        }
        ImageView mIvVolume = getMIvVolume();
        if (mIvVolume != null) {
            mIvVolume.setOnClickListener(view -> onVolumeClick(this, view));
        }
        if (!AppConfig.Companion.isOverseas()) {
            TextView mTvPracticeSong = getMTvPracticeSong();
            if (mTvPracticeSong != null) {
                mTvPracticeSong.setText("全曲练习");
            }
        }
        TextView mTvPracticeSong = getMTvPracticeSong();
        if (mTvPracticeSong != null) {
            mTvPracticeSong.setOnClickListener(view -> onPracticeSongClick(this, view));
        }
    }

    private static final void onBackClick(SongPointListActivity songPointListActivity, View view) {
        songPointListActivity.finish();
    }

    private static final void onVolumeLayoutClick(SongPointListActivity songPointListActivity, View view) {
        ImageView mIvVolume = songPointListActivity.getMIvVolume();
        if (mIvVolume != null) {
            mIvVolume.performClick();
        }
    }

    // Toggles the stored background-music switch and applies it.
    private static final void onVolumeClick(SongPointListActivity songPointListActivity, View view) {
        PreferenceUtils.Companion.getInstance().putBoolean("volume_status",
                !PreferenceUtils.Companion.getInstance().getBoolean("volume_status", true));
        songPointListActivity.initVolume();
    }

    private static final void onPracticeSongClick(SongPointListActivity songPointListActivity, View view) {
        songPointListActivity.performClick(songPointListActivity.mAllSongsModel, false);
    }

    private final void initVolume() {
        String songBgm;
        SongsModel songsModel = this.pointModel;
        CharSequence charSequence = null;
        if (songsModel == null) {
            songBgm = null;
        } else {
            songBgm = songsModel.getSongBgm();
        }
        if (songBgm == null || songBgm.length() == 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.cl_volume);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
        } else {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.cl_volume);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.VISIBLE);
            }
            if (PreferenceUtils.Companion.getInstance().getBoolean("volume_status", true)) {
                ImageView mIvVolume = getMIvVolume();
                if (mIvVolume != null) {
                    mIvVolume.setImageResource(R.mipmap.ic_volume_on);
                }
                if (songsModel != null) {
                    charSequence = songsModel.getSongBgm();
                }
                if (charSequence == null || charSequence.length() == 0) {
                    MediaPlayer mediaPlayer = this.mMediaPlay;
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        return;
                    }
                    return;
                }
                MediaPlayer mediaPlayer = this.mMediaPlay;
                if (!(mediaPlayer != null && mediaPlayer.isPlaying())) {
                    // A player paused by turning the music off is released before it is replaced.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    this.mMediaPlay = MediaPlayerUtil.INSTANCE.createPlayer(charSequence.toString());
                    if (this.mMediaPlay != null) {
                        this.mMediaPlay.setLooping(true);
                    }
                }
            } else {
                ImageView mIvVolume = getMIvVolume();
                if (mIvVolume != null) {
                    mIvVolume.setImageResource(R.mipmap.ic_volume_off);
                }
                MediaPlayer mediaPlayer = this.mMediaPlay;
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
        }
    }

    @Override
    public void initData() {
        Map linkedHashMap = new LinkedHashMap();
        SongsModel songsModel = this.pointModel;
        linkedHashMap.put("songId", String.valueOf(songsModel == null ? null : Integer.valueOf(songsModel.getSongId())));
        EasyHttp.post(this).json(linkedHashMap).api(new GetSongsPointApi())
                .request(new HttpCallback<HttpData<List<SongsPointListModel>>>(this) {
            @Override
            public void onFail(@Nullable Exception e) {
                super.onFail(e);
                SongPointListActivity.this.toast("network failed");
            }

            @Override
            public void onSucceed(@NotNull HttpData<List<SongsPointListModel>> data) {
                List<SongsPointListModel> list = data.getData();
                if (list != null) {
                    if (list.isEmpty()) {
                        SongPointListActivity.this.finish();
                        return;
                    }
                    SongsPointListModel model = list.get(0);
                    TextView mTvTitle = getMTvTitle();
                    if (mTvTitle != null) {
                        mTvTitle.setText(model.getSongName());
                    }
                    TextView mTvGem = getMTvGem();
                    if (mTvGem != null) {
                        mTvGem.setText(String.valueOf(model.getGemstone()));
                    }
                    // A single point is opened directly and this screen closes.
                    if (list.size() == 1) {
                        performClick(model, true);
                        return;
                    }
                    // The point flagged with songFlag 1 is the whole-song practice entry.
                    for (SongsPointListModel item : list) {
                        if (item.getSongFlag() == 1) {
                            mAllSongsModel = item;
                            break;
                        }
                    }
                    mPointList.clear();
                    mPointList.addAll(list);
                    if (mAllSongsModel != null) {
                        mPointList.remove(mAllSongsModel);
                        TextView mTvPracticeSong = getMTvPracticeSong();
                        if (mTvPracticeSong != null) {
                            mTvPracticeSong.setVisibility(View.VISIBLE);
                        }
                    } else {
                        TextView mTvPracticeSong = getMTvPracticeSong();
                        if (mTvPracticeSong != null) {
                            mTvPracticeSong.setVisibility(View.GONE);
                        }
                    }
                    SongPointAdapter adapter = getMAdapter();
                    if (adapter == null) {
                        return;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private final void performClick(SongsPointListModel songsPointListModel, boolean isFinish) {
        if (songsPointListModel == null) {
            toast("course is lock");
            return;
        }
        int pointType = songsPointListModel.getPointType();
        if (pointType == 3) {
            ClassActivity classActivity = this.mClassActivity;
            if (classActivity != null) {
                classActivity.finish();
            }
            performVideo(songsPointListModel, isFinish);
            return;
        }
        if (!(pointType == 4 || pointType == 1 || pointType == 2)) {
            pointType = 1;
        }
        this.isBack = true;
        ClassActivity classActivity = this.mClassActivity;
        if (classActivity != null) {
            if (pointType == 4) {
                if (classActivity != null) {
                    classActivity.loadPage(ClassActivity.Companion.getPracticeSongUrl(songsPointListModel.getId(), songsPointListModel.getPointType()), songsPointListModel.getPointType());
                }
            } else if (classActivity != null) {
                classActivity.loadPage(ClassActivity.Companion.getClassUrl(songsPointListModel.getId(), songsPointListModel.getPointType(), false), songsPointListModel.getPointType());
            }
        } else {
            ClassActivity.Companion.start(this, pointType == 4 ? ClassActivity.Companion.getPracticeSongUrl(songsPointListModel.getId(), pointType) : ClassActivity.Companion.getClassUrl(songsPointListModel.getId(), pointType, false), pointType, songsPointListModel.getResources());
        }
        ClassActivity.Companion.registerNextCallBack(new ClassActivity.NextCallBack() {
            @Override
            public void onLessonFinished(@NotNull ClassActivity activity) {
                SongPointListActivity.this.finish();
            }

            // Moves on to the next point of the list, or closes both screens after the last one.
            @Override
            public void onPointFinished(@NotNull ClassActivity activity) {
                mClassActivity = activity;
                mCurIndex = mCurIndex + 1;
                if (mCurIndex >= mPointList.size()) {
                    activity.finish();
                    SongPointListActivity.this.finish();
                } else {
                    SongsPointListModel model = mPointList.get(mCurIndex);
                    model.setLock(0);
                    performClick(model, false);
                }
            }

            @Override
            public void onDestroy() {
                mClassActivity = null;
            }
        });
        if (isFinish) {
            finish();
        }
    }

    private final void performVideo(SongsPointListModel songsPointListModel, boolean isFinish) {
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("pointId", String.valueOf(songsPointListModel.getId()));
        EasyHttp.post(this).json(linkedHashMap).api(new GetResourceApi())
                .request(new HttpCallback<HttpData<List<ResourceModel>>>(this) {
            @Override
            public void onFail(@Nullable Exception e) {
                super.onFail(e);
                String message = "get resource failed!";
                if (e != null) {
                    String errorMessage = e.getMessage();
                    if (errorMessage != null) {
                        message = errorMessage;
                    }
                }
                SongPointListActivity.this.toast(message);
            }

            @Override
            public void onSucceed(@NotNull HttpData<List<ResourceModel>> data) {
                if (data.getData() != null && !data.getData().isEmpty()) {
                    ResourceModel model = data.getData().get(0);
                    if (model.getVideoId() != 0) {
                        String videoPath = model.getVideoPath();
                        if (!(videoPath == null || StringsKt.isBlank(videoPath))) {
                            startTime = System.currentTimeMillis();
                            PlayerActivity.setCallback(new VideoPlayCallback(
                                    SongPointListActivity.this, songsPointListModel, model, isFinish));
                            isBack = true;
                            PlayerActivity.start(SongPointListActivity.this, data.getData());
                            return;
                        }
                    }
                }
                SongPointListActivity.this.toast("get resource failed!");
            }
        });
    }

    private final void uploadTaskStatus(SongsPointListModel songsPointListModel, ResourceModel resourceModel, boolean isSkip, long duration) {
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("pointId", String.valueOf(resourceModel.getPointId()));
        linkedHashMap.put("practiceStar", "0");
        linkedHashMap.put("practiceTime", String.valueOf(duration));
        linkedHashMap.put("resourceType", "3");
        linkedHashMap.put("gemstone", String.valueOf(songsPointListModel.getGemstone()));
        linkedHashMap.put("score", "0");
        linkedHashMap.put("experience", "0");
        linkedHashMap.put("resourceId", String.valueOf(resourceModel.getVideoId()));
        linkedHashMap.put("status", "1");
        linkedHashMap.put("tryTimes", "1");
        EasyHttp.post(this).json(linkedHashMap).api(new SavePracticeApi())
                .request(new HttpCallback<HttpData<String>>(this) {
            @Override
            public void onSucceed(@NotNull HttpData<String> data) {
                initData();
            }
        });
    }

    // Accessors used by VideoPlayCallback.
    public static final long getStartTime(SongPointListActivity activity) {
        return activity.startTime;
    }

    public static final void uploadTaskStatusFor(SongPointListActivity activity, SongsPointListModel model,
            ResourceModel resourceModel, boolean isSkip, long duration) {
        activity.uploadTaskStatus(model, resourceModel, isSkip, duration);
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayer mediaPlayer = this.mMediaPlay;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            this.isPause = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        timber.log.Timber.d("resume%s", String.valueOf(this.isBack));
        if (this.isBack) {
            this.isBack = false;
            initData();
        }
        if (this.isPause) {
            this.isPause = false;
            MediaPlayer mediaPlayer = this.mMediaPlay;
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaPlayer mediaPlayer = this.mMediaPlay;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        ClassActivity.Companion.registerNextCallBack(null);
    }

    @Nullable
    public final SongPointAdapter getMAdapter() {
        return this.mAdapter;
    }

    public final void setMAdapter(@Nullable SongPointAdapter songPointAdapter) {
        this.mAdapter = songPointAdapter;
    }

    public final boolean isPause() {
        return this.isPause;
    }

    public final void setPause(boolean isPause) {
        this.isPause = isPause;
    }

    @Metadata(d1 = "\0\u0019\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\b\u0010\u0006\u001a\u00020\u0003H\u0016J\b\u0010\u0007\u001a\u00020\u0003H\u0016\u00a8\u0006\b", d2 = {"com/draveria/android/ui/activity/SongPointListActivity$performVideo$1$onSucceed$1", "Lcom/draveria/android/ui/activity/PlayerActivity$IVideoCallBack;", "onComplete", "", "isSkip", "", "onDestroy", "onNext", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    static final class VideoPlayCallback implements PlayerActivity.PlayerCallback {
        public final SongPointListActivity activity;
        public final SongsPointListModel model;
        public final ResourceModel resource;
        public final boolean isFinish;

        VideoPlayCallback(SongPointListActivity songPointListActivity, SongsPointListModel songsPointListModel, ResourceModel resourceModel, boolean isFinish) {
            this.activity = songPointListActivity;
            this.model = songsPointListModel;
            this.resource = resourceModel;
            this.isFinish = isFinish;
        }

        @Override
        public void onNext() {
        }

        // Reports the watched video with the elapsed time in seconds.
        @Override
        public void onFinished(boolean isSkip) {
            Log.i("dqq1", "pointlist onComplete");
            long duration = (System.currentTimeMillis() - SongPointListActivity.getStartTime(this.activity)) / 1000;
            SongPointListActivity.uploadTaskStatusFor(this.activity, this.model, this.resource, isSkip, duration);
        }

        @Override
        public void onDestroy() {
            if (this.isFinish) {
                this.activity.finish();
            }
        }
    }
}
