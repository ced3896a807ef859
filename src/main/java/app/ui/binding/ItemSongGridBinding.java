/*
 * Binds the song grid item layout to six typed child views, including a RatingBar, inside a
 * CardView root. inflate builds R.layout.item_song_grid, optionally attaches it, and passes the
 * root to bind. bind finds each child by id and returns a binding only when none is missing;
 * otherwise it throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View Binding for R.layout.item_song_grid
 */
public final class ItemSongGridBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the given root to CardView, so a root of another type fails
     * with ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView favoriteButton;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RatingBar difficultyRating;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView titleText;

    private ItemSongGridBinding(@NonNull CardView rootView, @NonNull ImageView favoriteButton,
            @NonNull ImageView lockIcon, @NonNull ImageView coverImage,
            @NonNull RatingBar difficultyRating, @NonNull TextView durationText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.favoriteButton = favoriteButton;
        this.lockIcon = lockIcon;
        this.coverImage = coverImage;
        this.difficultyRating = difficultyRating;
        this.durationText = durationText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSongGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSongGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if any, lets the inflater build layout parameters; the view joins it only
        // through addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_song_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSongGridBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: lookups run favorite, lock, cover, rating, duration, then title, and the
        // first null breaks out with id naming that view; only a full pass reaches the return.
        missingId: {
            id = R.id.iv_favorite;
            ImageView favoriteButton = (ImageView) rootView.findViewById(id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView lockIcon = (ImageView) rootView.findViewById(id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.iv_song_cover;
            ImageView coverImage = (ImageView) rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.rating_difficulty;
            RatingBar difficultyRating = (RatingBar) rootView.findViewById(id);
            if (difficultyRating == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView durationText = (TextView) rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tv_song_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The views arrive here already checked, so every public field of the result is
            // non-null.
            return new ItemSongGridBinding((CardView) rootView, favoriteButton, lockIcon,
                    coverImage, difficultyRating, durationText, titleText);
        }
        // For example, a layout lacking only rating_difficulty leaves id at
        // R.id.rating_difficulty, and the exception message carries that entry's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
