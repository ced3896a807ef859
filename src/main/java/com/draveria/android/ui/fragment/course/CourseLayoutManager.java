package com.draveria.android.ui.fragment.course;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u0017\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0012\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005H\u0014\u00a8\u0006\u0006"}, d2 = {"com/draveria/android/ui/fragment/course/CourseFragment$initView$1$1$1", "Landroidx/recyclerview/widget/LinearLayoutManager;", "getExtraLayoutSpace", "", "state", "Landroidx/recyclerview/widget/RecyclerView$State;", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class CourseLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public final RecyclerView recyclerView;
    
    public CourseLayoutManager(RecyclerView recyclerView, FragmentActivity activity) {
        super(activity, RecyclerView.HORIZONTAL, false);
        this.recyclerView = recyclerView;
    }
    
    @java.lang.Override()
    public int getExtraLayoutSpace(@org.jetbrains.annotations.Nullable()
    androidx.recyclerview.widget.RecyclerView.State state) {
        return (int) recyclerView.getResources().getDimension(R.dimen.dp_500);
    }
}
