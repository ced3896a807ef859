package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

// Binding class for activity_play_layout.xml
public final class PlayLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    // View references - each field corresponds to a view with ID in the XML
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * rootView and rootLayout receive the same object: bind() passes the root view for both.
     */
    private PlayLayoutBinding(@NonNull RelativeLayout rootView,
                             @NonNull RelativeLayout rootLayout,
                             @NonNull StandardGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToRoot is true, parent must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static PlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflate the layout
        View root = inflater.inflate(R.layout.activity_play_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        // Bind the inflated view to the binding class
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout before the lookup, so a root of another type throws
     * ClassCastException before the missing-view check.
     */
    @NonNull
    public static PlayLayoutBinding bind(@NonNull View rootView) {
        // Find all views by their IDs and check for null values
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        
        int id;
        id = R.id.video_player;
        StandardGSYVideoPlayer videoPlayer = rootView.findViewById(id);
        if (videoPlayer == null) {
            // The message names the ID as "package:type/name".
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        
        // Create and return the binding object with all initialized views
        return new PlayLayoutBinding(
                (RelativeLayout) rootView,
                rootLayout,
                videoPlayer);
    }
}
