/*
 * Binds the activity_collection_and_history layout: inflate builds the view tree and hands it to
 * bind, which looks up the four required children by id and stores them with the root in one
 * holder of final fields. bind fails fast with a NullPointerException naming the first child it
 * cannot find, so a caller either gets every field set or no binding at all.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalsavo.miaoyinyue.R;

public final class CollectionAndHistoryBinding implements ViewBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private CollectionAndHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TabLayout tabLayout, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static CollectionAndHistoryBinding bind(@NonNull View view) {
    // id of the view being looked up, reported if it is missing
    int id = R.id.iv_back;
    // findViewById searches the given view and its descendants; the lookups run in a fixed order
    // and stop at the first null, so only that id is reported.
    ImageView ivBack = (ImageView)view.findViewById(R.id.iv_back);
    if (ivBack != null) {
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout)view.findViewById(R.id.tab_layout);
      if (tabLayout != null) {
        id = R.id.tv_title;
        TextView tvTitle = (TextView)view.findViewById(R.id.tv_title);
        if (tvTitle != null) {
          id = R.id.view_pager;
          ViewPager2 viewPager = (ViewPager2)view.findViewById(R.id.view_pager);
          // The root is cast to LinearLayout, so binding a view whose root is another type throws
          // ClassCastException rather than the missing-view error.
          if (viewPager != null)
            return new CollectionAndHistoryBinding((LinearLayout)view, ivBack, tabLayout, tvTitle, viewPager);
        }
      }
    }
    // id still holds the one that failed, so the message names that view.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static CollectionAndHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionAndHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the real parent with attachToParent false lets the parent's layout params
    // apply without adding the view; it is added by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View view = inflater.inflate(R.layout.activity_collection_and_history, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
