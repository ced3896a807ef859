package com.draveria.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.SongsModel;

import java.util.ArrayList;
import java.util.List;

import app.image.glide.ImageLoader;
import app.ui.binding.SongSheetListItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 系列详情页的歌曲列表（SeriesDetailActivity，竖向，在 NestedScrollView 里）。
 * <p>
 * Each row shows its number (position + 1), cover, name, author, a free tag for free songs,
 * one star per difficulty level and a favourite mark for songs in the favourites. A click on a
 * row calls the click function with its song.
 * <p>
 * The list passed in is kept as is, not copied: the activity clears/addAlls it for page 1 and
 * calls notifyDataSetChanged, and for later pages calls {@link #addData(List)}, which appends
 * to that same list.
 */
public final class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.ViewHolder> {

    /** Upper bound on the difficulty stars drawn in one row. */
    private static final int MAX_DIFFICULTY_STARS = 5;

    @NonNull
    private final List<SongsModel> songList;
    @Nullable
    private final Function1<SongsModel, Unit> onItemClick;

    public SongListAdapter(@Nullable List<SongsModel> songList,
            @Nullable Function1<SongsModel, Unit> onItemClick) {
        this.songList = songList != null ? songList : new ArrayList<>();
        this.onItemClick = onItemClick;
    }

    /**
     * Appends a page of songs to the list given to the constructor (the caller's own list) and
     * notifies the inserted range.
     */
    public void addData(@Nullable List<SongsModel> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = songList.size();
        songList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public int getItemCount() {
        return songList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SongSheetListItemBinding binding = SongSheetListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SongsModel model = songList.get(position);
        SongSheetListItemBinding binding = holder.binding;

        binding.tvNumber.setText(String.valueOf(position + 1));
        ImageLoader.with(binding.ivCover.getContext()).load(model.getSongCover()).into(binding.ivCover);
        binding.tvTitle.setText(model.getSongName());
        String author = model.getSongAuthor();
        binding.tvSubtitle.setText(author);
        binding.tvSubtitle.setVisibility(TextUtils.isEmpty(author) ? View.GONE : View.VISIBLE);
        binding.tvFree.setVisibility(model.getHasFree() == 1 ? View.VISIBLE : View.GONE);
        bindDifficulty(binding.llDifficulty, model.getSongDifficulty());

        // 已收藏的歌曲显示收藏标记（此列表没有收藏操作）
        boolean favorite = model.getHasFavorite() == 1;
        binding.ivFavorite.setSelected(favorite);
        binding.ivFavorite.setImageResource(favorite
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        binding.flFavorite.setVisibility(favorite ? View.VISIBLE : View.GONE);

        binding.getRoot().setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= songList.size()
                    || onItemClick == null) {
                return;
            }
            onItemClick.invoke(songList.get(adapterPosition));
        });
    }

    /** Keeps one star ImageView per difficulty level in the row, reusing the ones already there. */
    private static void bindDifficulty(@NonNull LinearLayout row, int difficulty) {
        int stars = Math.max(0, Math.min(MAX_DIFFICULTY_STARS, difficulty));
        while (row.getChildCount() > stars) {
            row.removeViewAt(row.getChildCount() - 1);
        }
        while (row.getChildCount() < stars) {
            ImageView star = new ImageView(row.getContext());
            star.setImageResource(android.R.drawable.star_on);
            row.addView(star, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        row.setVisibility(stars > 0 ? View.VISIBLE : View.GONE);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final SongSheetListItemBinding binding;

        ViewHolder(@NonNull SongSheetListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
