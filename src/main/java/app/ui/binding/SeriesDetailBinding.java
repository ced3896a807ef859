/*
 * Binds the series detail layout, a LinearLayout root, to fourteen required children. These are a
 * top bar layout, back and search icons, a search field, a nested scroll container, a progress
 * bar, two RecyclerViews named for groups and songs, and text views named for title, subtitle,
 * description, song count, song heading and no-data. The inflate overloads produce a detached tree
 * and pass it to bind, which finds each child in declaration order. The first child not found ends
 * the lookups and is named in a NullPointerException. Only when all fourteen resolve is the root
 * cast and the instance built.
 */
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

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SeriesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RecyclerView rvSongs;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSongsCount;

  @NonNull
  public final TextView tvSongsTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has found and checked
   * for null.
   */
  private SeriesDetailBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull NestedScrollView nsvContent,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlTopBar,
      @NonNull RecyclerView rvGroups, @NonNull RecyclerView rvSongs,
      @NonNull TextView tvDescription, @NonNull TextView tvNoData, @NonNull TextView tvSongsCount,
      @NonNull TextView tvSongsTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the layout root and break
    // the cast in bind, so false is always passed here.
    View root = inflater.inflate(R.layout.activity_series_detail, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but this branch dereferences it, so attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      // If several views are absent, only the first in this order is reported. For example, with
      // et_search and tv_title both gone, the message names et_search.
      id = R.id.et_search;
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

      // The LinearLayout cast runs after all lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new SeriesDetailBinding((LinearLayout) rootView, etSearch, ivBack, ivSearch,
          nsvContent, pbLoading, rlTopBar, rvGroups, rvSongs, tvDescription, tvNoData,
          tvSongsCount, tvSongsTitle, tvSubtitle, tvTitle);
    }
    // getResourceName turns the int ID into a package:type/entry string, and it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
