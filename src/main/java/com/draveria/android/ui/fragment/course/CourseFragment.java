package com.draveria.android.ui.fragment.course;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.draveria.android.app.AppActivity;
import com.draveria.android.app.AppFragment;
import com.draveria.android.http.api.GetCourseApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.CourseModel;
import com.draveria.android.model.HomeGuideModel;
import com.draveria.android.model.SeriesModel;
import com.draveria.android.ui.activity.WebActivity;
import com.draveria.android.ui.adapter.CourseListAdapter;
import com.draveria.android.ui.adapter.SeriesListAdapter;
import app.utils.ResUpdater;
import app.utils.WebViewUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Metadata;

import okhttp3.Call;

@Metadata(d1 = {"\0j\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\u0018\0 :2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001:B\u0005\u00a2\u0006\u0002\u0010\u0003J\u000e\u0010.\u001a\u00020/2\u0006\u00100\u001a\u000201J\b\u00102\u001a\u00020&H\u0014J\b\u00103\u001a\u00020/H\u0014J\b\u00104\u001a\u00020/H\u0014J\b\u00105\u001a\u00020\u0005H\u0016J\b\u00106\u001a\u00020/H\u0016J\u0010\u00107\u001a\u00020/2\u0006\u00108\u001a\u00020\u0005H\u0016J\b\u00109\u001a\u00020/H\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001d\u0010\b\u001a\u0004\u0018\u00010\t8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\r\u001a\u0004\b\n\u0010\u000bR\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0017\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00120\u0011\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014R\u000e\u0010\u0015\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001d\u0010\u0016\u001a\u0004\u0018\u00010\u00178BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001a\u0010\r\u001a\u0004\b\u0018\u0010\u0019R\u001d\u0010\u001b\u001a\u0004\u0018\u00010\u00178BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001d\u0010\r\u001a\u0004\b\u001c\u0010\u0019R\u0010\u0010\u001e\u001a\u0004\u0018\u00010\u001fX\u0082\u000e\u00a2\u0006\u0002\n\0R \u0010 \u001a\b\u0012\u0004\u0012\u00020!0\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010\u0014\"\u0004\b#\u0010$R\u000e\u0010%\u001a\u00020&X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001d\u0010'\u001a\u0004\u0018\u00010(8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b+\u0010\r\u001a\u0004\b)\u0010*R\u000e\u0010,\u001a\u00020-X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006;"}, d2 = {"Lcom/draveria/android/ui/fragment/course/CourseFragment;", "Lcom/draveria/android/app/AppFragment;", "Lcom/draveria/android/app/AppActivity;", "()V", "isFirst", "", "isLoadResultSuccess", "isRequest", "ivActivity", "Landroid/widget/ImageView;", "getIvActivity", "()Landroid/widget/ImageView;", "ivActivity$delegate", "Lkotlin/Lazy;", "mCourseAdapter", "Lcom/draveria/android/ui/adapter/CourseListAdapter;", "mCourseList", "", "Lcom/draveria/android/model/CourseModel;", "getMCourseList", "()Ljava/util/List;", "mIsCheckScroll", "mRecyclerView", "Landroidx/recyclerview/widget/RecyclerView;", "getMRecyclerView", "()Landroidx/recyclerview/widget/RecyclerView;", "mRecyclerView$delegate", "mSeries", "getMSeries", "mSeries$delegate", "mSeriesAdapter", "Lcom/draveria/android/ui/adapter/SeriesListAdapter;", "mSeriesList", "Lcom/draveria/android/model/SeriesModel;", "getMSeriesList", "setMSeriesList", "(Ljava/util/List;)V", "pos", "", "tvTitle", "Landroid/widget/TextView;", "getTvTitle", "()Landroid/widget/TextView;", "tvTitle$delegate", "webViewUtil", "Lcom/draveria/android/utils/WebViewUtil;", "checkActivity", "", "model", "Lcom/draveria/android/model/HomeGuideModel;", "getLayoutId", "initData", "initView", "isNeedShowLoading", "onDestroy", "onHiddenChanged", "hidden", "onResume", "Companion", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class CourseFragment extends AppFragment<AppActivity> {
    @org.jetbrains.annotations.NotNull()
    public static final com.draveria.android.ui.fragment.course.CourseFragment.Companion Companion = new Companion();
    private com.draveria.android.ui.adapter.CourseListAdapter mCourseAdapter;
    private int pos = 0;
    
    private boolean isRequest = false;
    
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<com.draveria.android.model.CourseModel> mCourseList = new ArrayList<>();
    
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy mRecyclerView$delegate;
    @org.jetbrains.annotations.NotNull()
    private java.util.List<com.draveria.android.model.SeriesModel> mSeriesList = new ArrayList<>();
    private com.draveria.android.ui.adapter.SeriesListAdapter mSeriesAdapter;
    
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy mSeries$delegate;
    @org.jetbrains.annotations.NotNull()
    private final WebViewUtil webViewUtil = new WebViewUtil();
    
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy tvTitle$delegate;
    @org.jetbrains.annotations.NotNull()
    private final kotlin.Lazy ivActivity$delegate;
    private volatile boolean isLoadResultSuccess = false;
    private boolean isFirst = true;
    private boolean mIsCheckScroll = true;
    
    public CourseFragment() {
        super();
        mRecyclerView$delegate = LazyKt.lazy(() -> (RecyclerView) findViewById(R.id.rv_course_list));
        mSeries$delegate = LazyKt.lazy(() -> (RecyclerView) findViewById(R.id.rl_series));
        tvTitle$delegate = LazyKt.lazy(() -> (TextView) findViewById(R.id.tv_title));
        ivActivity$delegate = LazyKt.lazy(() -> (ImageView) findViewById(R.id.iv_activity));
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.draveria.android.model.CourseModel> getMCourseList() {
        return mCourseList;
    }
    
    private final androidx.recyclerview.widget.RecyclerView getMRecyclerView() {
        return (RecyclerView) mRecyclerView$delegate.getValue();
    }
    
    private final android.widget.TextView getTvTitle() {
        return (TextView) tvTitle$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.draveria.android.model.SeriesModel> getMSeriesList() {
        return mSeriesList;
    }
    
    public final void setMSeriesList(@org.jetbrains.annotations.NotNull()
    java.util.List<com.draveria.android.model.SeriesModel> list) {
        mSeriesList = list;
    }
    
    private final androidx.recyclerview.widget.RecyclerView getMSeries() {
        return (RecyclerView) mSeries$delegate.getValue();
    }
    
    private final android.widget.ImageView getIvActivity() {
        return (ImageView) ivActivity$delegate.getValue();
    }
    
    public final void checkActivity(@org.jetbrains.annotations.NotNull()
    com.draveria.android.model.HomeGuideModel model) {
        if (model.getShow() == 1) {
            CharSequence activityAppUrl = model.getActivityAppUrl();
            // Only show the entry while a link is set and the show time has not passed (seconds)
            if (activityAppUrl != null && activityAppUrl.length() != 0
                    && model.getShowTime() > System.currentTimeMillis() / 1000) {
                ImageView ivActivity = getIvActivity();
                if (ivActivity != null) {
                    ivActivity.setVisibility(View.VISIBLE);
                }
                ImageView clickView = getIvActivity();
                if (clickView == null) {
                    return;
                }
                clickView.setOnClickListener(it -> openActivityPage(this, model, it));
                return;
            }
        }
        ImageView ivActivity = getIvActivity();
        if (ivActivity != null) {
            ivActivity.setVisibility(View.GONE);
        }
    }
    
    private static final void openActivityPage(com.draveria.android.ui.fragment.course.CourseFragment fragment, com.draveria.android.model.HomeGuideModel model, android.view.View it) {
        WebActivity.Companion companion = WebActivity.Companion;
        Context context = fragment.requireContext();
        companion.start(context, model.getActivityAppUrl(), false);
    }
    
    @java.lang.Override()
    public int getLayoutId() {
        return R.layout.fragment_course_layout;
    }
    
    @java.lang.Override()
    public void initView() {
        RecyclerView recyclerView = getMRecyclerView();
        SeriesListAdapter seriesAdapter = null;
        if (recyclerView != null) {
            FragmentActivity activity = getActivity();
            CourseListAdapter courseAdapter;
            if (activity == null) {
                courseAdapter = null;
            } else {
                recyclerView.setLayoutManager(new CourseLayoutManager(recyclerView, getActivity()));
                courseAdapter = new CourseListAdapter(activity, getMCourseList(),
                        new CourseItemClickListener(recyclerView, this, activity));
            }
            mCourseAdapter = courseAdapter;
            recyclerView.setAdapter(courseAdapter);
        }
        RecyclerView seriesView = getMSeries();
        if (seriesView != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                seriesView.setLayoutManager(new SeriesLayoutManager(seriesView, getActivity()));
                seriesAdapter = new SeriesListAdapter(activity, getMSeriesList(), new SeriesListAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        CourseFragment fragment = CourseFragment.this;
                        fragment.pos = position;
                        int size = fragment.getMSeriesList().size();
                        for (int i = 0; i < size; i++) {
                            fragment.getMSeriesList().get(i).setSelect(i == position);
                        }
                        if (fragment.mSeriesAdapter != null) {
                            fragment.mSeriesAdapter.notifyDataSetChanged();
                        }
                        List<CourseModel> courseLessons = fragment.getMSeriesList().get(position).getCourseLessons();
                        if (courseLessons != null) {
                            fragment.getMCourseList().clear();
                            fragment.getMCourseList().addAll(courseLessons);
                            if (fragment.mCourseAdapter != null) {
                                fragment.mCourseAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
            mSeriesAdapter = seriesAdapter;
            seriesView.setAdapter(seriesAdapter);
        }
    }
    
    @java.lang.Override()
    public boolean isNeedShowLoading() {
        return false;
    }
    
    @java.lang.Override()
    public void initData() {
        if (isRequest) {
            return;
        }
        isRequest = true;
        EasyHttp.get(this)
                .api(new GetCourseApi())
                .request(new HttpCallback<HttpData<List<SeriesModel>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<SeriesModel>> data) {
                        List<SeriesModel> list = data.getData();
                        if (list == null) {
                            return;
                        }
                        CourseFragment fragment = CourseFragment.this;
                        fragment.isLoadResultSuccess = true;
                        fragment.getMSeriesList().clear();
                        fragment.getMSeriesList().addAll(list);
                        int size = fragment.getMSeriesList().size();
                        if (fragment.pos >= size) {
                            // The refreshed list is shorter: select its first series
                            fragment.pos = 0;
                        }
                        for (int i = 0; i < size; i++) {
                            fragment.getMSeriesList().get(i).setSelect(i == fragment.pos);
                        }
                        if (fragment.mSeriesAdapter != null) {
                            fragment.mSeriesAdapter.notifyDataSetChanged();
                        }
                        if (size == 0) {
                            return;
                        }
                        List<CourseModel> courseLessons = fragment.getMSeriesList().get(fragment.pos).getCourseLessons();
                        if (courseLessons == null) {
                            return;
                        }
                        fragment.getMCourseList().clear();
                        fragment.getMCourseList().addAll(courseLessons);
                        if (fragment.mCourseAdapter != null) {
                            fragment.mCourseAdapter.notifyDataSetChanged();
                        }
                        if (fragment.mIsCheckScroll) {
                            // Scroll to the last lesson before the first locked one
                            int target = 0;
                            for (CourseModel model : fragment.getMCourseList()) {
                                if (model.getLock() == 1) {
                                    target--;
                                    break;
                                }
                                target++;
                            }
                            if (target < 0) {
                                target = 0;
                            }
                            RecyclerView recyclerView = fragment.getMRecyclerView();
                            LinearLayoutManager manager = (LinearLayoutManager) (recyclerView == null ? null
                                    : recyclerView.getLayoutManager());
                            if (manager != null) {
                                manager.scrollToPositionWithOffset(target, 0);
                            }
                        }
                        fragment.mIsCheckScroll = false;
                    }

                    @Override
                    public void onEnd(Call call) {
                        super.onEnd(call);
                        CourseFragment.this.isRequest = false;
                    }
                });
    }
    
    @java.lang.Override()
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mCourseList.isEmpty() && !isFirst) {
            initData();
        }
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        Log.e("resume===", String.valueOf(isFirst));
        if (!isFirst) {
            initData();
        }
        isFirst = false;
        webViewUtil.preLoadWebView();
        Looper.myQueue().addIdleHandler(() -> checkResUpdateWhenIdle());
    }
    
    // Runs once when the main thread goes idle; returning false removes the handler
    private static final boolean checkResUpdateWhenIdle() {
        ResUpdater.instance.checkResUpdate();
        return false;
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        webViewUtil.destroy();
    }
    
    @kotlin.Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004\u00a8\u0006\u0005"}, d2 = {"Lcom/draveria/android/ui/fragment/course/CourseFragment$Companion;", "", "()V", "newInstance", "Lcom/draveria/android/ui/fragment/course/CourseFragment;", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull()
        public final com.draveria.android.ui.fragment.course.CourseFragment newInstance() {
            return new CourseFragment();
        }
    }
}
