/*
 * Binds the song card item layout to six typed child views inside a CardView root. inflate builds
 * R.layout.item_song_card, optionally adds it to a parent, then bind looks up each child by id. A
 * binding exists only when all six are found; otherwise bind throws, naming the first id it
 * missed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for R.layout.item_song_card
 */
public final class ItemSongCardBinding implements ViewBinding {

    /**
     * bind casts the root to CardView, so the layout root must be a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView starCountText;

    /**
     * Declared last but looked up first in bind; the lookup order, not the field or constructor
     * order, decides which id is reported when several are missing.
     */
    @NonNull
    public final ImageView favoriteIcon;

    private ItemSongCardBinding(@NonNull CardView rootView, @NonNull ImageView coverImage,
            @NonNull ImageView starIcon, @NonNull TextView nameText,
            @NonNull TextView subtitleText, @NonNull TextView starCountText,
            @NonNull ImageView favoriteIcon) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.starIcon = starIcon;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.starCountText = starCountText;
        this.favoriteIcon = favoriteIcon;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSongCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSongCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout parameters without attaching; addView then attaches
        // it when requested, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_song_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSongCardBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks here with id still set; for example, if iv_favorite and
        // iv_song_cover are both present but iv_star is absent, the throw reports the iv_star
        // entry.
        missingId: {
            id = R.id.iv_favorite;
            ImageView favoriteIcon = (ImageView) rootView.findViewById(id);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.iv_song_cover;
            ImageView coverImage = (ImageView) rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView starIcon = (ImageView) rootView.findViewById(id);
            if (starIcon == null) {
                break missingId;
            }

            id = R.id.tv_song_name;
            TextView nameText = (TextView) rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_song_subtitle;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_star_count;
            TextView starCountText = (TextView) rootView.findViewById(id);
            if (starCountText == null) {
                break missingId;
            }

            // Arguments follow the constructor order, which differs from the lookup order above.
            return new ItemSongCardBinding((CardView) rootView, coverImage, starIcon, nameText,
                    subtitleText, starCountText, favoriteIcon);
        }
        // Builds the message from the resource name of id, so it names the layout entry rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
