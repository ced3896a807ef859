/*
 * Wraps one inflated course recommendation item whose root is a CardView, with typed references to
 * its cover, favorite and text views. inflate creates the layout and passes its root to bind. bind
 * requires all five child ids to be present and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * Course recommendation item view binding.
 */
public final class CourseRecommendItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView courseCover;

    @NonNull
    public final ImageView favoriteButton;

    @NonNull
    public final TextView artistNameText;

    @NonNull
    public final TextView gemCountText;

    @NonNull
    public final TextView songNameText;

    /**
     * Private, so bind is the only way to build an instance; both ImageViews and all three
     * TextViews are passed by position, so matching types alone do not catch a swapped argument.
     */
    private CourseRecommendItemBinding(@NonNull CardView rootView,
            @NonNull ImageView courseCover, @NonNull ImageView favoriteButton,
            @NonNull TextView artistNameText, @NonNull TextView gemCountText,
            @NonNull TextView songNameText) {
        this.rootView = rootView;
        this.courseCover = courseCover;
        this.favoriteButton = favoriteButton;
        this.artistNameText = artistNameText;
        this.gemCountText = gemCountText;
        this.songNameText = songNameText;
    }

    /**
     * Returns the root as a CardView, narrowing the View type that ViewBinding declares.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the card itself; parent, if given, only
        // supplies layout params, and adding it is left to the line below.
        View root = inflater.inflate(R.layout.item_course_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CardView, because it is cast for the constructor once all five children
     * are found.
     */
    @NonNull
    public static CourseRecommendItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView courseCover = (ImageView) rootView.findViewById(R.id.iv_course_cover);
            if (courseCover != null) {
                ImageView favoriteButton = (ImageView) rootView.findViewById(R.id.iv_favorite);
                if (favoriteButton != null) {
                    TextView artistNameText = (TextView) rootView.findViewById(R.id.tv_artist_name);
                    if (artistNameText != null) {
                        TextView gemCountText = (TextView) rootView.findViewById(R.id.tv_gem_count);
                        if (gemCountText != null) {
                            TextView songNameText = (TextView) rootView.findViewById(R.id.tv_song_name);
                            if (songNameText != null) {
                                // Reached only after iv_course_cover, iv_favorite, tv_artist_name,
                                // tv_gem_count and tv_song_name were all found.
                                return new CourseRecommendItemBinding((CardView) rootView,
                                        courseCover, favoriteButton, artistNameText, gemCountText,
                                        songNameText);
                            }
                            // A missing view skips every lookup after it, so only the first absent
                            // id in lookup order is reported.
                            id = R.id.tv_song_name;
                            break missingId;
                        }
                        id = R.id.tv_gem_count;
                        break missingId;
                    }
                    id = R.id.tv_artist_name;
                    break missingId;
                }
                id = R.id.iv_favorite;
                break missingId;
            }
            id = R.id.iv_course_cover;
        }
        // Builds the message from the id's full resource name rather than its integer value.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
