package com.draveria.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.image.glide.ImageLoader;
import app.ui.binding.CourseItemBinding;

/**
 * 课程页的课程列表（CourseFragment，横向 CourseLayoutManager）。
 * <p>
 * A locked lesson (lock == 1) shows the lock icon and hides the unlock views (the group_unlock
 * group with the go arrow and the progress); an unlocked one shows them and hides the lock. The
 * gemstones and the progress text are always filled in. A click on the item reports its adapter
 * position; CourseItemClickListener implements {@link ItemClickListener}.
 * <p>
 * The list passed in is kept as is, not copied: CourseFragment clears/addAlls it and calls
 * notifyDataSetChanged.
 */
public final class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.ViewHolder> {

    @NonNull
    private final FragmentActivity activity;
    @NonNull
    private final List<CourseModel> courseList;
    @Nullable
    private final ItemClickListener listener;

    public CourseListAdapter(@NonNull FragmentActivity activity, @Nullable List<CourseModel> courseList,
            @Nullable ItemClickListener listener) {
        this.activity = activity;
        this.courseList = courseList != null ? courseList : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CourseItemBinding binding = CourseItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseModel model = courseList.get(position);
        CourseItemBinding binding = holder.binding;

        binding.titleText.setText(model.getLessonTitle());
        String subtitle = model.getLessonSubTitle();
        binding.subTitleText.setText(subtitle);
        binding.subTitleText.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        ImageLoader.with(activity).load(model.getLessonCover()).into(binding.background);

        binding.gemText.setText(String.valueOf(model.getGemstone()));
        binding.progressText.setText(model.getFinishNum() + "/" + model.getTotalNum());

        // 锁定：显示锁，隐藏解锁后的视图。The group and the views it is meant to hold are set to
        // the same visibility, so the Group, when it references them, never contradicts them.
        boolean locked = model.getLock() == 1;
        int unlockVisibility = locked ? View.GONE : View.VISIBLE;
        binding.lockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
        binding.unlockGroup.setVisibility(unlockVisibility);
        binding.goIcon.setVisibility(unlockVisibility);
        binding.progressText.setVisibility(unlockVisibility);
        binding.progressView.setVisibility(unlockVisibility);

        binding.getRoot().setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            listener.onItemClick(adapterPosition);
        });
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final CourseItemBinding binding;

        ViewHolder(@NonNull CourseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
