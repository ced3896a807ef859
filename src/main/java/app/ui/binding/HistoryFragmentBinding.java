/*
 * Holds direct references to the history layout's RecyclerView and two TextViews so callers need
 * no repeated lookups. Both inflate overloads create the layout and pass its root to bind, and
 * bind can also wrap a view inflated elsewhere. All three children are required, so a layout that
 * lacks any of them fails when bound rather than later when used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class HistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvNoData;

  private HistoryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvClearHistory,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.tvClearHistory = tvClearHistory;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply the root's layout
    // parameters, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, in which case parent must be non-null or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the first missing
    // view: if rv_history is found but tv_clear_history is not, the message names
    // tv_clear_history.
    missingId: {
      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = (TextView) rootView.findViewById(id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new HistoryFragmentBinding((FrameLayout) rootView, rvHistory, tvClearHistory,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
