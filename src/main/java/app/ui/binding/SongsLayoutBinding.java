/*
 * Binds the song list screen to typed fields for its search input, the layout around it and two
 * RecyclerViews, one for song categories and one for songs. The inflate methods build the tree
 * from fragment_songs_layout and pass it to bind, which checks the four children in order and
 * builds an instance only when all are present. Otherwise it throws an exception naming the first
 * missing id, so a caller never gets an instance with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * 歌曲列表界面布局Binding
 */
public final class SongsLayoutBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ConstraintLayout laySearch;

    @NonNull
    public final RecyclerView rvSongsCategory;

    @NonNull
    public final RecyclerView rvSongsList;

    private SongsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
                               @NonNull ConstraintLayout laySearch, @NonNull RecyclerView rvSongsCategory,
                               @NonNull RecyclerView rvSongsList) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.laySearch = laySearch;
        this.rvSongsCategory = rvSongsCategory;
        this.rvSongsList = rvSongsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SongsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place getRoot in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SongsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, not the parent;
        // attaching is done below only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_songs_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SongsLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failure it names the child that was not
        // found; for example, with et_search and lay_search present but rv_songs_category absent,
        // the message names rv_songs_category.
        int id;
        missingId: {
            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch != null) {
                id = R.id.lay_search;
                ConstraintLayout laySearch = rootView.findViewById(id);
                if (laySearch != null) {
                    id = R.id.rv_songs_category;
                    RecyclerView rvSongsCategory = rootView.findViewById(id);
                    if (rvSongsCategory != null) {
                        id = R.id.rv_songs_list;
                        RecyclerView rvSongsList = rootView.findViewById(id);
                        if (rvSongsList != null) {
                            // Only reached when all four views were found; a root that is not a
                            // ConstraintLayout makes the cast throw ClassCastException.
                            return new SongsLayoutBinding((ConstraintLayout) rootView, etSearch, laySearch,
                                    rvSongsCategory, rvSongsList);
                        }
                    }
                }
            }
            // Reached only after a null lookup, because the success path returns inside the nested
            // checks.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
