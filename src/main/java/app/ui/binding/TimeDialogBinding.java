/*
 * Binds the time_dialog layout: a LinearLayout root holding three RecyclerViews named for hour,
 * minute and second. inflate builds the tree and hands its root to bind. bind finds each list by
 * id and throws a NullPointerException naming the first id it cannot find. No adapters are
 * attached here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

/**
 * View binding for the {@code time_dialog} layout.
 */
public final class TimeDialogBinding implements ViewBinding {
    @NonNull
  private final LinearLayout rootView;

    @NonNull
  public final RecyclerView rvTimeHour;

    @NonNull
  public final RecyclerView rvTimeMinute;

    @NonNull
  public final RecyclerView rvTimeSecond;

  /**
   * Private, so only bind creates instances, after all three lists were found.
   */
  private TimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTimeHour, @NonNull RecyclerView rvTimeMinute,
      @NonNull RecyclerView rvTimeSecond) {
    this.rootView = rootView;
    this.rvTimeHour = rvTimeHour;
    this.rvTimeMinute = rvTimeMinute;
    this.rvTimeSecond = rvTimeSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is attached afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If rv_time_hour is found but rv_time_minute is not, the break
    // leaves id equal to R.id.rv_time_minute.
    missingId: {
      id = R.id.rv_time_hour;
      RecyclerView rvTimeHour = rootView.findViewById(id);
      if (rvTimeHour == null) {
        break missingId;
      }

      id = R.id.rv_time_minute;
      RecyclerView rvTimeMinute = rootView.findViewById(id);
      if (rvTimeMinute == null) {
        break missingId;
      }

      id = R.id.rv_time_second;
      RecyclerView rvTimeSecond = rootView.findViewById(id);
      if (rvTimeSecond == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout, otherwise a ClassCastException is
      // raised here.
      return new TimeDialogBinding((LinearLayout) rootView, rvTimeHour, rvTimeMinute,
          rvTimeSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
