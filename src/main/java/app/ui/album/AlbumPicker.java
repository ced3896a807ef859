/*
 * Shows album folders in a vertical list inside a dialog and reports the one tapped. setData
 * copies the folders into AlbumAdapter and scrolls to the first one marked selected. Each
 * AlbumViewHolder binds one AlbumInfo and sends row taps to onAlbumClick, which moves the
 * selection flag to the tapped album, closes the dialog and then calls the OnListener. The
 * adapter's list holds the same AlbumInfo objects as the caller's list, so the selected flags the
 * dialog sets are visible to the caller afterwards.
 */
package app.ui.album;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draveria.base.BaseDialog;
import com.zalsavo.miaoyinyue.R;

import java.util.ArrayList;
import java.util.List;

import app.image.glide.ImageLoader;
import app.ui.binding.AlbumDialogBinding;
import app.ui.binding.AlbumItemBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 相册选择对话框: lists the album folders given to setData, one row each (cover, name, remark and a
 * check box on the selected one). A tap selects that album, closes the dialog and reports it.
 */
public final class AlbumPicker extends BaseDialog {

    private final AlbumDialogBinding binding;
    private final AlbumAdapter adapter = new AlbumAdapter();
    @Nullable
    private OnListener listener;

    public AlbumPicker(Context context) {
        super(context);
        // Inflated without a parent; setContentView below attaches the root to the dialog.
        binding = AlbumDialogBinding.inflate(LayoutInflater.from(context));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        setContentView(binding.getRoot());
    }

    /** The list is copied; the album marked selected is scrolled into view. */
    public AlbumPicker setData(@Nullable List<AlbumInfo> albums) {
        adapter.setData(albums);
        // Only the first selected album is scrolled to; with none selected, no scroll is made.
        for (int i = 0; i < adapter.albums.size(); i++) {
            if (adapter.albums.get(i).selected) {
                binding.recyclerView.scrollToPosition(i);
                break;
            }
        }
        return this;
    }

    public AlbumPicker setListener(@Nullable OnListener listener) {
        this.listener = listener;
        return this;
    }

    private void onAlbumClick(int position) {
        // Exactly one album stays selected: the one tapped.
        for (int i = 0; i < adapter.albums.size(); i++) {
            // Example: with three albums and a tap on position 1, the flags become false, true,
            // false.
            adapter.albums.get(i).selected = i == position;
        }
        // The whole list is rebound because both the old and the new selection changed; this
        // happens before dismiss, so the rows are current if the same dialog is shown again.
        adapter.notifyDataSetChanged();
        dismiss();
        // Called after dismiss and given the dialog itself; with a null listener the tap only
        // selects and closes.
        if (listener != null) {
            listener.onSelected(this, position, adapter.albums.get(position));
        }
    }

    /** One album folder. icon is anything ImageLoader can load (path, Uri, URL). */
    public static final class AlbumInfo {
        @Nullable
        public final Object icon;
        @Nullable
        public final String name;
        @Nullable
        public final String remark;
        /**
         * The only mutable field: the caller sets it for the initial choice, and onAlbumClick
         * rewrites it on every album.
         */
        public boolean selected;

        public AlbumInfo(@Nullable Object icon, @Nullable String name, @Nullable String remark,
                boolean selected) {
            this.icon = icon;
            this.name = name;
            this.remark = remark;
            this.selected = selected;
        }
    }

    public interface OnListener {
        void onSelected(AlbumPicker dialog, int position, AlbumInfo album);
    }

    /**
     * Inner rather than static so its holders can reach onAlbumClick; the dialog reads albums
     * directly for scrolling and selection.
     */
    public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
        private final List<AlbumInfo> albums = new ArrayList<>();

        /**
         * Replaces the contents rather than the list object, so the dialog's reads of albums see
         * the new data; null gives an empty list.
         */
        void setData(@Nullable List<AlbumInfo> data) {
            albums.clear();
            if (data != null) {
                albums.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }

        @NonNull
        @Override
        public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AlbumItemBinding item = AlbumItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new AlbumViewHolder(item.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
            holder.bind(albums.get(position));
        }

        public final class AlbumViewHolder extends RecyclerView.ViewHolder {
            /**
             * Both are resolved on first getValue through the lookup objects, and every use treats
             * a null result as a row without that view.
             */
            private final Lazy<ImageView> iconView = LazyKt.lazy(new AlbumIconLookup(this));
            private final Lazy<CheckBox> checkBox = LazyKt.lazy(new AlbumCheckLookup(this));
            private final TextView nameView;
            private final TextView remarkView;

            AlbumViewHolder(View itemView) {
                super(itemView);
                nameView = findViewById(R.id.tv_album_name);
                remarkView = findViewById(R.id.tv_album_remark);
                // The row takes the tap; the check box only shows the selection.
                CheckBox check = checkBox.getValue();
                if (check != null) {
                    check.setClickable(false);
                }
                itemView.setOnClickListener(v -> {
                    // The position is read at tap time, not bind time, so a row that moved reports
                    // its current index; NO_POSITION, for a row being removed or not yet laid out,
                    // is ignored.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onAlbumClick(position);
                    }
                });
            }

            public <V extends View> V findViewById(int id) {
                return itemView.findViewById(id);
            }

            void bind(AlbumInfo album) {
                ImageView icon = iconView.getValue();
                if (icon != null) {
                    ImageLoader.with(itemView.getContext()).load(album.icon).into(icon);
                }
                nameView.setText(album.name);
                remarkView.setText(album.remark);
                // A null or empty remark hides the line rather than leaving a blank gap.
                remarkView.setVisibility(TextUtils.isEmpty(album.remark) ? View.GONE : View.VISIBLE);
                CheckBox check = checkBox.getValue();
                if (check != null) {
                    check.setChecked(album.selected);
                }
            }
        }
    }
}
