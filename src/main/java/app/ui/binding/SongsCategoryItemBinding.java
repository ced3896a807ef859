/*
 * Holds the views of item_songs_category_layout: the ConstraintLayout root, exposed both through
 * getRoot and as the container field, plus one TextView and two plain Views. bind casts the root
 * first, then looks up the three child ids in order and throws a NullPointerException naming the
 * first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsavo.miaoyinyue.R;

public final class SongsCategoryItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, not to a child found by id.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  @androidx.annotation.NonNull
  public final android.view.View viewHolder;

  @androidx.annotation.NonNull
  public final android.view.View viewLine;

  private SongsCategoryItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container, @androidx.annotation.NonNull android.widget.TextView tvTitle, @androidx.annotation.NonNull android.view.View viewHolder, @androidx.annotation.NonNull android.view.View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.tvTitle = tvTitle;
    this.viewHolder = viewHolder;
    this.viewLine = viewLine;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SongsCategoryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SongsCategoryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView below does the attaching, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_songs_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SongsCategoryItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child id is present.
      androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.tv_title;
      android.widget.TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget type carrying view_holder satisfies the check.
      id = R.id.view_holder;
      android.view.View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.view_line;
      android.view.View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new SongsCategoryItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, tvTitle, viewHolder, viewLine);
    }
    // With tv_title found but view_holder missing, id still equals R.id.view_holder here, and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
