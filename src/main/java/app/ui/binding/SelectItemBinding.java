/*
 * Binds a select_item view tree: its LinearLayout root plus a check box and a text view found by
 * id. inflate creates the tree and passes it to bind. bind returns a binding only once both
 * children are found and otherwise throws NullPointerException naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class SelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView selectTextView;

  private SelectItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull AppCompatTextView selectTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.selectTextView = selectTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout parameters here. Attaching is done separately
    // so bind still gets the item's own root.
    View root = inflater.inflate(R.layout.select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_select_checkbox;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_select_text;
      AppCompatTextView selectTextView = rootView.findViewById(id);
      if (selectTextView == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new SelectItemBinding((LinearLayout) rootView, checkBox, selectTextView);
    }
    // getResourceName turns the numeric id left by the last lookup into its package-qualified
    // name, such as one ending in id/tv_select_text, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
