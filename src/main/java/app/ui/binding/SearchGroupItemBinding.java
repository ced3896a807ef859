/*
 * Wraps one search-result group row: a ConstraintLayout root with a cover image and four text
 * views for action, group info, group name and song count. The inflate overloads inflate
 * item_search_group and hand the root to bind. bind can also be called on its own for a row view
 * created elsewhere. Lookups run in a fixed order, and the first failure aborts with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalsavo.miaoyinyue.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定：item_search_group（搜索结果-小组行）。
 *  iv_cover 封面 + tv_group_name 小组名 + tv_group_info 小组信息 + tv_song_count + tv_action。
 */
public final class SearchGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView groupInfo;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView songCount;

  private SearchGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView action, @NonNull TextView groupInfo, @NonNull TextView groupName,
      @NonNull TextView songCount) {
    this.rootView = rootView;
    this.cover = cover;
    this.action = action;
    this.groupInfo = groupInfo;
    this.groupName = groupName;
    this.songCount = songCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, so inflate returns the row's own root rather than
    // the parent, and that root is what bind needs. Attaching is left to the addView step.
    View root = inflater.inflate(R.layout.item_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGroupItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block exits by break on the first null lookup. The return inside it runs only
    // when all five lookups succeed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.iv_cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tv_group_info;
      TextView groupInfo = rootView.findViewById(id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_song_count;
      TextView songCount = rootView.findViewById(id);
      if (songCount == null) {
        break missingId;
      }

      return new SearchGroupItemBinding((ConstraintLayout) rootView, cover, action, groupInfo,
          groupName, songCount);
    }
    // If tv_action and tv_song_count are both absent, tv_action is reported because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
