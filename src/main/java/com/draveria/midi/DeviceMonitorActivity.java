/*
 * Works as an activity with no screen of its own: when started with a UsbDevice under the "device"
 * extra, it asks UsbMidiConnection to ensure a connection, and it shows a short toast if the
 * intent or the device is missing. It then finishes at once. The static setActivityEnabled
 * switches this component on or off in the package manager, and MidiDeviceHelper switches it off
 * when it uses the platform MIDI service.
 */
package com.draveria.midi;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.midi.device.UsbMidiConnection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.widget.Toast;

public class DeviceMonitorActivity extends AppCompatActivity {
    public static void setActivityEnabled(Context context, boolean enabled) {
        PackageManager pm = context.getPackageManager();
        ComponentName cn = new ComponentName(context.getPackageName(),
                DeviceMonitorActivity.class.getName());
        int st = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // Writes the setting only when it differs from the current state, and DONT_KILL_APP keeps
        // the running app process alive through the change.
        if (pm.getComponentEnabledSetting(cn) != st)
            pm.setComponentEnabledSetting(cn,
                    st,
                    PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            Toast.makeText(this, "无设备信息", Toast.LENGTH_SHORT).show();
        }
        else {
            UsbDevice device = intent.getParcelableExtra("device");
            if (device != null) {
                UsbMidiConnection.ensureConnected();
            }
            else {
                Toast.makeText(this, "获取设备信息失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
