/*
 * Binds the activity_song_group layout: a LinearLayout holding a search EditText, back and search
 * ImageViews, a top bar RelativeLayout, a songs RecyclerView, and no-data and title TextViews.
 * inflate builds and optionally attaches the tree, then calls bind, which can also be used on a
 * view obtained another way. bind checks the seven IDs one by one and throws, naming the first
 * that is missing. The fields are final, so each binding stays tied to the one view tree it was
 * built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SongGroupBinding implements ViewBinding {
  /**
   * bind does not search for this view by ID; it takes it as given and only casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final RecyclerView songsList;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so callers must go through bind, which has already checked each view for null.
   */
  private SongGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit,
      @NonNull ImageView backImage, @NonNull ImageView searchImage,
      @NonNull RelativeLayout topBarLayout, @NonNull RecyclerView songsList,
      @NonNull TextView noDataText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.topBarLayout = topBarLayout;
    this.songsList = songsList;
    this.noDataText = noDataText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root's layout_ attributes
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater stays false so the returned view is the layout root. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_song_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongGroupBinding bind(@NonNull View rootView) {
    int id;
    // If et_search is present but iv_back is not, the break leaves id at iv_back and the code
    // after this block reports that name.
    missingId: {
      id = R.id.et_search;
      EditText searchEdit = (EditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchImage = (ImageView) rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout topBarLayout = (RelativeLayout) rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_songs;
      RecyclerView songsList = (RecyclerView) rootView.findViewById(id);
      if (songsList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView noDataText = (TextView) rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The LinearLayout cast throws ClassCastException
      // for any other root type.
      return new SongGroupBinding((LinearLayout) rootView, searchEdit, backImage, searchImage,
          topBarLayout, songsList, noDataText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message carries the resource name, so a missing rv_songs is
    // reported by name rather than by its integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
