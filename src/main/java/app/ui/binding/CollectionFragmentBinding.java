/*
 * Wraps the fragment_collection layout, a FrameLayout root holding a RecyclerView and a no-data
 * TextView, so callers reach those views through typed fields instead of repeated lookups. Callers
 * either inflate the layout, which then calls bind, or pass an already inflated root straight to
 * bind. If a view is missing, bind fails at once with that view's resource name.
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

public final class CollectionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final TextView tvNoData;

  private CollectionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCollection, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvCollection = rvCollection;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching waits
    // for the addView below, because inflating with attach set to true would return the parent
    // instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_collection;
      RecyclerView rvCollection = rootView.findViewById(id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new CollectionFragmentBinding((FrameLayout) rootView, rvCollection, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
