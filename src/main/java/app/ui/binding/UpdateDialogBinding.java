/*
 * Binds the update dialog layout, a CardView root holding a progress bar and four text views, to
 * final fields. inflate optionally adds the root to a parent and then delegates to bind. bind
 * returns a binding only when all five ids resolve; otherwise it throws NullPointerException with
 * the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * <p>Description: View binding for UpdateDialog layout</p>
 */
public final class UpdateDialogBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar pbUpdateProgress;

  @NonNull
  public final AppCompatTextView tvUpdateClose;

  @NonNull
  public final AppCompatTextView tvUpdateDetails;

  @NonNull
  public final AppCompatTextView tvUpdateName;

  @NonNull
  public final AppCompatTextView tvUpdateUpdate;

  /**
   * Only reachable through bind, which ensures each argument is non-null.
   */
  private UpdateDialogBinding(@NonNull CardView rootView, @NonNull ProgressBar pbUpdateProgress,
      @NonNull AppCompatTextView tvUpdateClose, @NonNull AppCompatTextView tvUpdateDetails,
      @NonNull AppCompatTextView tvUpdateName, @NonNull AppCompatTextView tvUpdateUpdate) {
    this.rootView = rootView;
    this.pbUpdateProgress = pbUpdateProgress;
    this.tvUpdateClose = tvUpdateClose;
    this.tvUpdateDetails = tvUpdateDetails;
    this.tvUpdateName = tvUpdateName;
    this.tvUpdateUpdate = tvUpdateUpdate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The root is then
    // attached by hand if requested, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progress bar, close, details, name, update. If tv_update_details
    // and tv_update_name were both absent, the break after tv_update_details ends the search and
    // only that id is reported.
    missingId: {
      ProgressBar pbUpdateProgress = rootView.findViewById(R.id.pb_update_progress);
      if (pbUpdateProgress == null) {
        id = R.id.pb_update_progress;
        break missingId;
      }

      AppCompatTextView tvUpdateClose = rootView.findViewById(R.id.tv_update_close);
      if (tvUpdateClose == null) {
        id = R.id.tv_update_close;
        break missingId;
      }

      AppCompatTextView tvUpdateDetails = rootView.findViewById(R.id.tv_update_details);
      if (tvUpdateDetails == null) {
        id = R.id.tv_update_details;
        break missingId;
      }

      AppCompatTextView tvUpdateName = rootView.findViewById(R.id.tv_update_name);
      if (tvUpdateName == null) {
        id = R.id.tv_update_name;
        break missingId;
      }

      AppCompatTextView tvUpdateUpdate = rootView.findViewById(R.id.tv_update_update);
      if (tvUpdateUpdate == null) {
        id = R.id.tv_update_update;
        break missingId;
      }

      return new UpdateDialogBinding((CardView) rootView, pbUpdateProgress, tvUpdateClose,
        tvUpdateDetails, tvUpdateName, tvUpdateUpdate);
    }
    // Reached only through a break, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
