/*
 * Holds process-wide Bluetooth LE state in static fields: the current BluetoothGatt, the connected
 * address, a connected flag and a single listener. connect starts a GATT connection with a
 * GattCallback made by buildCallback. That callback writes the flag, address and gatt back here,
 * and forwards notification data and disconnects to the bound listener. bind replaces any earlier
 * listener and unbind clears it. close releases the gatt when the permission check passes.
 */
package app.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.draveria.android.app.AppApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BleTool {
    public static final @NotNull BleTool INSTANCE = new BleTool();
    /**
     * Address of the device last reported connected by GattCallback.
     */
    private static @Nullable String connectedAddress;
    /**
     * Single listener slot, so only the most recently bound listener receives data and disconnect
     * events.
     */
    private static @Nullable BleListener binder;
    /**
     * Set by GattCallback on state changes and cleared by close.
     */
    private static boolean connected;
    private BleTool() {
    }
    public interface BleListener {
        void onBleData(@NotNull byte[] data);

        void onBleDisconnect();
    }

    /**
     * Replaced by each connect call and set to null by GattCallback on disconnect.
     */
    private static @Nullable BluetoothGatt bluetoothGatt;

    public static final @Nullable BleListener getBinder() {
        return binder;
    }

    public static final void setBluetoothGatt(@Nullable BluetoothGatt gatt) {
        bluetoothGatt = gatt;
    }

    public static final void setConnectedAddress(@Nullable String address) {
        connectedAddress = address;
    }

    public final @Nullable String getConnectedAddress() {
        return connectedAddress;
    }


    /**
     * From Android 12, when the BLUETOOTH_CONNECT check does not return granted, nothing is closed
     * and the connected flag is left unchanged. Earlier versions have no such permission.
     */
    public final void close() {
        // 检查是否已有蓝牙连接权限
        AppApplication application = AppApplication.Companion.getApplication();
        // Throws if the application instance is not available yet.
        Intrinsics.checkNotNull(application);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(application, Manifest.permission.BLUETOOTH_CONNECT) ==
                PackageManager.PERMISSION_GRANTED) {
            // 如果已经有了BLUETOOTH_CONNECT权限，可以进行相关操作
            INSTANCE.getLog().d("Ble Tool.close()");
            BluetoothGatt gatt = bluetoothGatt;
            if (gatt != null) {
                gatt.close();
            }
            // The flag is cleared even when there is no gatt to close.
            connected = false;
        }
    }

    @SuppressLint("MissingPermission")
    public final void connect(@NotNull BluetoothDevice bleDevice, @NotNull Context context, @NotNull Function1<? super Boolean, Unit> onResult) {
        // With autoConnect false, the system makes a direct connection attempt; onResult receives
        // true or false from the callback at most once.
        bluetoothGatt = bleDevice.connectGatt(context, false, buildCallback(bleDevice, onResult));
    }

    @SuppressLint("MissingPermission")
    public final @NotNull BluetoothGattCallback buildCallback(@NotNull BluetoothDevice bleDevice, @NotNull Function1<? super Boolean, Unit> onResult) {
        String deviceName = bleDevice.getName();
        String address = bleDevice.getAddress();
        // The result callback sits in a mutable holder so GattCallback can clear it after the
        // first connected or disconnected event.
        Ref.ObjectRef<Function1<Boolean, Unit>> onResultHolder = new Ref.ObjectRef<Function1<Boolean, Unit>>();
        onResultHolder.element = (Function1<Boolean, Unit>) onResult;

        return new GattCallback(deviceName, onResultHolder, address);
    }


    /**
     * Each call returns a tree tagged BleTool for the log call that follows.
     */
    Timber.Tree getLog() {
        return Timber.tag("BleTool");
    }

    public final void bind(@NotNull BleListener binder) {
        BleTool.binder = binder;
    }

    public final void setConnected(boolean b) {
        connected = b;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final void unbind() {
        binder = null;
    }

}
