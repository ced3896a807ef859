package app.ui.album;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Metadata;

import android.widget.ImageView;

/* Lazily looks up the album icon view of an album item. */
@Metadata(d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Landroid/widget/ImageView;", "invoke"}, k = 3, mv = {1, 6, 0}, xi = 48)
public final class AlbumIconLookup extends Lambda<ImageView> implements Function0<ImageView> {
    public final AlbumPicker.AlbumAdapter.AlbumViewHolder holder;

    public AlbumIconLookup(AlbumPicker.AlbumAdapter.AlbumViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    @Nullable
    public final ImageView invoke() {
        return (ImageView) this.holder.findViewById(com.zalsavo.miaoyinyue.R.id.iv_album_icon);
    }
}
