package com.draveria.android.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.SongsCategoryModel;
import com.zalsavo.miaoyinyue.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SongsCategoryItemBinding;

/**
 * 曲库分类栏（ChineseSongsFragment，横向）。
 * <p>
 * The item at {@link #getCurPosition()} is shown selected: its underline is visible and its
 * title bold in the accent colour. A click moves the selection to the clicked item and then
 * calls the listener with its adapter position; the fragment also moves it with
 * {@link #setCurPosition(int)} + notifyDataSetChanged when the song list scrolls or a page loads.
 * <p>
 * The list passed in is kept as is, not copied.
 */
public final class SongsCategoryAdapter extends RecyclerView.Adapter<SongsCategoryAdapter.ViewHolder> {

    @NonNull
    private final Context context;
    @NonNull
    private final List<SongsCategoryModel> categoryList;
    @Nullable
    private final OnItemClickListener listener;
    /** The selected category, the first one until changed. */
    private int curPosition = 0;

    public SongsCategoryAdapter(@NonNull Context context, @Nullable List<SongsCategoryModel> categoryList,
            @Nullable OnItemClickListener listener) {
        this.context = context;
        this.categoryList = categoryList != null ? categoryList : new ArrayList<>();
        this.listener = listener;
    }

    public int getCurPosition() {
        return curPosition;
    }

    /** Moves the selection; the caller calls notifyDataSetChanged afterwards. */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SongsCategoryItemBinding binding = SongsCategoryItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SongsCategoryModel model = categoryList.get(position);
        SongsCategoryItemBinding binding = holder.binding;

        String title = !TextUtils.isEmpty(model.getSongSeriesName())
                ? model.getSongSeriesName() : model.getSongsCategoryName();
        binding.tvTitle.setText(title);

        boolean selected = position == curPosition;
        binding.tvTitle.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        binding.tvTitle.setTextColor(ContextCompat.getColor(context,
                selected ? R.color.common_accent_color : R.color.text_secondary));
        binding.tvTitle.setSelected(selected);
        binding.viewLine.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        binding.getRoot().setSelected(selected);

        binding.container.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            if (adapterPosition != curPosition) {
                int previous = curPosition;
                curPosition = adapterPosition;
                if (previous >= 0 && previous < categoryList.size()) {
                    notifyItemChanged(previous);
                }
                notifyItemChanged(adapterPosition);
            }
            if (listener != null) {
                listener.onItemClick(adapterPosition);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final SongsCategoryItemBinding binding;

        ViewHolder(@NonNull SongsCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
