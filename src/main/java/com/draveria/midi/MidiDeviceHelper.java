/*
 * Picks one MidiConnection at construction and forwards each call to it. It uses the
 * MidiManager-based MidiDeviceConnector on API 23 and later when the device has the MIDI feature,
 * and UsbMidiConnection otherwise. The buffer callback and Listener go straight to the chosen
 * delegate. The helper registers itself with the given Lifecycle, so ON_DESTROY reaches the
 * delegate without the caller forwarding it.
 */
package com.draveria.midi;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.midi.device.MidiConnection;
import app.midi.device.MidiDeviceConnector;
import app.midi.device.UsbMidiConnection;
import app.midi.callback.BufferCallback;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.midi.MidiManager;
import android.os.Build;

public class MidiDeviceHelper implements LifecycleObserver {
    /**
     * Assigned exactly once in the constructor, and both branches create an instance.
     */
    private final MidiConnection<?> delegate;

    public static boolean isUsbHostSupported(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_USB_HOST)) {
            return true;
        }
        return false;
    }

    public interface Listener {
        void onResult(@NonNull Object obj);

        void onError(Throwable e);

        void onComplete();
    }

    public MidiDeviceHelper(@NonNull Context context,
                            @NonNull Lifecycle lifecycle,
                            @NonNull BufferCallback callback,
                            @NonNull Listener listener) {
        // The API check runs first, so MidiManager is only used on M and later, where the class
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MIDI)) {
            MidiManager mm = (MidiManager) context.getSystemService(Context.MIDI_SERVICE);
            delegate = new MidiDeviceConnector(mm, callback, listener);
            // Disables the USB monitor activity on this path, while the USB branch leaves its
            // enabled state as it was.
            DeviceMonitorActivity.setActivityEnabled(context, false);
        }
        else {
            delegate = new UsbMidiConnection(context, callback, listener);
        }
        lifecycle.addObserver(this);
    }


    public void close() {
        delegate.close();
    }

    public boolean isActive() {
        return delegate.isConnected();
    }

    public void start() {
        delegate.scan();
    }

    public void sendData(byte[] buffer) {
        delegate.send(buffer);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        delegate.onDestroy();
    }
}
