/*
 * Binds each SongsModel into a search-result row: a one-based number, the title, a subtitle, up to
 * three difficulty stars and an action label chosen by whether the song has a free part. Taps are
 * passed to the optional onItemClick function, with the song at the row's current position.
 */
package app.ui.parts.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.SongsModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SearchResultItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 歌曲结果列表（item_search_result），用于搜索页和曲集页：序号、歌名、作者、难度星级和“练习”/“会员”。
 * <p>
 * The list passed in is kept as is, not copied: callers clear/add to it and call
 * notifyDataSetChanged or notifyItemRangeInserted.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private static final int MAX_STARS = 3;

    @NonNull
    private final List<SongsModel> songList;
    @Nullable
    private final Function1<SongsModel, Unit> onItemClick;

    public SearchResultAdapter(@Nullable List<SongsModel> songList,
            @Nullable Function1<SongsModel, Unit> onItemClick) {
        // A null list becomes a private empty list, which callers cannot fill later because they
        // hold no reference to it.
        this.songList = songList != null ? songList : new ArrayList<>();
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return songList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchResultItemBinding binding = SearchResultItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SongsModel song = songList.get(position);
        SearchResultItemBinding binding = holder.binding;
        // The number comes from the position at bind time, so rows keep the right numbers after
        // items are appended at the end; an insert or removal further up needs the rows below it
        // rebound.
        binding.number.setText(String.valueOf(position + 1));
        binding.title.setText(song.getSongName() != null ? song.getSongName() : "");

        String subtitle = !TextUtils.isEmpty(song.getSongAuthor()) ? song.getSongAuthor() : song.getSongGroupName();
        if (TextUtils.isEmpty(subtitle)) {
            binding.subtitle.setText("");
            binding.subtitle.setVisibility(View.GONE);
        } else {
            binding.subtitle.setText(subtitle);
            binding.subtitle.setVisibility(View.VISIBLE);
        }

        // Difficulty 1..3 shows that many stars; values outside are clamped, 0 hides the row.
        int stars = Math.max(0, Math.min(MAX_STARS, song.getSongDifficulty()));
        setStarVisible(binding.star1, stars >= 1);
        setStarVisible(binding.star2, stars >= 2);
        setStarVisible(binding.star3, stars >= 3);
        binding.stars.setVisibility(stars > 0 ? View.VISIBLE : View.GONE);

        // A single song has no song count to show.
        binding.songCount.setVisibility(View.GONE);
        // getHasFree() == 1 selects the first label; any other value, including 0, selects the
        // second.
        binding.action.setText(song.getHasFree() == 1 ? "\u7ec3\u4e60" : "\u4f1a\u5458");

        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            // NO_POSITION covers a row being removed; the size check covers the shared list having
            // shrunk before the layout caught up.
            if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= songList.size()) {
                return;
            }
            // With no callback, the row still takes the tap but does nothing.
            if (onItemClick != null) {
                onItemClick.invoke(songList.get(adapterPosition));
            }
        });
    }

    private static void setStarVisible(ImageView star, boolean visible) {
        star.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final SearchResultItemBinding binding;

        ViewHolder(@NonNull SearchResultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
