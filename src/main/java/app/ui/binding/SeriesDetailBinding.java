package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;

import OOO0.OOOo.O0OOO0;
import OOO0.OOOo.O0OOOO;
import OOO0.oOOo.OO0OO00;

/**
 * Holds fourteen views of activity_series_detail plus its LinearLayout root. Instances come only
 * from inflate or bind.
 */
public final class SeriesDetailBinding implements OO0OO00 {
  @O0OOOO
  private final LinearLayout rootView;

  @O0OOOO
  public final EditText etSearch;

  @O0OOOO
  public final ImageView ivBack;

  @O0OOOO
  public final ImageView ivSearch;

  @O0OOOO
  public final NestedScrollView nsvContent;

  @O0OOOO
  public final ProgressBar pbLoading;

  @O0OOOO
  public final RelativeLayout rlTopBar;

  @O0OOOO
  public final RecyclerView rvGroups;

  @O0OOOO
  public final RecyclerView rvSongs;

  @O0OOOO
  public final TextView tvDescription;

  @O0OOOO
  public final TextView tvNoData;

  @O0OOOO
  public final TextView tvSongsCount;

  @O0OOOO
  public final TextView tvSongsTitle;

  @O0OOOO
  public final TextView tvSubtitle;

  @O0OOOO
  public final TextView tvTitle;

  private SeriesDetailBinding(@O0OOOO LinearLayout rootView, @O0OOOO EditText etSearch,
      @O0OOOO ImageView ivBack, @O0OOOO ImageView ivSearch, @O0OOOO NestedScrollView nsvContent,
      @O0OOOO ProgressBar pbLoading, @O0OOOO RelativeLayout rlTopBar,
      @O0OOOO RecyclerView rvGroups, @O0OOOO RecyclerView rvSongs,
      @O0OOOO TextView tvDescription, @O0OOOO TextView tvNoData, @O0OOOO TextView tvSongsCount,
      @O0OOOO TextView tvSongsTitle, @O0OOOO TextView tvSubtitle, @O0OOOO TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.nsvContent = nsvContent;
    this.pbLoading = pbLoading;
    this.rlTopBar = rlTopBar;
    this.rvGroups = rvGroups;
    this.rvSongs = rvSongs;
    this.tvDescription = tvDescription;
    this.tvNoData = tvNoData;
    this.tvSongsCount = tvSongsCount;
    this.tvSongsTitle = tvSongsTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @O0OOOO
  public LinearLayout OOOO() {
    return rootView;
  }

  @O0OOOO
  public static SeriesDetailBinding inflate(@O0OOOO LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @O0OOOO
  public static SeriesDetailBinding inflate(@O0OOOO LayoutInflater inflater,
      @O0OOO0 ViewGroup parent, boolean attachToParent) {
    // Never attaches here: with true, inflate returns the parent rather than the new root, so bind
    // would search the wrong view. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_series_detail, parent, false);
    // parent must be non-null when attachToParent is true. The one-argument overload passes null
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @O0OOOO
  public static SeriesDetailBinding bind(@O0OOOO View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A break skips the remaining lookups and jumps to the throw below, with id still holding the
    // failed lookup. With several views missing, only the first in this alphabetical order is
    // named.
    missingId: {
      id = R.id.et_search;
      // The result is cast to EditText on assignment. A view of another type with this ID throws
      // ClassCastException instead of reaching the null check.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = rootView.findViewById(id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.rv_songs;
      RecyclerView rvSongs = rootView.findViewById(id);
      if (rvSongs == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_songs_count;
      TextView tvSongsCount = rootView.findViewById(id);
      if (tvSongsCount == null) {
        break missingId;
      }

      id = R.id.tv_songs_title;
      TextView tvSongsTitle = rootView.findViewById(id);
      if (tvSongsTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new SeriesDetailBinding((LinearLayout) rootView, etSearch, ivBack, ivSearch,
          nsvContent, pbLoading, rlTopBar, rvGroups, rvSongs, tvDescription, tvNoData,
          tvSongsCount, tvSongsTitle, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
