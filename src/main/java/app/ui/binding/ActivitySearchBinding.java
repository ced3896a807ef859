/*
 * Wraps the inflated search screen and keeps a typed reference to the root and to each of its
 * twenty-one named child views. Callers get an instance in one of two ways: through inflate, which
 * inflates the search layout and passes the result to bind, or through bind directly when they
 * already hold an inflated view. bind looks up every child by resource id in a fixed order. It
 * either returns a fully populated instance or throws on the first id it cannot find, so an
 * instance never exists with a null view. All fields are final and set once by the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * Search page view binding.
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout
     * rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is filled once from bind's lookup results, so callers read these
     * instead of calling findViewById themselves.
     */
    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final ConstraintLayout searchBox;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final LinearLayout resultContainer;

    @NonNull
    public final ScrollView searchContainer;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final RecyclerView hotSearchList;

    @NonNull
    public final RecyclerView searchGroupList;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final ScrollView resultScroll;

    @NonNull
    public final TextView clearHistoryText;

    @NonNull
    public final TextView groupTitleText;

    @NonNull
    public final TextView historyTitleText;

    @NonNull
    public final TextView hotSearchTitleText;

    @NonNull
    public final TextView noResultText;

    @NonNull
    public final TextView resultCountText;

    @NonNull
    public final TextView songTitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so bind is the only place an instance is built, and only after every lookup has
     * succeeded. Arguments are positional and many share a type, such as the eight TextViews and
     * four RecyclerViews. Swapping two of them in bind's call would still compile but would bind
     * the wrong views.
     */
    private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout searchBar, @NonNull ConstraintLayout searchBox,
            @NonNull EditText searchEditText, @NonNull ImageView backButton,
            @NonNull ImageView clearButton, @NonNull ImageView searchIcon,
            @NonNull LinearLayout resultContainer, @NonNull ScrollView searchContainer,
            @NonNull RecyclerView historyList, @NonNull RecyclerView hotSearchList,
            @NonNull RecyclerView searchGroupList, @NonNull RecyclerView searchResultList,
            @NonNull ScrollView resultScroll, @NonNull TextView clearHistoryText,
            @NonNull TextView groupTitleText, @NonNull TextView historyTitleText,
            @NonNull TextView hotSearchTitleText, @NonNull TextView noResultText,
            @NonNull TextView resultCountText, @NonNull TextView songTitleText,
            @NonNull TextView titleText) {
        // Plain assignments with no null checks; the @NonNull promise rests entirely on bind
        // having rejected every null before calling.
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.searchBox = searchBox;
        this.searchEditText = searchEditText;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.searchIcon = searchIcon;
        this.resultContainer = resultContainer;
        this.searchContainer = searchContainer;
        this.historyList = historyList;
        this.hotSearchList = hotSearchList;
        this.searchGroupList = searchGroupList;
        this.searchResultList = searchResultList;
        this.resultScroll = resultScroll;
        this.clearHistoryText = clearHistoryText;
        this.groupTitleText = groupTitleText;
        this.historyTitleText = historyTitleText;
        this.hotSearchTitleText = hotSearchTitleText;
        this.noResultText = noResultText;
        this.resultCountText = resultCountText;
        this.songTitleText = songTitleText;
        this.titleText = titleText;
    }

    /**
     * Meets ViewBinding.getRoot with a narrower ConstraintLayout return type, so callers can use
     * ConstraintLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the view is created with no parent and left
     * detached.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch below calls
     * parent.addView without a null check.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater.inflate would return parent
        // rather than the inflated root, and bind would then search the wrong view. parent is
        // still passed so the inflater can build layout params of the parent's type for the root.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, and addView without an index places the root
            // after parent's existing children.
            parent.addView(root);
        }
        // bind receives the inflated root itself, whether or not it was just added to parent.
        return bind(root);
    }

    /**
     * rootView must itself be a ConstraintLayout. It is cast only after all child lookups succeed,
     * so a wrong root type surfaces as a ClassCastException rather than a missing-view error.
     */
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Holds the id of the first view whose lookup returned null. It is read only after control
        // leaves the labeled block.
        int id;
        // The labeled block lets each failed null check record its id and jump straight to the
        // single throw after the block, instead of repeating the throw at every nesting level.
        missingId: {
            // findViewById searches rootView and all its descendants. The casts throw
            // ClassCastException when the view under an id has a different type, which is a
            // separate failure from a missing id.
            ConstraintLayout searchBar = (ConstraintLayout) rootView.findViewById(R.id.cl_search_bar);
            if (searchBar != null) {
                ConstraintLayout searchBox = (ConstraintLayout) rootView.findViewById(R.id.cl_search_box);
                if (searchBox != null) {
                    EditText searchEditText = (EditText) rootView.findViewById(R.id.et_search);
                    if (searchEditText != null) {
                        ImageView backButton = (ImageView) rootView.findViewById(R.id.iv_back);
                        if (backButton != null) {
                            ImageView clearButton = (ImageView) rootView.findViewById(R.id.iv_clear);
                            if (clearButton != null) {
                                ImageView searchIcon = (ImageView) rootView.findViewById(R.id.iv_search_icon);
                                if (searchIcon != null) {
                                    LinearLayout resultContainer = (LinearLayout) rootView.findViewById(R.id.ll_result_container);
                                    if (resultContainer != null) {
                                        // Found under the ll_search_container id but cast to
                                        // ScrollView, so the layout element with that id must be a
                                        // ScrollView or a subclass of it.
                                        ScrollView searchContainer = (ScrollView) rootView.findViewById(R.id.ll_search_container);
                                        if (searchContainer != null) {
                                            RecyclerView historyList = (RecyclerView) rootView.findViewById(R.id.rv_history);
                                            if (historyList != null) {
                                                RecyclerView hotSearchList = (RecyclerView) rootView.findViewById(R.id.rv_hot_search);
                                                if (hotSearchList != null) {
                                                    RecyclerView searchGroupList = (RecyclerView) rootView.findViewById(R.id.rv_search_group);
                                                    if (searchGroupList != null) {
                                                        RecyclerView searchResultList = (RecyclerView) rootView.findViewById(R.id.rv_search_result);
                                                        if (searchResultList != null) {
                                                            ScrollView resultScroll = (ScrollView) rootView.findViewById(R.id.sv_result);
                                                            if (resultScroll != null) {
                                                                TextView clearHistoryText = (TextView) rootView.findViewById(R.id.tv_clear_history);
                                                                if (clearHistoryText != null) {
                                                                    TextView groupTitleText = (TextView) rootView.findViewById(R.id.tv_group_title);
                                                                    if (groupTitleText != null) {
                                                                        TextView historyTitleText = (TextView) rootView.findViewById(R.id.tv_history_title);
                                                                        if (historyTitleText != null) {
                                                                            TextView hotSearchTitleText = (TextView) rootView.findViewById(R.id.tv_hot_search_title);
                                                                            if (hotSearchTitleText != null) {
                                                                                TextView noResultText = (TextView) rootView.findViewById(R.id.tv_no_result);
                                                                                if (noResultText != null) {
                                                                                    TextView resultCountText = (TextView) rootView.findViewById(R.id.tv_result_count);
                                                                                    if (resultCountText != null) {
                                                                                        TextView songTitleText = (TextView) rootView.findViewById(R.id.tv_song_title);
                                                                                        if (songTitleText != null) {
                                                                                            TextView titleText = (TextView) rootView.findViewById(R.id.tv_title);
                                                                                            if (titleText != null) {
                                                                                                // Reached only when all twenty-one lookups returned
                                                                                                // non-null, so every field of the new instance
                                                                                                // refers to a real view.
                                                                                                return new ActivitySearchBinding((ConstraintLayout) rootView,
                                                                                                        searchBar, searchBox, searchEditText, backButton, clearButton,
                                                                                                        searchIcon, resultContainer, searchContainer, historyList,
                                                                                                        hotSearchList, searchGroupList, searchResultList, resultScroll,
                                                                                                        clearHistoryText, groupTitleText, historyTitleText,
                                                                                                        hotSearchTitleText, noResultText, resultCountText, songTitleText,
                                                                                                        titleText);
                                                                                            }
                                                                                            // Each branch from here outward names the view whose
                                                                                            // lookup failed. Because lookups stop at the first
                                                                                            // null, a layout missing both et_search and tv_title
                                                                                            // reports only et_search.
                                                                                            id = R.id.tv_title;
                                                                                            break missingId;
                                                                                        }
                                                                                        id = R.id.tv_song_title;
                                                                                        break missingId;
                                                                                    }
                                                                                    id = R.id.tv_result_count;
                                                                                    break missingId;
                                                                                }
                                                                                id = R.id.tv_no_result;
                                                                                break missingId;
                                                                            }
                                                                            id = R.id.tv_hot_search_title;
                                                                            break missingId;
                                                                        }
                                                                        id = R.id.tv_history_title;
                                                                        break missingId;
                                                                    }
                                                                    id = R.id.tv_group_title;
                                                                    break missingId;
                                                                }
                                                                id = R.id.tv_clear_history;
                                                                break missingId;
                                                            }
                                                            id = R.id.sv_result;
                                                            break missingId;
                                                        }
                                                        id = R.id.rv_search_result;
                                                        break missingId;
                                                    }
                                                    id = R.id.rv_search_group;
                                                    break missingId;
                                                }
                                                id = R.id.rv_hot_search;
                                                break missingId;
                                            }
                                            id = R.id.rv_history;
                                            break missingId;
                                        }
                                        id = R.id.ll_search_container;
                                        break missingId;
                                    }
                                    id = R.id.ll_result_container;
                                    break missingId;
                                }
                                id = R.id.iv_search_icon;
                                break missingId;
                            }
                            id = R.id.iv_clear;
                            break missingId;
                        }
                        id = R.id.iv_back;
                        break missingId;
                    }
                    // Reached when cl_search_bar and cl_search_box were found but et_search was
                    // not; the remaining eighteen lookups never run.
                    id = R.id.et_search;
                    break missingId;
                }
                id = R.id.cl_search_box;
                break missingId;
            }
            // The outermost case needs no break, since falling off the end of the labeled block
            // also leads to the throw.
            id = R.id.cl_search_bar;
        }
        // getResourceName returns the full name in package:type/entry form, so a missing search
        // box gives a message ending in id/cl_search_box. This turns a bare integer id into
        // something readable in a crash log.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
