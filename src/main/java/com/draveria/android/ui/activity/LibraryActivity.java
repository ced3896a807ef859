/*
 * Shows a music library screen with two category tabs, 1 and 2; the selected tab fills a
 * three-column grid of series and a two-column grid of song groups. Results are cached per
 * category in four lists, so switching tabs first shows the cache and fetches series only when
 * that tab's series list is empty. A successful series fetch for the visible tab then loads the
 * groups of its first series. Both fetch methods share the isLoading flag, so a call made while a
 * request is running returns without sending, and fetchSelectedSeriesIfMissing catches up a tab
 * that was selected meanwhile. Tapping a series or group opens its detail screen.
 */
package com.draveria.android.ui.activity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import timber.log.Timber;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.app.AppActivity;
import com.draveria.android.ui.adapter.MusicGroupAdapter;
import com.draveria.android.ui.adapter.MusicSeriesAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.http.api.GetSongGroupsApi;
import com.draveria.android.http.api.GetSongSeriesListApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.SongGroupModel;
import com.draveria.android.model.SongsCategoryModel;
import com.draveria.android.model.SongsListModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 音乐库页面
 */
public final class LibraryActivity extends AppActivity {
    
    /**
     * Single guard for both series and group requests; written only by showLoading, so it becomes
     * true when a request is sent and false when its callback starts.
     */
    private boolean isLoading = false;
    private android.widget.ImageView ivBack;
    private android.widget.TextView tvClassical;
    private android.widget.TextView tvPopular;
    private android.widget.ProgressBar pbLoading;
    private android.widget.LinearLayout llContent;
    private android.widget.LinearLayout llError;
    private android.widget.TextView tvErrorMessage;
    private android.widget.TextView tvRetry;
    private androidx.recyclerview.widget.RecyclerView rvSeries;
    private androidx.recyclerview.widget.RecyclerView rvGroups;
    private android.widget.TextView tvGroupsTitle;
    private android.widget.TextView tvViewAllGroups;
    
    // 适配器
    private com.draveria.android.ui.adapter.MusicSeriesAdapter seriesAdapter;
    private com.draveria.android.ui.adapter.MusicGroupAdapter groupsAdapter;
    
    // 数据
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<com.draveria.android.model.SongsCategoryModel> classicalSeries = new ArrayList<>();
    /**
     * The series and group lists here are per-category caches; the callbacks clear and refill
     * them, and selectCategory hands them to the adapters.
     */
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<com.draveria.android.model.SongsCategoryModel> popularSeries = new ArrayList<>();
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<com.draveria.android.model.SongsListModel> classicalGroups = new ArrayList<>();
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<com.draveria.android.model.SongsListModel> popularGroups = new ArrayList<>();
    
    // 当前选中的分类
    private int currentCategory = 1; // 1=古典乐, 2=流行乐
    /**
     * Starts at -1 and takes the first series' ID when a series fetch for the visible tab succeeds
     * with a non-empty list.
     */
    private int selectedSeriesId = -1; // 当前选中的系列ID
    @org.jetbrains.annotations.NotNull()
    public static final com.draveria.android.ui.activity.LibraryActivity.Companion Companion = new Companion();
    
    public LibraryActivity() {
        super();
    }
    
    @java.lang.Override()
    public int getLayoutId() {
        return R.layout.activity_library;
    }
    
    @java.lang.Override()
    public void initData() {
        // Each call passes the isLoading guard, so category 2 is sent here only if the category 1
        // request is no longer loading; otherwise it can be requested later through
        // fetchSelectedSeriesIfMissing once tab 2 is selected.
        fetchSongSeriesList(1);
        fetchSongSeriesList(2);
    }
    
    @java.lang.Override()
    public void initView() {
        // requireNonNull makes a view ID missing from activity_library fail here with a
        // NullPointerException instead of at first use.
        ivBack = Objects.requireNonNull(findViewById(R.id.iv_back));
        tvClassical = Objects.requireNonNull(findViewById(R.id.tv_classical));
        tvPopular = Objects.requireNonNull(findViewById(R.id.tv_popular));
        pbLoading = Objects.requireNonNull(findViewById(R.id.pb_loading));
        llContent = Objects.requireNonNull(findViewById(R.id.ll_content));
        llError = Objects.requireNonNull(findViewById(R.id.ll_error));
        tvErrorMessage = Objects.requireNonNull(findViewById(R.id.tv_error_message));
        tvRetry = Objects.requireNonNull(findViewById(R.id.tv_retry));
        rvSeries = Objects.requireNonNull(findViewById(R.id.rv_series));
        rvGroups = Objects.requireNonNull(findViewById(R.id.rv_groups));
        tvGroupsTitle = Objects.requireNonNull(findViewById(R.id.tv_groups_title));
        tvViewAllGroups = Objects.requireNonNull(findViewById(R.id.tv_view_all_groups));
        // The adapters must exist before selectCategory(1), which hands them the cached lists and
        // may start the first series request.
        setupRecyclerViews();
        setupClickListeners();
        selectCategory(1);
    }
    
    /**
     * 设置RecyclerView
     */
    private final void setupRecyclerViews() {
        rvSeries.setLayoutManager(new GridLayoutManager(this, 3));
        rvSeries.setBackgroundColor(Color.parseColor("#20FF0000"));
        // Both adapters start empty and receive lists through selectCategory and the fetch
        // callbacks.
        seriesAdapter = new MusicSeriesAdapter(new ArrayList<>(), new SeriesSelectListener());
        rvSeries.setAdapter(seriesAdapter);
        rvGroups.setLayoutManager(new GridLayoutManager(this, 2));
        groupsAdapter = new MusicGroupAdapter(new ArrayList<>(), new GroupSelectListener(), false);
        rvGroups.setAdapter(groupsAdapter);
    }
    
    /**
     * 设置点击事件
     */
    private final void setupClickListeners() {
        ivBack.setOnClickListener(view -> finish());
        tvClassical.setOnClickListener(view -> selectCategory(1));
        tvPopular.setOnClickListener(view -> selectCategory(2));
        tvRetry.setOnClickListener(view -> retryLoading());
        tvViewAllGroups.setOnClickListener(view -> openAllGroupsPage());
    }
    
    /**
     * 选择分类（1=古典乐, 2=流行乐）
     */
    private final void selectCategory(int category) {
        // Set before the tabs and adapters change so callbacks still running compare against the
        // new tab; switching to 2 while a category 1 series request runs makes that response fill
        // classicalSeries without touching the grid.
        currentCategory = category;
        updateCategoryTabs();
        List<SongsCategoryModel> seriesList;
        if (category == 1) {
            seriesList = classicalSeries;
        } else {
            seriesList = popularSeries;
        }
        seriesAdapter.setSeriesList(seriesList);
        // Groups come only from the cache here; they are fetched after a series fetch for this tab
        // succeeds.
        List<SongsListModel> groupList = category == 1 ? classicalGroups : popularGroups;
        groupsAdapter.setGroupList(groupList);
        // A non-empty cache is shown as is with no refresh; an empty one triggers a fetch, which
        // returns without sending if another request is loading.
        if (seriesList.isEmpty()) {
            fetchSongSeriesList(category);
        }
    }
    
    /**
     * 更新分类标签样式
     */
    private final void updateCategoryTabs() {
        // Both states come from the same value, so exactly one tab is selected when
        // currentCategory is 1 or 2, and neither for any other value.
        tvClassical.setSelected(currentCategory == 1);
        tvPopular.setSelected(currentCategory == 2);
    }
    
    /**
     * A tab chosen while a request for another one ran found the guard set: its series are fetched
     * once that request has ended.
     */
    private void fetchSelectedSeriesIfMissing(int askedCategory) {
        // Example: tab 2 is tapped while category 1 series load, and fetch(2) is stopped by the
        // guard. When the category 1 request ends, askedCategory is 1, currentCategory is 2 and
        // popularSeries is empty, so series for 2 are requested now. Nothing happens if the asking
        // category is still selected or the selected tab already has series.
        if (currentCategory != askedCategory && (currentCategory == 1 ? classicalSeries : popularSeries).isEmpty()) {
            fetchSongSeriesList(currentCategory);
        }
    }

    /**
     * 通过分类ID获取系列列表
     */
    private final void fetchSongSeriesList(int categoryId) {
        // A request of either kind in flight makes this return without sending anything.
        if (isLoading) {
            return;
        }
        // Sets isLoading and swaps the content for the progress bar until a callback clears it.
        showLoading(true);
        // The body is JSON with the single key categoryId, its value sent as a string.
        Map map = new LinkedHashMap<>();
        map.put("categoryId", String.valueOf(categoryId));
        EasyHttp.post(this).json(map).api(new GetSongSeriesListApi())
                .request(new HttpCallback<HttpData<List<SongsCategoryModel>>>(this) {
            @java.lang.Override()
            public void onFail(@org.jetbrains.annotations.Nullable() java.lang.Exception e) {
                // showLoading(false) hides the error layout, so it must run before showError shows
                // it; it also clears isLoading so a retry can send.
                showLoading(false);
                // The message is a fixed prefix plus the exception message, or the text null when
                // e or its message is null.
                showError("\u52a0\u8f7d\u7cfb\u5217\u5931\u8d25: " + (e == null ? null : e.getMessage()));
            }

            @java.lang.Override()
            public void onSucceed(@org.jetbrains.annotations.NotNull() HttpData<List<SongsCategoryModel>> result) {
                // Cleared first so the fetchSongGroups call below passes the guard.
                showLoading(false);
                List<SongsCategoryModel> list = result.getData();
                // A null data field leaves the cache and grid unchanged; an empty list still
                // clears the cache.
                if (list != null) {
                    List<SongsCategoryModel> target;
                    // Any categoryId other than 1 is stored as popular, matching selectCategory's
                    // choice.
                    if (categoryId == 1) {
                        classicalSeries.clear();
                        target = classicalSeries;
                    } else {
                        popularSeries.clear();
                        target = popularSeries;
                    }
                    target.addAll(list);
                    // The response is cached even when another tab is now selected, but reaches
                    // the grid and starts group loading only if its category is still current.
                    if (currentCategory == categoryId) {
                        Timber.d("\u66f4\u65b0\u7cfb\u5217\u6570\u636e\uff0c\u6570\u91cf: " + list.size());
                        seriesAdapter.setSeriesList(list);
                        // The groups shown below the series are those of the first series.
                        if (!list.isEmpty()) {
                            selectedSeriesId = list.get(0).getSongSeriesId();
                            fetchSongGroups(selectedSeriesId);
                        }
                    }
                }
                // Runs after every successful response, whether or not data was present.
                fetchSelectedSeriesIfMissing(categoryId);
            }
        });
    }
    
    /**
     * 通过系列ID获取曲集列表
     */
    private final void fetchSongGroups(int seriesId) {
        if (isLoading) {
            return;
        }
        showLoading(true);
        // A final copy is needed inside the callback, while currentCategory itself may change
        // before the response.
        final int category = currentCategory;
        Map map = new LinkedHashMap<>();
        // The body key is songSeriesId with the ID as a string; callers pass the first series of
        // the visible tab.
        map.put("songSeriesId", String.valueOf(seriesId));
        EasyHttp.post(this).json(map).api(new GetSongGroupsApi())
                .request(new HttpCallback<HttpData<List<SongGroupModel>>>(this) {
            @java.lang.Override()
            public void onFail(@org.jetbrains.annotations.Nullable() java.lang.Exception e) {
                showLoading(false);
                showError("\u52a0\u8f7d\u66f2\u96c6\u5931\u8d25: " + (e == null ? null : e.getMessage()));
            }

            @java.lang.Override()
            public void onSucceed(@org.jetbrains.annotations.NotNull() HttpData<List<SongGroupModel>> result) {
                showLoading(false);
                List<SongGroupModel> data = result.getData();
                if (data != null) {
                    // Each server group becomes one SongsListModel for the adapter, keeping the
                    // server's order and count.
                    ArrayList<SongsListModel> list = new ArrayList<>(data.size());
                    for (SongGroupModel model : data) {
                        // 其余字段留空
                        list.add(new SongsListModel(model.getSongSeriesId(), model.getSongGroupId(),
                                model.getSongGroupName(), model.getSongGroupCover(), model.getSongGroupInfo(),
                                model.getSongGroupTitle(), model.getSongGroupSubTitle(), null, null, null, null));
                    }
                    List<SongsListModel> target;
                    // Groups are filed under the category selected when the request was sent, and
                    // shown only while it is still selected.
                    if (category == 1) {
                        classicalGroups.clear();
                        target = classicalGroups;
                    } else {
                        popularGroups.clear();
                        target = popularGroups;
                    }
                    target.addAll(list);
                    if (currentCategory == category) {
                        groupsAdapter.setGroupList(list);
                    }
                }
                // Ends with the same catch-up as the series fetch, keyed to the category captured
                // at send time.
                fetchSelectedSeriesIfMissing(category);
            }
        });
    }
    
    /**
     * 打开音乐曲集详情
     */
    private final void openMusicGroupDetail(com.draveria.android.model.SongsListModel groupModel) {
        Timber.d("\u6253\u5f00\u66f2\u96c6\u8be6\u60c5: " + groupModel.getSongGroupName()
                + ", ID: " + groupModel.getSongGroupId());
        Intent intent = new Intent(this, SongGroupActivity.class);
        // The ID and the name below are passed as extras named groupId and groupName.
        intent.putExtra("groupId", groupModel.getSongGroupId());
        String songsListName = groupModel.getSongsListName();
        // songsListName is preferred and songGroupName is the fallback when it is null.
        intent.putExtra("groupName", songsListName == null ? groupModel.getSongGroupName() : songsListName);
        startActivity(intent);
    }
    
    /**
     * 全部曲集入口，目前仅显示提示
     */
    private final void openAllGroupsPage() {
        toast("\u67e5\u770b\u5168\u90e8\u66f2\u96c6");
    }
    
    /**
     * 加载失败，重试
     */
    private final void retryLoading() {
        // Only the visible tab's series are requested again; on success the first series' groups
        // follow, as in the normal load.
        fetchSongSeriesList(currentCategory);
    }
    
    /**
     * 显示加载状态
     */
    private final void showLoading(boolean show) {
        // The only writer of isLoading, so the guard and the visibility change together; every
        // call also hides the error layout.
        isLoading = show;
        pbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        llContent.setVisibility(show ? View.GONE : View.VISIBLE);
        llError.setVisibility(View.GONE);
    }
    
    /**
     * 显示错误信息
     */
    private final void showError(java.lang.String message) {
        // isLoading is left as is; the onFail callbacks clear it through showLoading first.
        pbLoading.setVisibility(View.GONE);
        llContent.setVisibility(View.GONE);
        llError.setVisibility(View.VISIBLE);
        tvErrorMessage.setText(message);
    }
    
    /**
     * 系列点击：打开系列详情
     */
    private final class SeriesSelectListener implements Function1<SongsCategoryModel, Unit> {
        
        public SeriesSelectListener() {
            super();
        }
        
        @java.lang.Override()
        public Unit invoke(@org.jetbrains.annotations.NotNull()
        com.draveria.android.model.SongsCategoryModel seriesModel) {
            // The tab selected at tap time is passed along with the series model.
            SeriesDetailActivity.Companion.start(LibraryActivity.this, seriesModel, currentCategory);
            return Unit.INSTANCE;
        }
    }
    
    /**
     * 曲集点击：打开曲集详情
     */
    private final class GroupSelectListener implements Function1<SongsListModel, Unit> {
        
        public GroupSelectListener() {
            super();
        }
        
        @java.lang.Override()
        public Unit invoke(@org.jetbrains.annotations.NotNull()
        com.draveria.android.model.SongsListModel groupModel) {
            openMusicGroupDetail(groupModel);
            return Unit.INSTANCE;
        }
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        /**
         * 跳转方法
         */
        public final void start(@org.jetbrains.annotations.NotNull()
        android.content.Context context) {
            // No extras are passed; initView selects tab 1 on its own.
            context.startActivity(new Intent(context, LibraryActivity.class));
        }
    }
}
