/*
 * Binds song-group models into one of two item layouts, chosen once per adapter by the horizontal
 * flag: a grid card, or a numbered row that can mark one item as selected. getItemViewType turns
 * the flag into a view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands off to bindGrid or bindHorizontal by holder class. Both layouts share
 * titleOf, subtitleOf, setTextOrGone and loadCover. Every click goes through onItemClicked, which
 * in the horizontal style moves selectedPosition and refreshes the old and new rows before passing
 * the model to the callback.
 */
package com.draveria.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.SongsListModel;

import java.util.ArrayList;
import java.util.List;

import app.image.glide.ImageLoader;
import app.ui.binding.HorizontalMusicGroupItemBinding;
import app.ui.binding.MusicGroupItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 曲集列表适配器。
 * <p>
 * horizontal 为 false 时是网格卡片（item_music_group），为 true 时是横向条目
 * （item_music_group_horizontal），带序号和选中边框，点击时选中项随之移动。
 * <p>
 * The list passed in is kept as is, not copied: callers clear/addAll it and call
 * notifyDataSetChanged. Only {@link #setGroupList(List)} replaces the reference.
 */
public final class MusicGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every position gets the same view type, so any one adapter inflates only one of the two
     * layouts.
     */
    private static final int TYPE_GRID = 0;
    private static final int TYPE_HORIZONTAL = 1;

    @NonNull
    private List<SongsListModel> groupList;
    @Nullable
    private final Function1<SongsListModel, Unit> onItemClick;
    private final boolean horizontal;
    /** Selected group in the horizontal style; the first one until the user clicks another. */
    private int selectedPosition = 0;

    public MusicGroupAdapter(@Nullable List<SongsListModel> groupList,
            @Nullable Function1<SongsListModel, Unit> onItemClick, boolean horizontal) {
        // A null list becomes a new empty list, so size and get never need a null check; a
        // non-null list stays the caller's own object.
        this.groupList = groupList != null ? groupList : new ArrayList<>();
        this.onItemClick = onItemClick;
        this.horizontal = horizontal;
    }

    /**
     * Shows the given list. The adapter keeps this list object from now on (it may be the one it
     * already holds), and the selection goes back to the first group.
     */
    public void setGroupList(@Nullable List<SongsListModel> groupList) {
        this.groupList = groupList != null ? groupList : new ArrayList<>();
        // The reset happens before notifyDataSetChanged, so the full rebind draws the first row as
        // selected even if the old index was past the end of the new list.
        this.selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return horizontal ? TYPE_HORIZONTAL : TYPE_GRID;
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HORIZONTAL) {
            return new HorizontalViewHolder(HorizontalMusicGroupItemBinding.inflate(inflater, parent, false));
        }
        return new GridViewHolder(MusicGroupItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SongsListModel model = groupList.get(position);
        // Holders come only from onCreateViewHolder, so the holder class always matches the
        // horizontal flag and the cast in each branch holds.
        if (holder instanceof HorizontalViewHolder) {
            bindHorizontal((HorizontalViewHolder) holder, model, position);
        } else {
            bindGrid((GridViewHolder) holder, model);
        }
        // The listener captures the holder, not the position argument, so a click uses the
        // holder's position at click time rather than the one it was bound at.
        holder.itemView.setOnClickListener(v -> onItemClicked(holder));
    }

    private void bindGrid(GridViewHolder holder, SongsListModel model) {
        MusicGroupItemBinding binding = holder.binding;
        loadCover(binding.ivCover, model.getSongGroupCover());
        binding.tvTitle.setText(titleOf(model));
        setTextOrGone(binding.tvSubtitle, subtitleOf(model));
        // SongsListModel has no free flag and no gemstone count, so these stay hidden.
        binding.tvFreeTag.setVisibility(View.GONE);
        binding.llGemstone.setVisibility(View.GONE);
    }

    private void bindHorizontal(HorizontalViewHolder holder, SongsListModel model, int position) {
        HorizontalMusicGroupItemBinding binding = holder.binding;
        // Selection is stored as an index, so when the caller changes the list in place without
        // setGroupList, the mark stays on the same position even if a different group is now
        // there.
        boolean selected = position == selectedPosition;
        loadCover(binding.ivCover, model.getSongGroupCover());
        // Numbers are one-based: position 0 shows 1, position 9 shows 10.
        binding.tvNumber.setText(String.valueOf(position + 1));
        binding.tvTitle.setText(titleOf(model));
        setTextOrGone(binding.tvSubtitle, subtitleOf(model));
        binding.vBackground.setSelected(selected);
        // INVISIBLE, unlike GONE, keeps the border's space reserved in the layout.
        binding.vSelectedBorder.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        binding.getRoot().setSelected(selected);
    }

    private void onItemClicked(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the holder is being removed or is waiting for a layout; the size check
        // drops a click on a row whose list has shrunk before the layout caught up.
        if (position == RecyclerView.NO_POSITION || position >= groupList.size()) {
            return;
        }
        // Only the horizontal style tracks selection. For example, with row 2 selected, a click on
        // row 5 sets selectedPosition to 5 and rebinds rows 2 and 5, moving the border. A click on
        // the row that is already selected skips the refresh but still reaches the callback.
        if (horizontal && position != selectedPosition) {
            int previous = selectedPosition;
            selectedPosition = position;
            // A stale index is not refreshed, for example a selection of 7 after the caller shrank
            // the list to 3 groups.
            if (previous >= 0 && previous < groupList.size()) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(position);
        }
        if (onItemClick != null) {
            onItemClick.invoke(groupList.get(position));
        }
    }

    /**
     * The title falls back from songsListName to songGroupName to songGroupTitle, then to an empty
     * string. An empty value counts as missing for the first two, but an empty songGroupTitle is
     * returned as it is.
     */
    private static String titleOf(SongsListModel model) {
        if (!TextUtils.isEmpty(model.getSongsListName())) {
            return model.getSongsListName();
        }
        if (!TextUtils.isEmpty(model.getSongGroupName())) {
            return model.getSongGroupName();
        }
        return model.getSongGroupTitle() != null ? model.getSongGroupTitle() : "";
    }

    @Nullable
    private static String subtitleOf(SongsListModel model) {
        // songGroupInfo is the fallback even when it is null or empty; setTextOrGone then hides
        // the subtitle.
        if (!TextUtils.isEmpty(model.getSongGroupSubTitle())) {
            return model.getSongGroupSubTitle();
        }
        return model.getSongGroupInfo();
    }

    private static void setTextOrGone(android.widget.TextView view, @Nullable String text) {
        // The text is set in both branches, so a recycled view never keeps the previous group's
        // subtitle.
        if (TextUtils.isEmpty(text)) {
            view.setText("");
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    private static void loadCover(android.widget.ImageView imageView, @Nullable String url) {
        // The image view's own context is used, so the adapter keeps no Context field.
        ImageLoader.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * A holder keeps only its binding, so the bind methods reach their views without lookups.
     */
    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        final MusicGroupItemBinding binding;

        GridViewHolder(@NonNull MusicGroupItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class HorizontalViewHolder extends RecyclerView.ViewHolder {
        final HorizontalMusicGroupItemBinding binding;

        HorizontalViewHolder(@NonNull HorizontalMusicGroupItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
