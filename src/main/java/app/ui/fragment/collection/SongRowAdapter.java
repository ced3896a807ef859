/*
 * Binds SongsModel rows from a list the calling fragment owns and passes taps to an
 * OnSongClickListener. Callers change that list in place and call notifyDataSetChanged, so the
 * adapter reads its current contents.
 */
package app.ui.fragment.collection;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.model.SongsModel;

import java.util.List;

import app.image.glide.ImageLoader;
import app.ui.binding.SongsItemBinding;

/** One row per song (item_songs_layout): cover, name, author. The list is kept, not copied. */
public final class SongRowAdapter extends RecyclerView.Adapter<SongRowAdapter.Holder> {

    public interface OnSongClickListener {
        void onSongClick(@NonNull SongsModel song);
    }

    private final List<SongsModel> songs;
    private final OnSongClickListener listener;

    public SongRowAdapter(@NonNull List<SongsModel> songs, @NonNull OnSongClickListener listener) {
        this.songs = songs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SongsItemBinding binding = SongsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The rows have no favourite toggle or gem count.
        binding.ivCollection.setVisibility(View.GONE);
        // Hidden once per holder at creation; no bind makes these views visible again, so recycled
        // rows keep them hidden.
        binding.ivGem.setVisibility(View.GONE);
        binding.tvGemNum.setVisibility(View.GONE);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SongsModel song = songs.get(position);
        holder.binding.tvTitle.setText(song.getSongName() == null ? "" : song.getSongName());
        // The author is shown, falling back to the group name when the author is null or empty; if
        // both are null, the subtitle is empty.
        String subtitle = !TextUtils.isEmpty(song.getSongAuthor()) ? song.getSongAuthor() : song.getSongGroupName();
        holder.binding.tvSubTitle.setText(subtitle == null ? "" : subtitle);
        if (!TextUtils.isEmpty(song.getSongCover())) {
            ImageLoader.with(holder.itemView.getContext()).load(song.getSongCover()).into(holder.binding.ivCover);
        } else {
            // Clearing the image keeps a recycled row from showing the previous song's cover.
            holder.binding.ivCover.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            // The index is read at tap time and checked against the size because the shared list
            // may have shrunk since the row was bound.
            if (index != RecyclerView.NO_POSITION && index < songs.size()) {
                listener.onSongClick(songs.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept so that bind reaches the row's views without lookups.
         */
        final SongsItemBinding binding;

        Holder(SongsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
