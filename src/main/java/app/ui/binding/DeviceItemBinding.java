/*
 * Gives typed access to the views of one device list row inflated from listview_device_item.
 * inflate builds the row and hands it to bind, which looks up the two images, the progress bar and
 * the name label by id and throws naming the first one missing. The layout field is not looked up:
 * it is the root RelativeLayout itself, so layout and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class DeviceItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imgBleSignal;

    @NonNull
    public final AppCompatImageView imgHadConnected;

    /**
     * Same instance as rootView; bind assigns it from the root rather than from a child lookup.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvBleName;

    private DeviceItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView imgBleSignal,
            @NonNull AppCompatImageView imgHadConnected,
            @NonNull RelativeLayout layout,
            @NonNull ProgressBar progress,
            @NonNull TextView tvBleName
    ) {
        this.rootView = rootView;
        this.imgBleSignal = imgBleSignal;
        this.imgHadConnected = imgHadConnected;
        this.layout = layout;
        this.progress = progress;
        this.tvBleName = tvBleName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceItemBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
    ) {
        // parent only supplies layout params here; if attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.listview_device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceItemBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
        int id;
        // Lookup order is img_ble_signal, img_had_connected, progress, tv_ble_name; if progress
        // and tv_ble_name are both absent, the message names progress.
        missingId: {
            id = R.id.img_ble_signal;
            AppCompatImageView imgBleSignal = (AppCompatImageView) rootView.findViewById(id);
            if (imgBleSignal == null) {
                break missingId;
            }

            id = R.id.img_had_connected;
            AppCompatImageView imgHadConnected = (AppCompatImageView) rootView.findViewById(id);
            if (imgHadConnected == null) {
                break missingId;
            }

            // No id is set before this step because it cannot fail to find a view; a root that is
            // not a RelativeLayout throws ClassCastException here instead.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_ble_name;
            TextView tvBleName = (TextView) rootView.findViewById(id);
            if (tvBleName == null) {
                break missingId;
            }

            return new DeviceItemBinding((RelativeLayout) rootView, imgBleSignal, imgHadConnected,
                    layout, progress, tvBleName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
