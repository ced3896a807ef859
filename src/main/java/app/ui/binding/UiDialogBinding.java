/*
 * Binds the generic dialog layout: a CardView root with a container, title, content, cancel and
 * confirm texts, and a divider view. The inflate methods load the layout and pass its root to
 * bind. bind looks up the six children in order and builds the binding once all are found;
 * otherwise it throws NullPointerException with the resource name of the first missing id. Callers
 * read the public fields directly, and the binding keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;
import com.draveria.widget.view.SmartTextView;

/**
 * <p>Description: View binding for UiDialog layout</p>
 */
public final class UiDialogBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llUiContainer;

  /**
   * tvUiCancel, tvUiContent and tvUiTitle are SmartTextView. bind assigns whatever view carries
   * each id to that type, so a layout that declares a different class there fails with
   * ClassCastException.
   */
  @NonNull
  public final SmartTextView tvUiCancel;

  @NonNull
  public final AppCompatTextView tvUiConfirm;

  @NonNull
  public final SmartTextView tvUiContent;

  @NonNull
  public final SmartTextView tvUiTitle;

  @NonNull
  public final View vUiLine;

  private UiDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout llUiContainer,
      @NonNull SmartTextView tvUiCancel, @NonNull AppCompatTextView tvUiConfirm,
      @NonNull SmartTextView tvUiContent, @NonNull SmartTextView tvUiTitle,
      @NonNull View vUiLine) {
    this.rootView = rootView;
    this.llUiContainer = llUiContainer;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiContent = tvUiContent;
    this.tvUiTitle = tvUiTitle;
    this.vUiLine = vUiLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root are not resolved against a
    // container until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the same order as the fields. The first lookup that yields null sets id
    // and leaves the block, skipping all later lookups.
    missingId: {
      LinearLayout llUiContainer = rootView.findViewById(R.id.ll_ui_container);
      if (llUiContainer == null) {
        id = R.id.ll_ui_container;
        break missingId;
      }

      SmartTextView tvUiCancel = rootView.findViewById(R.id.tv_ui_cancel);
      if (tvUiCancel == null) {
        id = R.id.tv_ui_cancel;
        break missingId;
      }

      AppCompatTextView tvUiConfirm = rootView.findViewById(R.id.tv_ui_confirm);
      if (tvUiConfirm == null) {
        id = R.id.tv_ui_confirm;
        break missingId;
      }

      SmartTextView tvUiContent = rootView.findViewById(R.id.tv_ui_content);
      if (tvUiContent == null) {
        id = R.id.tv_ui_content;
        break missingId;
      }

      SmartTextView tvUiTitle = rootView.findViewById(R.id.tv_ui_title);
      if (tvUiTitle == null) {
        id = R.id.tv_ui_title;
        break missingId;
      }

      View vUiLine = rootView.findViewById(R.id.v_ui_line);
      if (vUiLine == null) {
        id = R.id.v_ui_line;
        break missingId;
      }

      return new UiDialogBinding((CardView) rootView, llUiContainer, tvUiCancel, tvUiConfirm,
        tvUiContent, tvUiTitle, vUiLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
