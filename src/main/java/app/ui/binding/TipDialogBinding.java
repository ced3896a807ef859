/*
 * Binds the tip_dialog layout: a ConstraintLayout root and a single AppCompatTextView for the
 * message. inflate builds the tree and passes its root to bind. bind finds the text view by id and
 * either returns the binding or throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * View binding for the {@code tip_dialog} layout.
 */
public final class TipDialogBinding implements ViewBinding {
    @NonNull
  private final ConstraintLayout rootView;

    @NonNull
  public final AppCompatTextView tvTipsMessage;

  private TipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTipsMessage) {
    this.rootView = rootView;
    this.tvTipsMessage = tvTipsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so bind receives the layout's own root. A true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break can only mean tv_tips_message is absent.
      id = R.id.tv_tips_message;
      AppCompatTextView tvTipsMessage = rootView.findViewById(id);
      if (tvTipsMessage == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout.
      return new TipDialogBinding((ConstraintLayout) rootView, tvTipsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
