/*
 * Turns the device-list screen layout into an object holding typed, non-null references to its
 * RelativeLayout root and six child views. Both inflate overloads build the view hierarchy and
 * pass its root to bind. bind looks up each child ID in a fixed order and either returns a
 * complete holder or throws an exception naming the first ID it could not find, so no partly bound
 * instance is ever created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class DeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ListView deviceList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView noBleDeviceText;

  @NonNull
  public final TextView tipText;

  private DeviceListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout contentLayout, @NonNull ListView deviceList,
      @NonNull ProgressBar progressBar, @NonNull TextView noBleDeviceText,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.contentLayout = contentLayout;
    this.deviceList = deviceList;
    this.progressBar = progressBar;
    this.noBleDeviceText = noBleDeviceText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // the parent; this way root is always the layout's own root, which bind searches and casts.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lv_devices;
      ListView deviceList = rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_no_ble_device;
      TextView noBleDeviceText = rootView.findViewById(id);
      if (noBleDeviceText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded; the cast then requires the layout's root
      // element to be a RelativeLayout, otherwise it throws ClassCastException instead of the
      // missing-view exception.
      return new DeviceListBinding((RelativeLayout) rootView, ivBack, contentLayout, deviceList,
          progressBar, noBleDeviceText, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
