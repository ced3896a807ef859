/*
 * Shows series or category models as grid cells with a cover, a name, an optional English name and
 * an optional info line, and hands the clicked model to a Kotlin function. setSeriesList swaps the
 * list reference and redraws every cell. onBindViewHolder fills the views and installs a click
 * listener that reads the holder's position when the click happens and looks the model up in
 * whichever list is current at that moment.
 */
package com.draveria.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.SongsCategoryModel;

import java.util.ArrayList;
import java.util.List;

import app.image.glide.ImageLoader;
import app.ui.binding.MusicSeriesItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 音乐库的系列（作曲家）网格适配器（item_music_series）：封面、中文名、英文名、生卒年/简介。
 * <p>
 * The list passed in is kept as is, not copied. {@link #setSeriesList(List)} replaces the reference; it may
 * be called with the list the adapter already holds.
 */
public final class MusicSeriesAdapter extends RecyclerView.Adapter<MusicSeriesAdapter.ViewHolder> {

    @NonNull
    private List<SongsCategoryModel> seriesList;
    @Nullable
    private final Function1<SongsCategoryModel, Unit> onItemClick;

    public MusicSeriesAdapter(@Nullable List<SongsCategoryModel> seriesList,
            @Nullable Function1<SongsCategoryModel, Unit> onItemClick) {
        // A null list becomes a new empty list, so size and get never need a null check.
        this.seriesList = seriesList != null ? seriesList : new ArrayList<>();
        this.onItemClick = onItemClick;
    }

    public void setSeriesList(@Nullable List<SongsCategoryModel> seriesList) {
        this.seriesList = seriesList != null ? seriesList : new ArrayList<>();
        // A full refresh is needed even when the same list object is passed in, because its
        // contents may have changed in place without any notification.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MusicSeriesItemBinding binding = MusicSeriesItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SongsCategoryModel model = seriesList.get(position);
        MusicSeriesItemBinding binding = holder.binding;
        ImageLoader.with(binding.composerAvatar.getContext()).load(model.getSongSeriesCover())
                .into(binding.composerAvatar);
        // A series carries songSeriesName; a category built from a group only songsCategoryName.
        String name = model.getSongSeriesName() != null ? model.getSongSeriesName() : model.getSongsCategoryName();
        binding.chineseNameText.setText(name != null ? name : "");
        setTextOrGone(binding.englishNameText, model.getSongSeriesEnName());
        // songSeriesInfo holds the short line under the name, such as the composer's life years.
        setTextOrGone(binding.lifeYearsText, model.getSongSeriesInfo());
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            // The click is dropped while the holder has no position, or when the position is past
            // the end of the current list, for example position 4 after setSeriesList swapped in a
            // 3-item list before the layout ran.
            if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= seriesList.size()) {
                return;
            }
            if (onItemClick != null) {
                onItemClick.invoke(seriesList.get(adapterPosition));
            }
        });
    }

    private static void setTextOrGone(TextView view, @Nullable String text) {
        // Text is cleared as well as hidden, so a recycled cell does not keep the previous series'
        // English name or info line.
        if (TextUtils.isEmpty(text)) {
            view.setText("");
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final MusicSeriesItemBinding binding;

        ViewHolder(@NonNull MusicSeriesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
