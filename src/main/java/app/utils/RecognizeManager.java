package app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.draveria.midi.MidiDeviceHelper;

import app.audio.ModelUtils;
import app.device.recognizer.AudioRecognizer;
import app.device.recognizer.BleRecognizer;
import app.device.recognizer.IRecognizer;
import app.device.recognizer.UsbMidiRecognizer;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Holds the one active note source of a lesson page: the microphone (the default), a USB MIDI
 * keyboard or a Bluetooth LE MIDI keyboard. The page reads the source with getReceiveMode, picks
 * it with postReceiveMode, and starts and stops it with webRecordStart / webRecordEnd.
 *
 * <p>The modes are the recogType each source reports to ResultCallback: 0 microphone, 1 USB MIDI,
 * 2 BLE MIDI. The microphone uses engine class type 1 (results {"result":[pitch,...]}), the MIDI
 * sources class type 2 (results [{"pitch":..,"correct":..,"index":..}]), which is what
 * JsBridgeUtils parses for each type. Changing the class type loads a fresh engine, which drops the
 * ground truth; the page sends it again with its next webRecordStart.
 *
 * <p>Switching stops the current source; recognition starts again only on startRecognize.
 */
public final class RecognizeManager {
    public static final int MODE_MICROPHONE = 0;
    public static final int MODE_USB_MIDI = 1;
    public static final int MODE_BLE_MIDI = 2;

    public interface RecognizeTypeCallback {
        void onSuccess();

        void onFail(String msg);
    }

    private final Lifecycle lifecycle;
    private final JsBridgeUtils jsBridge;
    private final ModelUtils modelUtils;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AudioRecognizer audioRecognizer;
    /** Made on first use: its MidiDeviceHelper scans for devices and observes the lifecycle. */
    private UsbMidiRecognizer usbRecognizer;
    private BleRecognizer bleRecognizer;
    private IRecognizer current;
    private int currentType = MODE_MICROPHONE;

    public RecognizeManager(Lifecycle lifecycle, JsBridgeUtils jsBridge, ModelUtils modelUtils) {
        this.lifecycle = lifecycle;
        this.jsBridge = jsBridge;
        this.modelUtils = modelUtils;
        this.context = jsBridge.getActivity();
        this.audioRecognizer = new AudioRecognizer(modelUtils);
        activate(MODE_MICROPHONE, audioRecognizer);
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && current != null) {
                current.stopRecognize();
                current.onUnActive();
                current = null;
            }
        });
    }

    public int getCurrentType() {
        return currentType;
    }

    /**
     * @param needBluetooth for mode 2, the address of the BLE MIDI device to connect; empty means
     *                      the device BleTool is already connected to
     */
    public void switchRecognizeType(int mode, String needBluetooth, RecognizeTypeCallback callback) {
        Timber.d("switchRecognizeType " + currentType + " -> " + mode + " " + needBluetooth);
        if (mode == MODE_MICROPHONE) {
            activate(mode, audioRecognizer);
            callback.onSuccess();
        } else if (mode == MODE_USB_MIDI) {
            if (!MidiDeviceHelper.isUsbHostSupported(context)) {
                callback.onFail("设备不支持 USB MIDI");
                return;
            }
            if (usbRecognizer == null) {
                usbRecognizer = new UsbMidiRecognizer(context, lifecycle, jsBridge, modelUtils);
            }
            activate(mode, usbRecognizer);
            callback.onSuccess();
        } else if (mode == MODE_BLE_MIDI) {
            switchToBle(needBluetooth, callback);
        } else {
            callback.onFail("不支持的收音模式: " + mode);
        }
    }

    private void switchToBle(String address, RecognizeTypeCallback callback) {
        BleTool bleTool = BleTool.INSTANCE;
        if (TextUtils.isEmpty(address)) {
            address = bleTool.isConnected() ? bleTool.getConnectedAddress() : null;
        }
        if (TextUtils.isEmpty(address)) {
            callback.onFail("未选择蓝牙设备");
            return;
        }
        if (bleRecognizer == null) {
            bleRecognizer = new BleRecognizer(modelUtils, jsBridge, context);
        }
        BleRecognizer ble = bleRecognizer;
        try {
            if (bleTool.isConnected() && !address.equals(bleTool.getConnectedAddress())) {
                ble.disconnect();
            }
            // The result comes from the GATT callback thread.
            ble.connectToDevice(address, connected -> {
                mainHandler.post(() -> {
                    if (connected) {
                        activate(MODE_BLE_MIDI, ble);
                        callback.onSuccess();
                    } else {
                        callback.onFail("蓝牙连接失败");
                    }
                });
                return Unit.INSTANCE;
            });
        } catch (RuntimeException e) { // bad address, missing Bluetooth permission
            Timber.e(e, "connect ble midi");
            callback.onFail("蓝牙连接失败: " + e.getMessage());
        }
    }

    private void activate(int type, IRecognizer recognizer) {
        if (current == recognizer) {
            return;
        }
        if (current != null) {
            current.stopRecognize();
            current.onUnActive();
        }
        int classType = type == MODE_MICROPHONE ? 1 : 2;
        if (modelUtils.getType() != classType) {
            modelUtils.release();
            modelUtils.initModel(context.getApplicationContext(), classType);
        }
        current = recognizer;
        currentType = type;
        recognizer.onActive();
    }

    public void startRecognize() {
        if (current != null) {
            current.startRecognize();
        }
    }

    public void stopRecognize() {
        if (current != null) {
            current.stopRecognize();
        }
    }
}
