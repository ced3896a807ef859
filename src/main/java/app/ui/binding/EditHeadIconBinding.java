/*
 * Holds typed references to the root LinearLayout, close image, head RecyclerView and title text
 * of the edit-head-icon layout. Both inflate overloads end in bind, which resolves each view by id
 * and either builds the holder or throws. All fields are final, so a binding never changes after
 * bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定：activity_edit_head_icon_layout（编辑头像页）。
 *  iv_close 关闭 + tv_title 标题 + rv_head 头像列表。
 */
public final class EditHeadIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView headList;

  @NonNull
  public final TextView title;

  private EditHeadIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView headList, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.headList = headList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditHeadIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHeadIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, without attaching, lets the parent supply layout params. Attaching is
    // done by the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_head_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHeadIconBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_head;
      RecyclerView headList = rootView.findViewById(id);
      if (headList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new EditHeadIconBinding((LinearLayout) rootView, close, headList, title);
    }
    // id still holds the lookup that failed; for example, a missing rv_head leaves id at
    // R.id.rv_head, reported in package:id/rv_head form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
