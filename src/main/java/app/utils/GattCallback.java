/*
 * Receives GATT events for one connection attempt and mirrors them into BleTool and the user
 * preferences. On connect it stores the device name and state, starts service discovery, reports
 * true to the one-shot result callback and marks BleTool connected. Service discovery then
 * subscribes to one characteristic of one service, and its later notifications go to BleTool's
 * bound listener. On disconnect it clears those preferences, shows a toast and reports false if
 * the result is still pending. It then tells the listener and drops BleTool's gatt.
 */
package app.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

import com.hjq.toast.Toaster;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.Arrays;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

class GattCallback extends BluetoothGattCallback {

    private final String deviceName;
    /**
     * Shared holder whose element is set to null after the first connected or disconnected event,
     * so the result callback runs at most once.
     */
    private final Ref.ObjectRef<Function1<Boolean, Unit>> onResultHolder;
    private final String address;

    public GattCallback(String deviceName, Ref.ObjectRef<Function1<Boolean, Unit>> onResultHolder, String address) {
        this.deviceName = deviceName;
        this.onResultHolder = onResultHolder;
        this.address = address;
    }

    @Override
    public void onCharacteristicChanged(@NotNull BluetoothGatt gatt, @NotNull BluetoothGattCharacteristic characteristic) {
        // Only the characteristic subscribed in onServicesDiscovered is forwarded, and
        // notifications from any other characteristic are ignored. The UUID is parsed on each
        // event and compared by value.
        if (Intrinsics.areEqual(characteristic.getUuid(), UUID.fromString("7772E5DB-3868-4112-A1A9-F2669D106BF3"))) {
            byte[] value = characteristic.getValue();
            Timber.i("onBleData " + (value == null ? null : Arrays.toString(value)));
            // Null values are logged but not forwarded.
            if (value != null) {
                BleTool.BleListener binder = BleTool.getBinder();
                if (binder != null) {
                    binder.onBleData(value);
                }
            }
        }
    }


    @Override
    public void onConnectionStateChange(@Nullable BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        System.out.println("handle " + newState);
        // Other states, such as connecting or disconnecting, take no action.
        if (newState == BluetoothGatt.STATE_DISCONNECTED) {
            PreferenceUtils.UserPrefs.getPrefs().putBoolean("BLUETOOTH_CONNECT_STATE", false);
            PreferenceUtils.UserPrefs.getPrefs().putString("BLUETOOTH_CONNECT_NAME", null);
            Toaster.show("蓝牙连接断开");
            Function1<Boolean, Unit> onResult = onResultHolder.element;
            if (onResult != null) {
                onResult.invoke(false);
            }
            // Clearing the holder here means a disconnect that follows a successful connect does
            // not call onResult a second time.
            onResultHolder.element = null;

            BleTool.INSTANCE.setConnected(false);
            BleTool.INSTANCE.getLog().d("Ble disconnect");
            BleTool.BleListener binder = BleTool.getBinder();
            if (binder != null) {
                binder.onBleDisconnect();
            }

            BleTool.setBluetoothGatt(null);

        } else if (newState == BluetoothGatt.STATE_CONNECTED) {
            PreferenceUtils.UserPrefs.getPrefs().putBoolean("BLUETOOTH_CONNECT_STATE", true);
            PreferenceUtils.UserPrefs.getPrefs().putString("BLUETOOTH_CONNECT_NAME", deviceName);
            if (gatt != null) {
                // Results arrive in onServicesDiscovered, which sets up the notifications.
                gatt.discoverServices();
            }
            Function1<Boolean, Unit> onResult = onResultHolder.element;
            if (onResult != null) {
                onResult.invoke(true);
            }
            onResultHolder.element = null;


            // The flag and address are set after onResult runs, so onResult still sees the
            // previous connected value.
            BleTool.INSTANCE.setConnected(true);
            BleTool.setConnectedAddress(address);
            BleTool.INSTANCE.getLog().d("Ble connected: " + address);
        }
    }

    @Override
    public void onReadRemoteRssi(@Nullable BluetoothGatt gatt, int rssi, int status) {
        // RSSI readings are not used
    }

    @SuppressLint("MissingPermission")
    @Override

    public void onServicesDiscovered(@Nullable BluetoothGatt gatt, int status) {
        // A failed discovery status leaves notifications off and reports nothing.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Throws if the gatt is null.
            Intrinsics.checkNotNull(gatt);
            BluetoothGattService service = gatt.getService(UUID.fromString("03B80E5A-EDE8-4B33-A751-6CE34EC4C700"));

            if (service != null) {
                // Precondition: once the service is found, it must expose this characteristic with
                // its 0x2902 descriptor, because only the service is null-checked.
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString("7772E5DB-3868-4112-A1A9-F2669D106BF3"));
                // Enabling notification locally is not enough on its own. The client
                // characteristic configuration descriptor (0x2902) must also be written with
                // ENABLE_NOTIFICATION_VALUE so the device starts sending.
                gatt.setCharacteristicNotification(characteristic, true);
                BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }

        }
    }
}
