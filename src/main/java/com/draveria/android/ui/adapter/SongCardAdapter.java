/*
 * Fills two-column song cards from SongsModel items. Each card has a cover, a name, an optional
 * author, a difficulty number and a favourite star. Each card has two click targets: the favourite
 * icon and the rest of the card. Both report the adapter position, read when the click happens, to
 * one OnItemClickListener. The adapter never changes a model itself; the favourite state on screen
 * changes only after the listener's owner updates the model and asks for the item to be rebound.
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

import com.draveria.android.model.SongsModel;

import java.util.ArrayList;
import java.util.List;

import app.image.glide.ImageLoader;
import app.ui.binding.ItemSongCardBinding;

/**
 * 首页推荐歌曲网格（MainActivity，两列 GridLayoutManager）。
 * <p>
 * Each card shows the cover, name, author, difficulty and the favourite state
 * (hasFavorite == 1). A click on the favourite icon calls
 * {@link OnItemClickListener#onFavoriteClick(int)}, a click elsewhere on the card
 * {@link OnItemClickListener#onItemClick(int)}, both with the adapter position. MainActivity
 * flips hasFavorite itself and calls notifyItemChanged.
 * <p>
 * The list passed in is kept as is, not copied.
 */
public final class SongCardAdapter extends RecyclerView.Adapter<SongCardAdapter.ViewHolder> {

    @NonNull
    private final Context context;
    @NonNull
    private final List<SongsModel> songList;
    @Nullable
    private final OnItemClickListener listener;

    public SongCardAdapter(@NonNull Context context, @Nullable List<SongsModel> songList,
            @Nullable OnItemClickListener listener) {
        this.context = context;
        // A null list becomes a new empty list, so size and get never need a null check.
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
        ItemSongCardBinding binding = ItemSongCardBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SongsModel model = songList.get(position);
        ItemSongCardBinding binding = holder.binding;

        // Covers load through the context passed to the constructor, not the view's context.
        ImageLoader.with(context).load(model.getSongCover()).into(binding.coverImage);
        binding.nameText.setText(model.getSongName());
        String author = model.getSongAuthor();
        binding.subtitleText.setText(author);
        // The author line is hidden when the author is null or empty, so the layout closes the
        // gap.
        binding.subtitleText.setVisibility(TextUtils.isEmpty(author) ? View.GONE : View.VISIBLE);
        // Difficulty is shown as a plain number: 3 shows as 3, not as stars.
        binding.starCountText.setText(String.valueOf(model.getSongDifficulty()));

        // 收藏状态
        boolean favorite = model.getHasFavorite() == 1;
        // Only a value of exactly 1 counts as a favourite; 0 or any other value draws the off
        // star. The image is also set explicitly, so the icon is correct even without a selector
        // drawable.
        binding.favoriteIcon.setSelected(favorite);
        binding.favoriteIcon.setImageResource(favorite
                ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);

        // The icon has its own listener, so a tap on it calls only onFavoriteClick; a clickable
        // child consumes the tap, so it does not also reach the card's listener.
        binding.favoriteIcon.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            listener.onFavoriteClick(adapterPosition);
        });
        // A tap anywhere else on the card goes to onItemClick; while the holder has no position,
        // or when no listener is set, the tap is ignored.
        binding.getRoot().setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            listener.onItemClick(adapterPosition);
        });
    }

    /**
     * Both callbacks receive the adapter position at click time; the implementer maps it to its
     * own list, and after changing hasFavorite must call notifyItemChanged for the star to update.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onFavoriteClick(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final ItemSongCardBinding binding;

        ViewHolder(@NonNull ItemSongCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
