package com.draveria.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.SongsPointListModel;
import com.zalsavo.miaoyinyue.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.PointLayoutItemBinding;
import app.ui.parts.adapter.GemstoneAdapter;

/**
 * 歌曲知识点横向列表（SongPointListActivity、ChineseSongPointListActivity）。
 * <p>
 * The display follows PointSnakeAdapter without its snake layout and connection lines: the
 * title, a gem row (a GemstoneAdapter with one item per gemstone, hidden at 0), the lock flag
 * (lock == 1), the finished background and flag (pointStatus == 1), and the type icon, the
 * video icon for pointType 3 and the music icon otherwise, each in its finished variant for a
 * finished point. A click on the item reports its adapter position; a locked point is reported
 * too, as in PointSnakeAdapter, and the activity decides.
 * <p>
 * The list passed in is kept as is, not copied: the activities clear/addAll it and call
 * notifyDataSetChanged.
 */
public final class SongPointAdapter extends RecyclerView.Adapter<SongPointAdapter.ViewHolder> {

    @NonNull
    private final Context context;
    /** The part colour, as in PointSnakeAdapter; both callers pass null and nothing draws with it. */
    @Nullable
    private final String partColor;
    @NonNull
    private final List<SongsPointListModel> pointList;
    @Nullable
    private final OnItemClickListener listener;

    public SongPointAdapter(@NonNull Context context, @Nullable String partColor,
            @Nullable List<SongsPointListModel> pointList, @Nullable OnItemClickListener listener) {
        this.context = context;
        this.partColor = partColor;
        this.pointList = pointList != null ? pointList : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return pointList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PointLayoutItemBinding binding = PointLayoutItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SongsPointListModel model = pointList.get(position);
        PointLayoutItemBinding binding = holder.binding;

        binding.titleText.setText(!TextUtils.isEmpty(model.getPointTitle())
                ? model.getPointTitle() : model.getSongName());

        // 宝石
        if (model.getGemstone() > 0) {
            binding.startsList.setLayoutManager(
                    new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.startsList.setAdapter(new GemstoneAdapter(context, model.getGemstone()));
            binding.startsList.setVisibility(View.VISIBLE);
        } else {
            binding.startsList.setVisibility(View.GONE);
        }

        // 锁定标记
        binding.lockFlagImage.setVisibility(model.getLock() == 1 ? View.VISIBLE : View.GONE);

        // 完成状态
        boolean finished = model.getPointStatus() == 1;
        if (finished) {
            binding.bgImage.setImageResource(R.mipmap.bg_point_finish);
            binding.finishFlagImage.setVisibility(View.VISIBLE);
        } else {
            binding.bgImage.setImageResource(R.mipmap.bg_point);
            binding.finishFlagImage.setVisibility(View.GONE);
        }

        // 类型图标：3 是视频，其余是曲子
        int resId;
        if (model.getPointType() == 3) {
            resId = finished ? R.mipmap.ic_point_video_finish : R.mipmap.ic_point_video;
        } else {
            resId = finished ? R.mipmap.ic_point_music_finish : R.mipmap.ic_point_music;
        }
        binding.typeIconImage.setImageResource(resId);

        View.OnClickListener itemClick = v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            listener.onItemClick(adapterPosition);
        };
        binding.bgImage.setOnClickListener(itemClick);
        binding.getRoot().setOnClickListener(itemClick);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final PointLayoutItemBinding binding;

        ViewHolder(@NonNull PointLayoutItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
