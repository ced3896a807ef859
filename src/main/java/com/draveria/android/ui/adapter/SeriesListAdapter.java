/*
 * Renders series labels whose weight and colour follow each model's isSelect flag, so the
 * selection lives in the data, not in the adapter. A click reports only the adapter position, read
 * when the click happens. The listener's owner is expected to update the flags and rebind the
 * list.
 */
package com.draveria.android.ui.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.SeriesModel;
import com.zalsavo.miaoyinyue.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ItemSeriesBinding;

/**
 * 课程系列标签（CourseFragment，SeriesLayoutManager）。
 * <p>
 * The series whose {@link SeriesModel#isSelect()} is true is drawn bold in the accent colour,
 * the others in the normal weight and the secondary text colour. The adapter does not change the
 * selection itself: CourseFragment sets isSelect on every item and calls notifyDataSetChanged.
 * <p>
 * The list passed in is kept as is, not copied.
 */
public final class SeriesListAdapter extends RecyclerView.Adapter<SeriesListAdapter.ViewHolder> {

    @NonNull
    private final FragmentActivity activity;
    @NonNull
    private final List<SeriesModel> seriesList;
    @Nullable
    private final ItemClickListener listener;

    public SeriesListAdapter(@NonNull FragmentActivity activity, @Nullable List<SeriesModel> seriesList,
            @Nullable ItemClickListener listener) {
        this.activity = activity;
        // A null list becomes a new empty list, so size and get never need a null check.
        this.seriesList = seriesList != null ? seriesList : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSeriesBinding binding = ItemSeriesBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SeriesModel model = seriesList.get(position);
        ItemSeriesBinding binding = holder.binding;

        binding.titleText.setText(model.getSeriesTitle());
        // The adapter reads the flag on every bind, so after the flags change, rebinding the rows
        // is all that is needed to update their look.
        boolean selected = model.isSelect();
        // Both branches set a style, so a recycled label that was bold goes back to normal; a null
        // typeface makes the style apply to the default typeface.
        binding.titleText.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        binding.titleText.setTextColor(ContextCompat.getColor(activity,
                selected ? R.color.common_accent_color : R.color.text_secondary));
        // The selected state is set on both the label and the root, so a state-based drawable or
        // colour on either of them can react to it.
        binding.titleText.setSelected(selected);
        binding.getRoot().setSelected(selected);

        binding.getRoot().setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            // The listener gets only the position; the receiver maps it to its own copy of the
            // list.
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
        final ItemSeriesBinding binding;

        ViewHolder(@NonNull ItemSeriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
