/*
 * Holds typed references to the root LinearLayout and eighteen child views of the
 * activity_app_version layout, so callers can reach them without repeated lookups. Callers either
 * call inflate, which builds the view tree from the layout resource and passes its root to bind,
 * or call bind directly on a tree that already exists. bind looks up each required child by id in
 * a fixed order. Only once all are found does it build an instance through the private
 * constructor. The first absent id ends the search with a NullPointerException naming that
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * View binding for the {@code activity_app_version} layout.
 */
public final class ActivityAppVersionBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the view it receives to LinearLayout, so a tree
     * whose root is another view type fails with a ClassCastException before any instance exists.
     */
    @NonNull
  private final LinearLayout rootView;

    /**
     * Every public field is set once by the constructor from a lookup in bind that was checked for
     * null, so none holds null after construction.
     */
    @NonNull
  public final ImageView ivBack;

    @NonNull
  public final ImageView ivStatusIcon;

    @NonNull
  public final LinearLayout llError;

    @NonNull
  public final LinearLayout llInitial;

    @NonNull
  public final LinearLayout llLoading;

    @NonNull
  public final LinearLayout llUpdateInfo;

    @NonNull
  public final LinearLayout llUpdateStatus;

    @NonNull
  public final LinearLayout llVersionInfo;

    @NonNull
  public final TextView tvCheckUpdate;

    @NonNull
  public final TextView tvCurrentVersion;

    @NonNull
  public final TextView tvErrorMessage;

    @NonNull
  public final TextView tvLatestVersion;

    @NonNull
  public final TextView tvRetry;

    @NonNull
  public final TextView tvStatusMessage;

    @NonNull
  public final TextView tvUpdateButton;

    @NonNull
  public final TextView tvUpdateDescription;

    @NonNull
  public final TextView tvUpdateSubtitle;

    @NonNull
  public final TextView tvUpdateTitle;

  /**
   * Private, so instances come only from bind, the one place that checks each view first. It
   * stores the arguments as given and does no checks of its own.
   */
  private ActivityAppVersionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivStatusIcon, @NonNull LinearLayout llError,
      @NonNull LinearLayout llInitial, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llUpdateInfo, @NonNull LinearLayout llUpdateStatus,
      @NonNull LinearLayout llVersionInfo, @NonNull TextView tvCheckUpdate,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvLatestVersion, @NonNull TextView tvRetry,
      @NonNull TextView tvStatusMessage, @NonNull TextView tvUpdateButton,
      @NonNull TextView tvUpdateDescription, @NonNull TextView tvUpdateSubtitle,
      @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivStatusIcon = ivStatusIcon;
    this.llError = llError;
    this.llInitial = llInitial;
    this.llLoading = llLoading;
    this.llUpdateInfo = llUpdateInfo;
    this.llUpdateStatus = llUpdateStatus;
    this.llVersionInfo = llVersionInfo;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLatestVersion = tvLatestVersion;
    this.tvRetry = tvRetry;
    this.tvStatusMessage = tvStatusMessage;
    this.tvUpdateButton = tvUpdateButton;
    this.tvUpdateDescription = tvUpdateDescription;
    this.tvUpdateSubtitle = tvUpdateSubtitle;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. The parent then only
   * supplies the root's layout parameters, and the result is the layout's own root rather than the
   * parent that inflate returns when attaching. bind therefore runs on the right view. addView
   * attaches the root afterwards, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each successful lookup inside the labeled block falls through to the next one, and the last
   * step returns. The code after the block therefore runs only after a break.
   */
  @NonNull
  public static ActivityAppVersionBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed.
    int id;
    missingId: {
      // The id is assigned before each lookup. If iv_back and iv_status_icon are found but
      // ll_error is not, the break leaves id equal to R.id.ll_error, and the message names that
      // view even if later views are also absent.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_initial;
      LinearLayout llInitial = rootView.findViewById(id);
      if (llInitial == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_update_info;
      LinearLayout llUpdateInfo = rootView.findViewById(id);
      if (llUpdateInfo == null) {
        break missingId;
      }

      id = R.id.ll_update_status;
      LinearLayout llUpdateStatus = rootView.findViewById(id);
      if (llUpdateStatus == null) {
        break missingId;
      }

      id = R.id.ll_version_info;
      LinearLayout llVersionInfo = rootView.findViewById(id);
      if (llVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = rootView.findViewById(id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_latest_version;
      TextView tvLatestVersion = rootView.findViewById(id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_status_message;
      TextView tvStatusMessage = rootView.findViewById(id);
      if (tvStatusMessage == null) {
        break missingId;
      }

      id = R.id.tv_update_button;
      TextView tvUpdateButton = rootView.findViewById(id);
      if (tvUpdateButton == null) {
        break missingId;
      }

      id = R.id.tv_update_description;
      TextView tvUpdateDescription = rootView.findViewById(id);
      if (tvUpdateDescription == null) {
        break missingId;
      }

      id = R.id.tv_update_subtitle;
      TextView tvUpdateSubtitle = rootView.findViewById(id);
      if (tvUpdateSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = rootView.findViewById(id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new ActivityAppVersionBinding((LinearLayout) rootView, ivBack, ivStatusIcon, llError,
          llInitial, llLoading, llUpdateInfo, llUpdateStatus, llVersionInfo, tvCheckUpdate,
          tvCurrentVersion, tvErrorMessage, tvLatestVersion, tvRetry, tvStatusMessage,
          tvUpdateButton, tvUpdateDescription, tvUpdateSubtitle, tvUpdateTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
