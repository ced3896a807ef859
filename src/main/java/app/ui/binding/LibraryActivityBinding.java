/*
 * Binds activity_library to twelve typed child views plus its LinearLayout root. inflate builds
 * the tree detached, optionally adds it to a parent, and always finishes in bind. bind resolves
 * each id in a fixed order and constructs the binding only after every lookup succeeds. The final
 * references stay tied to the one inflated tree, so a second inflate yields an independent set of
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * ViewBinding type for R.layout.activity_library.
 */
public final class LibraryActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it received to LinearLayout, so a layout whose top
   * element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final TextView tvClassical;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvGroupsTitle;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvViewAllGroups;

  /**
   * Private so every instance comes from bind, which ensures none of these arguments is null.
   */
  private LibraryActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llError, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvGroups, @NonNull RecyclerView rvSeries, @NonNull TextView tvClassical,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvGroupsTitle,
      @NonNull TextView tvPopular, @NonNull TextView tvRetry, @NonNull TextView tvViewAllGroups) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.llError = llError;
    this.pbLoading = pbLoading;
    this.rvGroups = rvGroups;
    this.rvSeries = rvSeries;
    this.tvClassical = tvClassical;
    this.tvErrorMessage = tvErrorMessage;
    this.tvGroupsTitle = tvGroupsTitle;
    this.tvPopular = tvPopular;
    this.tvRetry = tvRetry;
    this.tvViewAllGroups = tvViewAllGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a binding with no parent: the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment happens below through addView, so bind
    // always receives the inflated root rather than the parent that inflate would otherwise
    // return.
    @NonNull View root = inflater.inflate(R.layout.activity_library, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Lookups run top to bottom. If ll_error and tv_retry are both absent, the break fires at
    // ll_error and the message names only that id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = (LinearLayout) rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_groups;
      RecyclerView rvGroups = (RecyclerView) rootView.findViewById(id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.rv_series;
      RecyclerView rvSeries = (RecyclerView) rootView.findViewById(id);
      if (rvSeries == null) {
        break missingId;
      }

      id = R.id.tv_classical;
      TextView tvClassical = (TextView) rootView.findViewById(id);
      if (tvClassical == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = (TextView) rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_groups_title;
      TextView tvGroupsTitle = (TextView) rootView.findViewById(id);
      if (tvGroupsTitle == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = (TextView) rootView.findViewById(id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = (TextView) rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_view_all_groups;
      TextView tvViewAllGroups = (TextView) rootView.findViewById(id);
      if (tvViewAllGroups == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the constructor's @NonNull contract.
      return new LibraryActivityBinding((LinearLayout) rootView, ivBack, llContent, llError,
          pbLoading, rvGroups, rvSeries, tvClassical, tvErrorMessage, tvGroupsTitle, tvPopular,
          tvRetry, tvViewAllGroups);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
