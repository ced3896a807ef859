/*
 * Wraps an inflated fragment_chinese_songs_layout view tree in one object that holds the root
 * ConstraintLayout and four child views found by id. Callers either inflate the layout with
 * inflate, which always ends in bind, or hand an existing root straight to bind. bind finds every
 * child before it builds the instance, so a returned binding never holds a null view.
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

public final class ChineseSongsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView songsList;

  private ChineseSongsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchEditText, @NonNull ConstraintLayout searchLayout,
      @NonNull RecyclerView categoryList, @NonNull RecyclerView songsList) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.categoryList = categoryList;
    this.songsList = songsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseSongsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseSongsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand means bind gets the
    // inflated root itself, not the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_chinese_songs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseSongsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view. For example, if rv_songs_category is absent the block stops there and rv_songs_list is
    // never searched.
    missingId: {
      id = R.id.et_search;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.lay_search;
      ConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rv_songs_category;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.rv_songs_list;
      RecyclerView songsList = rootView.findViewById(id);
      if (songsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new ChineseSongsFragmentBinding((ConstraintLayout) rootView, searchEditText,
          searchLayout, categoryList, songsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
