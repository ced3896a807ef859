/*
 * Binds dialog_privacy to its ConstraintLayout root, two buttons, two text views and three plain
 * views. inflate creates a detached tree, attaches it when asked, and passes it to bind. bind
 * checks seven ids in a fixed order and builds the binding only once all are found; otherwise it
 * throws a NullPointerException naming the first gap.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * ViewBinding type for R.layout.dialog_privacy.
 */
public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id bt_confirm, just as btnQuit uses bt_quit, so the field names and id names
   * differ.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnQuit;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * vBg, vDivider and vLine are typed only as View, so bind accepts any widget at those ids
   * without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vLine;

  private PrivacyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnQuit, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull View vBg, @NonNull View vDivider, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnQuit = btnQuit;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vDivider = vDivider;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps the return value the dialog root, not the
    // parent. A true attachToParent needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Order matters only for error reporting: with both tv_title and v_line missing, id holds
    // tv_title when the break fires.
    missingId: {
      id = R.id.bt_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.bt_quit;
      Button btnQuit = (Button) rootView.findViewById(id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new PrivacyDialogBinding((ConstraintLayout) rootView, btnConfirm, btnQuit, tvText,
          tvTitle, vBg, vDivider, vLine);
    }
    // id is the last value assigned before the break, so the resource name matches the view that
    // was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
