/*
 * Binds search-result song groups into rows with a cover, a name, an optional description, a song
 * count and an action label. The row and its action button share one click listener, which reads
 * the holder's position when the click happens and passes that row's model to the Kotlin function.
 * Because the list is read on every bind and every click, changes the caller makes to it show up
 * once the caller notifies the adapter.
 */
package com.draveria.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.SearchGroupModel;

import java.util.ArrayList;
import java.util.List;

import app.image.glide.ImageLoader;
import app.ui.binding.SearchGroupItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 搜索结果中的曲集列表（item_search_group）：封面、名称、简介、曲目数和“查看”。
 * <p>
 * The list passed in is kept as is, not copied: the caller clears/fills it and calls
 * notifyDataSetChanged.
 */
public final class SearchGroupAdapter extends RecyclerView.Adapter<SearchGroupAdapter.ViewHolder> {

    @NonNull
    private final List<SearchGroupModel> groupList;
    @Nullable
    private final Function1<SearchGroupModel, Unit> onItemClick;

    public SearchGroupAdapter(@Nullable List<SearchGroupModel> groupList,
            @Nullable Function1<SearchGroupModel, Unit> onItemClick) {
        // A null list becomes a new empty list, so size and get never need a null check.
        this.groupList = groupList != null ? groupList : new ArrayList<>();
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchGroupItemBinding binding = SearchGroupItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchGroupModel model = groupList.get(position);
        SearchGroupItemBinding binding = holder.binding;
        ImageLoader.with(binding.cover.getContext()).load(model.getSongGroupCover()).into(binding.cover);
        binding.groupName.setText(model.getSongGroupName() != null ? model.getSongGroupName() : "");
        String info = model.getSongGroupInfo();
        // The info text is cleared as well as hidden when it is null or empty, so a recycled row
        // never shows the previous group's description.
        if (TextUtils.isEmpty(info)) {
            binding.groupInfo.setText("");
            binding.groupInfo.setVisibility(View.GONE);
        } else {
            binding.groupInfo.setText(info);
            binding.groupInfo.setVisibility(View.VISIBLE);
        }
        // The count is printed as is between a fixed prefix and suffix; for example, 12 shows as
        // the prefix, 12, then the suffix.
        binding.songCount.setText("\u5171" + model.getSongCount() + "\u9996");
        binding.action.setText("\u67e5\u770b");
        // One listener instance serves both targets, so a tap on the row and a tap on the action
        // take the same path, including the check for NO_POSITION or a position past the end of
        // the list.
        View.OnClickListener clickListener = v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= groupList.size()) {
                return;
            }
            if (onItemClick != null) {
                onItemClick.invoke(groupList.get(adapterPosition));
            }
        };
        holder.itemView.setOnClickListener(clickListener);
        // The action gets the listener too: if the action view is clickable, it consumes its own
        // taps, and without a listener those taps would reach no callback.
        binding.action.setOnClickListener(clickListener);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final SearchGroupItemBinding binding;

        ViewHolder(@NonNull SearchGroupItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
