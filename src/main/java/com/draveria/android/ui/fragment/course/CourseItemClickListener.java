package com.draveria.android.ui.fragment.course;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.LoginManager;
import com.draveria.android.ui.activity.PartListActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u0017\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016\u00a8\u0006\u0006"}, d2 = {"com/draveria/android/ui/fragment/course/CourseFragment$initView$1$1$2", "Lcom/draveria/android/ui/adapter/CourseListAdapter$ItemClickListener;", "onItemClick", "", "position", "", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class CourseItemClickListener implements com.draveria.android.ui.adapter.CourseListAdapter.ItemClickListener {
    public final RecyclerView recyclerView;
    public final CourseFragment fragment;
    public final FragmentActivity activity;
    
    public CourseItemClickListener(RecyclerView recyclerView, CourseFragment fragment, FragmentActivity activity) {
        super();
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.activity = activity;
    }
    
    @java.lang.Override()
    public void onItemClick(int position) {
        MobclickAgent.onEvent(recyclerView.getContext(),
                "course_" + fragment.getMCourseList().get(position).getLessonTitle());
        LoginManager loginManager = LoginManager.INSTANCE;
        if (loginManager.hasLogin()) {
            Intent intent = new Intent(fragment.getActivity(), PartListActivity.class);
            intent.putExtra("data", fragment.getMCourseList().get(position));
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), loginManager.getLoginActivity());
            activity.startActivity(intent);
        }
    }
}
