package com.draveria.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.SongsModel;

import java.util.ArrayList;
import java.util.List;

import app.image.glide.ImageLoader;
import app.ui.binding.SongsItemBinding;

/**
 * 曲库歌曲横向列表（ChineseSongsFragment）。
 * <p>
 * Each item shows the cover, name, author (or, without one, the song's group name), the
 * gemstones and the favourite state (hasFavorite == 1). A click on the favourite icon calls
 * {@link OnSongActionListener#onFavoriteClick(int)}, a click elsewhere on the item
 * {@link OnSongActionListener#onItemClick(int)}, both with the adapter position. The fragment
 * flips hasFavorite itself and calls notifyItemChanged.
 * <p>
 * The list passed in is kept as is, not copied: the fragment clears/adds to it and calls
 * notifyDataSetChanged.
 */
public final class SongsListAdapter extends RecyclerView.Adapter<SongsListAdapter.ViewHolder> {

    @NonNull
    private final Context context;
    @NonNull
    private final List<SongsModel> songList;
    @Nullable
    private final OnSongActionListener listener;

    public SongsListAdapter(@NonNull Context context, @Nullable List<SongsModel> songList,
            @Nullable OnSongActionListener listener) {
        this.context = context;
        this.songList = songList != null ? songList : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return songList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SongsItemBinding binding = SongsItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SongsModel model = songList.get(position);
        SongsItemBinding binding = holder.binding;

        ImageLoader.with(context).load(model.getSongCover()).into(binding.ivCover);
        binding.tvTitle.setText(model.getSongName());
        String subtitle = !TextUtils.isEmpty(model.getSongAuthor())
                ? model.getSongAuthor() : model.getSongGroupName();
        binding.tvSubTitle.setText(subtitle);
        binding.tvSubTitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        binding.tvGemNum.setText(String.valueOf(model.getGemstone()));

        // 收藏状态
        boolean favorite = model.getHasFavorite() == 1;
        binding.ivCollection.setSelected(favorite);
        binding.ivCollection.setImageResource(favorite
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);

        binding.ivCollection.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            listener.onFavoriteClick(adapterPosition);
        });
        View.OnClickListener itemClick = v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            listener.onItemClick(adapterPosition);
        };
        // container is the item's root view
        binding.container.setOnClickListener(itemClick);
        binding.vBg.setOnClickListener(itemClick);
    }

    public interface OnSongActionListener {
        void onItemClick(int position);

        void onFavoriteClick(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final SongsItemBinding binding;

        ViewHolder(@NonNull SongsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
