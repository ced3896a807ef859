/*
 * Binds each CourseModel of a caller-owned list to a card view and reports taps by adapter
 * position. getItemCount and onBindViewHolder read the same list reference, so the caller's
 * changes show once it notifies the adapter. Each bind sets every field of the card, including the
 * visibility of the subtitle and arrow, so a recycled card keeps nothing from an earlier course.
 */
package com.draveria.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.image.glide.ImageLoader;
import app.ui.binding.CourseCardBinding;

/**
 * 首页课程卡片列表（MainActivity，竖向列表）。
 * <p>
 * Each card shows the lesson cover, title, subtitle, gemstones and progress (finished parts out
 * of all parts); the go arrow shows only for an unlocked lesson. A click on the card reports its
 * adapter position.
 * <p>
 * The list passed in is kept as is, not copied: MainActivity clears/addAlls it and calls
 * notifyDataSetChanged.
 */
public final class CourseCardAdapter extends RecyclerView.Adapter<CourseCardAdapter.ViewHolder> {

    @NonNull
    private final Context context;
    @NonNull
    private final List<CourseModel> courseList;
    @Nullable
    private final OnItemClickListener listener;

    public CourseCardAdapter(@NonNull Context context, @Nullable List<CourseModel> courseList,
            @Nullable OnItemClickListener listener) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing. That
        // list is private, so nothing outside can ever fill it.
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
        CourseCardBinding binding = CourseCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseModel model = courseList.get(position);
        CourseCardBinding binding = holder.binding;

        binding.courseTitle.setText(model.getLessonTitle());
        String subtitle = model.getLessonSubTitle();
        binding.courseDescription.setText(subtitle);
        // An empty or null subtitle hides the line, and a later bind with text shows it again on a
        // recycled card.
        binding.courseDescription.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        ImageLoader.with(context).load(model.getLessonCover()).into(binding.courseCover);

        binding.gemCount.setText(String.valueOf(model.getGemstone()));

        // Example: finishNum 3 and totalNum 8 show as 3/8; no percentage is computed.
        binding.progressText.setText(model.getFinishNum() + "/" + model.getTotalNum());

        // 未锁定的课程才显示进入箭头
        binding.goIcon.setVisibility(model.getLock() == 1 ? View.GONE : View.VISIBLE);

        // The listener is reset on every bind, and the position is read at tap time, so a moved
        // item reports its current index. Taps during removal, or with no listener set, are
        // ignored.
        binding.getRoot().setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            listener.onItemClick(adapterPosition);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final CourseCardBinding binding;

        ViewHolder(@NonNull CourseCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
