/*
 * Connects to a USB MIDI device through Android's USB host API and streams its input to a
 * BufferCallback. A scan or ensureConnected picks the first attached device that passes the MIDI
 * class test and asks for permission. PermissionReceiver then finds the audio-class interface and
 * its bulk endpoints, opens and claims the device, reports the product name and starts a
 * ReadThread after a short delay. ReadThread reassembles bulk reads into four-byte packets and
 * posts channel messages to the main thread. DetachReceiver and close stop the reader and release
 * the connection, and the device field doubles as the connected flag.
 */
package app.midi.device;

import androidx.annotation.NonNull;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.midi.callback.BufferCallback;
import app.midi.log.MidiLogger;

import com.draveria.midi.MidiDeviceHelper;

import java.util.Collection;

public class UsbMidiConnection implements MidiConnection<UsbDevice> {
    private final Context context;
    private final UsbManager usbManager;
    /**
     * Registered in the constructor for the whole life of this object and unregistered only in
     * onDestroy.
     */
    private final DetachReceiver detachReceiver = new DetachReceiver();
    /**
     * Serializes bulk writes on the out endpoint when send is called from more than one thread.
     */
    private final Object writeLock = new Object();
    /**
     * Set by PermissionReceiver and cleared on denial, open failure or detach; isConnected tests
     * only this field, not connection.
     */
    private UsbDevice device;
    private UsbDeviceConnection connection;

    /**
     * Filled by findEndpoints, which only overwrites them, so these three keep values from an
     * earlier device until a new one replaces them.
     */
    private UsbEndpoint inEndpoint = null;
    private UsbEndpoint outEndpoint = null;
    private UsbInterface midiInterface = null;
    /**
     * Overwritten by every constructor call and cleared in onDestroy, so ensureConnected acts on
     * whichever instance was built last.
     */
    private static UsbMidiConnection instance;
    /**
     * Created on a successful open and started later; null means no reader is pending or running
     * for this object.
     */
    private ReadThread readThread;
    @NonNull
    private final BufferCallback eventSink;
    @NonNull private final MidiDeviceHelper.Listener deviceCallback;

    /**
     * The detach listener is registered at once, so onDestroy must run to unregister it; later
     * registrations use the application context.
     */
    public UsbMidiConnection(@NonNull Context context, @NonNull BufferCallback callback, @NonNull MidiDeviceHelper.Listener deviceCallback) {
        instance = this;
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.context = context.getApplicationContext();
        registerNotExported(detachReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED));
        eventSink = callback;
        this.deviceCallback = deviceCallback;
    }

    /**
     * 请求USB权限。
     */
    private void requestPermission(UsbDevice dev) {
        MidiLogger.logInfo("请求连接：" + dev);
        // A new PermissionReceiver is registered for each request and unregisters itself after its
        // first broadcast.
        String permissionAction = permissionAction();
        registerNotExported(new PermissionReceiver(), new IntentFilter(permissionAction));
        // The system fills in the device and the grant, so from Android 12 the intent must be
        // mutable, and from Android 14 a mutable one must name its package.
        Intent intent = new Intent(permissionAction).setPackage(context.getPackageName());
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        // Asynchronous: the answer arrives later as a broadcast to PermissionReceiver carrying the
        // device and the grant flag.
        usbManager.requestPermission(dev, pi);
    }

    /**
     * Both receivers hear only the system and this app's own PendingIntent, so from Android 13 they
     * are registered as not exported (Android 14 refuses a receiver that says neither).
     */
    private void registerNotExported(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private String permissionAction() {
        return context.getPackageName() + ".USB_PERMISSION";
    }

    private void scanDevices() {//扫描 接入的 USB MIDI 设备
        try {
            // Only the map's values are used, in its iteration order.
            Collection<UsbDevice> usbDevices = usbManager.getDeviceList().values();
            MidiLogger.logInfo("UsbDevice size: " + usbDevices.size());
            for (UsbDevice device : usbDevices) {
                if (!isMidiDevice(device)) {
                    MidiLogger.logInfo("pass device: " + device);
                    continue;
                }
                //自动调 请求权限。
                connect(device);
                // Only the first device judged MIDI is handled; the loop stops here even though
                // permission is still pending.
                break;
            }
        }catch (Throwable t){
            MidiLogger.logError(t.toString());
            deviceCallback.onError(t);
        }
    }

    /**
     * 若尚未连接设备，则重新扫描。
     */
    public static void ensureConnected() {
        // Nothing happens when no instance exists or a device is already stored, even if that
        // device's reader has stopped.
        if (instance != null && !instance.isConnected()) {
            instance.scanDevices();
        }
    }

    /**
     * 遍历 USB 设备的接口和 EndPoint，找到 MIDI 设备的接口和输入输出端点。
     */
    private void findEndpoints(UsbDevice dev) {
        int interfaceCount = dev.getInterfaceCount();
        for (int i = 0; i < interfaceCount; i++) {
            UsbInterface usbInterface = dev.getInterface(i);
            // When several interfaces are audio class, the last one becomes midiInterface, and
            // bulk endpoints of later ones overwrite those of earlier ones.
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO) {//如果是 USB 音频类接口
                midiInterface = usbInterface;
                for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                    UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                    // Only bulk endpoints are taken; a device with none leaves the endpoint fields
                    // as they were.
                    if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        //Direction_in: 128 Direction_out:0 TYPE_BULK:2
                        if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            inEndpoint = endpoint;
                        } else if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                            outEndpoint = endpoint;
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断给定的 USB 设备是否是 MIDI 设备。
     */
    private boolean isMidiDevice(UsbDevice dev) {
        int cls = dev.getDeviceClass();
        // These are standard USB class codes: audio with the MIDI-streaming subclass,
        // miscellaneous (239) and vendor-specific (255). All of them count as MIDI without looking
        // at the interfaces; a class defined per interface (0) is judged by its interfaces below.
        if ((cls == UsbConstants.USB_CLASS_AUDIO && dev.getDeviceSubclass() == 3)
                || cls == UsbConstants.USB_CLASS_MISC || cls == UsbConstants.USB_CLASS_VENDOR_SPEC) {
            return true;
        }
        // For class 0 or any other class, one audio-class interface of any subclass is enough to
        // count as MIDI.
        int interfaceCount = dev.getInterfaceCount();
        for (int i = 0; i < interfaceCount; i++) {
            UsbInterface usbInterface = dev.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_AUDIO) {//如果是 USB 音频类接口
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a blocking read loop on one connection and endpoint; it ends only when running is
     * cleared or a transfer throws.
     */
    public static class ReadThread extends Thread {
        private final BufferCallback eventSink;
        private final UsbEndpoint endpoint;
        private final UsbDeviceConnection connection;
        /**
         * Cleared by close from another thread; the loop sees it only after the current transfer
         * returns.
         */
        public boolean running = false;
        /**
         * Posts decoded messages to the main looper, so the sink is always called on the main
         * thread.
         */
        public android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());

        public ReadThread(BufferCallback eventSink, UsbEndpoint inEndpoint, UsbDeviceConnection connection) {
            this.eventSink = eventSink;
            endpoint = inEndpoint;
            this.connection = connection;
        }

        /**
         * Each message gets its own new array; the timestamp is taken when the main thread runs
         * the post, not when the bytes were read.
         */
        private void dispatchMessage(byte status, byte cin, byte data1, byte data2) {
            eventSink.onBuffer(new byte[]{status, cin, data1, data2}, 0, 4,
                    System.currentTimeMillis());
        }

        public void run() {
            running = true;
            byte[] buffer = new byte[64];
            // readbfr holds the leftover partial packet plus a new read, at most 3 + 64 = 67
            // bytes, within its 128; msgbfr holds the whole packets taken out.
            byte[] readbfr = new byte[128];
            byte[] msgbfr = new byte[128];
            /* MIDI events are four bytes each, and the length of the
             * buffer must be a multiple of four:
             */
            int packetSize = 4;
            int bytesRead;

            int totalBytesRead = 0;
            int bytesToConsume;
            while (running) {
                try {
                    // Timeout 0 waits until data arrives; a zero or negative result is ignored and
                    // the loop reads again.
                    bytesRead = connection.bulkTransfer(endpoint, buffer, 64, 0);
                    if (bytesRead > 0) {
                        System.arraycopy(buffer, 0, readbfr, totalBytesRead, bytesRead);
                        totalBytesRead += bytesRead;
                        if (totalBytesRead < packetSize) {
                            continue;//Read More Data
                        } else {
                            // Only whole packets are consumed; e.g. 10 bytes gathered give 8 to
                            // decode and 2 carried to the front of readbfr for the next read.
                            bytesToConsume = (totalBytesRead / 4)*4;//这是个整数，所以千万别直接除掉4.
                            System.arraycopy(readbfr, 0, msgbfr, 0, bytesToConsume);
                            totalBytesRead-=bytesToConsume;
                            if (totalBytesRead > 0) {
                                // System.arraycopy copies correctly even though source and target
                                // overlap within readbfr.
                                System.arraycopy(readbfr,bytesToConsume,readbfr, 0, totalBytesRead);
                            }else{
                                totalBytesRead=0;
                            }
                            int cin;
                            // 按 4 字节一包拆分并逐个分发到主线程
                            int loops = bytesToConsume / 4;
                            int current = 0;
                            for (int cur = 0; cur < loops; cur++) {
                                // The whole first byte is compared, so the cable number in the
                                // high nibble must be 0; e.g. 0x09 passes, while 0x19 or 0x0F
                                // skips the packet.
                                cin = msgbfr[current] & 0xff;
                                if (cin < 0x08 || cin >= 0x0e) {// 只处理 CIN 0x8~0xD 的通道消息，跳过整个包
                                    current += 4;
                                    continue;
                                }
                                // The shift moves the low nibble up and the mask keeps one byte;
                                // e.g. 0x09 becomes 0x90.
                                byte byte0 = (byte) ((msgbfr[current++] << 4) & 0xff);
                                byte byte1 = msgbfr[current++];
                                byte byte2 = msgbfr[current++];
                                byte byte3 = msgbfr[current++];
                                // The lambda captures the four bytes by value because msgbfr is
                                // overwritten by later reads. The sink receives the MIDI status
                                // byte first, then the shifted CIN, then the two data bytes.
                                handler.post(()->dispatchMessage(byte1, byte0, byte2, byte3));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the transfer ends the loop and the thread, and device is
                    // left unchanged.
                    MidiLogger.logError(e.toString());
                    break;
                }
            }
            MidiLogger.logInfo("Reading线程结束");
        }

    }

    /**
     * Needs device and the fields from findEndpoints set first; each failed check breaks out of
     * the do-while(false) to one path that logs and closes a connection already opened.
     */
    private boolean openMidi() {
        String errorMsg = null;
        do {
            if (midiInterface == null) {
                errorMsg = "No MIDI connection!\n";
                break;
            }
            connection = usbManager.openDevice(device);
            if (connection == null) {
                errorMsg = "Failed to open MIDI device!";
                break;
            }

            // Passing true lets Android detach a kernel driver bound to the interface before
            // claiming it.
            boolean open = connection.claimInterface(midiInterface, true);
            if (!open) {
                errorMsg = "Could not claim MIDI interface!\n";
                break;
            }
            if (inEndpoint == null) {
                errorMsg = "mUsbEndpointIn is null";
                break;
            }

            // The request serves only to test that the in endpoint can be used, and is closed
            // right away.
            UsbRequest inRequest = new UsbRequest();
            boolean isUsbRequestInited = inRequest.initialize(connection, inEndpoint);
            inRequest.close();
            if (isUsbRequestInited) {
                MidiLogger.logInfo("MIDI initialized!\n");
            } else {
                errorMsg = "Failed to initialize UsbRequest";
                break;
            }
            return true;
        } while (false);
        MidiLogger.logInfo(errorMsg);
        if (connection != null) {
            connection.close();
            connection = null;
        }
        return false;
    }

    /**
     * Only asks for permission; the opening happens in PermissionReceiver, so isConnected stays
     * false until the broadcast arrives.
     */
    @Override public void connect(UsbDevice dev) {
        requestPermission(dev);
    }

    @Override
    public void send(byte[] data) {
        // Data is dropped without notice when no out endpoint or connection exists or the array is
        // empty; e.g. three bytes become a four-byte transfer starting with 0x0a.
        if (outEndpoint != null && connection != null && data.length > 0) {
            byte[] event = new byte[1 + data.length];
            // 首字节为 0x0a，其后为原始数据
            event[0] = 0x0a;
            System.arraycopy(data, 0, event, 1, data.length);
            // The interface is claimed again before every write, and the write is skipped when the
            // claim fails; the 10 ms timeout bounds how long writeLock is held.
            boolean open = connection.claimInterface(midiInterface, true);
            if (open) {
                synchronized (writeLock) {
                    connection.bulkTransfer(outEndpoint, event, event.length, 10);
                }
            }
        }
    }

    @Override public void scan() {
        scanDevices();
    }

    @Override
    public void close() {
        // Only signals the reader and does not wait for it to finish; device is left set, so
        // isConnected stays true unless the caller clears it as DetachReceiver does.
        if (readThread != null) {
            readThread.running = false;
            readThread = null;
        }
        if (connection != null) {
            try {
                connection.close();
            } catch (Exception e) {
                MidiLogger.logException(e);
            }
            connection = null;
        }
    }

    @Override public boolean isConnected() {
        // True from the permission broadcast onward, even while the reader is only scheduled.
        return device != null;
    }

    @Override public void reconnect() {
        // The old connection is released before scanDevices asks for permission again; device is
        // not cleared here.
        close();
        scanDevices();
    }

    public class PermissionReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // Stored before the permission check, and cleared again when the device is denied or
            // fails to open, so that ensureConnected scans again.
            device = dev;
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                if (device != null) {
                    MidiLogger.logInfo("USB Permission granted!");
                    findEndpoints(device);//遍历 USB 设备的接口和 EndPoint，找到 MIDI 设备的接口和输入输出端点。
                    // The result string is compared below instead of the boolean, so the two
                    // literals must stay identical.
                    String contentDetail = openMidi() ? "线程开启" : "建立连接失败："+device;
                    if (contentDetail.equals("线程开启")) {
                        deviceCallback.onResult(device.getProductName());
                        // Built now but started only after 300 ms on the main thread; a close or
                        // detach in that window nulls readThread, so startReader skips the start.
                        readThread = new ReadThread(eventSink, inEndpoint, connection);
                        new Handler(Looper.getMainLooper()).postDelayed(()->startReader(), 300);
                    } else {
                        device = null;
                    }
                    MidiLogger.logInfo(contentDetail);
                }
            } else {
                MidiLogger.logInfo("USB permission denied for device " + device);
                device = null;
            }
            // Runs after every outcome, so each receiver handles exactly one broadcast.
            UsbMidiConnection.this.context.unregisterReceiver(this);
        }

        private void startReader() {
            // A detach or close in the meantime has cleared readThread.
            if (readThread != null) {
                readThread.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        close();
        // The detach receiver is unregistered only here, so this must run once per instance.
        context.unregisterReceiver(detachReceiver); //取消注册 OTG 拨插监听
        instance = null;
    }

    public class DetachReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (usbDevice != null && device != null) {
                    // Devices are matched by device name, so detaching any other USB device is
                    // ignored.
                    if (usbDevice.getDeviceName().equals(device.getDeviceName())) {
                        MidiLogger.logInfo("OTG 设备断开连接：" + usbDevice);
                        // Closing comes before device is cleared and onComplete is reported, so
                        // the listener is told only after the connection is released.
                        close();
                        device = null;
                        deviceCallback.onComplete();
                    }
                }
            }
        }
    }
}
