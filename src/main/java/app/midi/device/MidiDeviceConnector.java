/*
 * Keeps one MIDI output port of an Android MIDI device connected at a time. Incoming bytes pass
 * through a MidiStreamParser into a BufferCallback, and outgoing bytes go to an input port of the
 * same device. onDeviceAdded records each output port as currentPort and calls connect, which
 * opens the device asynchronously on a short-lived HandlerThread. onDeviceOpened keeps only an
 * open whose address still equals currentPort, so when several ports are recorded the last one
 * wins. The listener is called only through mainHandler: onResult after a port connects, and
 * onComplete after the current device is removed.
 */
package app.midi.device;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.midi.callback.BufferCallback;
import app.midi.log.MidiLogger;

import com.draveria.midi.MidiDeviceHelper;

import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiDeviceStatus;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.media.midi.MidiReceiver;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.IOException;

@RequiresApi(api = Build.VERSION_CODES.M)
public class MidiDeviceConnector extends MidiManager.DeviceCallback implements MidiConnection<MidiPortAddress> {
    /**
     * Handler on the main looper; every listener call is posted through it.
     */
    public Handler mainHandler;
    /**
     * Every address this class builds carries this type, so it targets only the device's output
     * ports.
     */
    private final int portType = MidiDeviceInfo.PortInfo.TYPE_OUTPUT;
    public MidiManager midiManager;
    @NonNull
    private final MidiDeviceHelper.Listener callback;
    /**
     * The input port, output port and device are owned here and replaced only under this object's
     * lock, in onDeviceOpened, send and close.
     */
    private MidiInputPort inputPort;
    private MidiOutputPort outputPort;
    @NonNull
    private final MidiReceiver receiver;
    private MidiDevice device;
    /**
     * Written by the device callbacks without the lock and read on other threads; volatile makes
     * each write visible to them.
     */
    private volatile MidiPortAddress currentPort;

    public MidiDeviceConnector(@NonNull MidiManager midiManager, @NonNull BufferCallback bufferCallback,
                               @NonNull MidiDeviceHelper.Listener listener) {
        mainHandler = new Handler(Looper.getMainLooper());
        this.midiManager = midiManager;
        callback = listener;
        receiver = new MidiStreamParser(bufferCallback);
        // The main-looper handler makes the device added and removed callbacks run on the main
        // thread.
        midiManager.registerDeviceCallback(this, new Handler(Looper.getMainLooper()));
    }

    private void notifyPortChanged(MidiPortAddress midiPortAddress) {
        // A null address comes from onDeviceRemoved. A null output port means the connection was
        // closed between posting and running this. Both cases end as onComplete.
        if (midiPortAddress == null || outputPort == null) callback.onComplete();
        else callback.onResult(midiPortAddress);
    }

    private int countInputPorts(MidiDeviceInfo midiDeviceInfo) {
        return midiDeviceInfo.getInputPortCount();
    }

    private int countOutputPorts(MidiDeviceInfo midiDeviceInfo) {
        return midiDeviceInfo.getOutputPortCount();
    }

    /**
     * Runs on the handler thread started by connect. A null midiDevice means the open failed.
     * Synchronized with send and close, which run on other threads.
     */
    private synchronized void onDeviceOpened(MidiDeviceInfo midiDeviceInfo, MidiPortAddress midiPortAddress, HandlerThread handlerThread, MidiDevice midiDevice) {
        if (midiDevice == null) {
            MidiLogger.logError("could not open " + midiDeviceInfo);
        } else if (!midiPortAddress.equals(currentPort)) {
            // Opens run in parallel: one for an address that is no longer current is not kept.
            try {
                midiDevice.close();
            } catch (IOException ex) {
                MidiLogger.logError("close failed: " + ex);
            }
        } else {
            // The device is kept even if its output port fails to open, so close still closes
            // it. A device kept from an earlier open of this address is closed first.
            close();
            device = midiDevice;
            // The address's port number picks which output port to open; once connected, its bytes
            // flow into receiver.
            outputPort = midiDevice.openOutputPort(midiPortAddress.getPortNumber());
            if (outputPort == null) {
                MidiLogger.logError("could not open output port for " + midiDeviceInfo);
            } else {
                outputPort.connect(receiver);
                notifyOnMainThread(midiPortAddress);
            }
        }
        // quitSafely lets this callback finish and then ends the thread, so each thread started by
        // connect lives for one open.
        handlerThread.quitSafely();
    }

    private void notifyOnMainThread(MidiPortAddress port) {
        mainHandler.post(() -> notifyPortChanged(port));
    }

    @Override
    public synchronized void send(byte[] bytes) {
        // Bytes are dropped silently when there is no current address or no open device.
        MidiPortAddress midiPortAddress = getCurrentPort();

        if (midiPortAddress == null) return;
        if (device == null) return;

        int countInputPorts = countInputPorts(midiPortAddress.getDeviceInfo());

        // Use the first input port of the device that can be opened
        if (inputPort == null) {
            // Example: with three input ports where port 0 fails and port 1 opens, port 1 is kept
            // and reused by later sends until close clears it. If none opens, the search repeats
            // on the next send.
            for (int i = 0; i < countInputPorts; ++i) {
                inputPort = device.openInputPort(i);
                if (inputPort != null) {
                    break;
                }
            }
        }
        if (inputPort != null) {
            try {
                // Any exception here is logged and not rethrown, so the port stays open after a
                // failed send.
                inputPort.send(bytes, 0, bytes.length);
            } catch (Exception ex) {
                MidiLogger.logException(ex);
            }
        }
    }

    @Override
    public void connect(MidiPortAddress midiPortAddress) {
        // Releasing the current ports and device first means only the coming open can set them
        // again.
        close();
        MidiDeviceInfo midiDeviceInfo = midiPortAddress.getDeviceInfo();
        HandlerThread handlerThread = new HandlerThread("OpenMidiDevice");
        handlerThread.start();
        // openDevice answers on the new thread's looper. Without device info, no open is tried and
        // the thread is stopped at once.
        if (midiDeviceInfo != null)
            midiManager.openDevice(midiDeviceInfo, midiDevice -> onDeviceOpened(midiDeviceInfo, midiPortAddress, handlerThread, midiDevice), new Handler(handlerThread.getLooper()));
        else handlerThread.quitSafely();
    }

    public MidiPortAddress getCurrentPort() {
        return currentPort;
    }

    @Override
    public void scan() {
        // Treats every known device as newly added. Each is connected in turn, and the last output
        // port of the last device that has any ends as currentPort.
        MidiDeviceInfo[] devices = midiManager.getDevices();
        for (MidiDeviceInfo midiDeviceInfo : devices) {
            onDeviceAdded(midiDeviceInfo);
        }
    }

    @Override
    public synchronized void close() {
        try {
            // The receiver is disconnected and the ports closed before the device is closed. An
            // IOException at any step is logged and skips the rest of the cleanup.
            if (outputPort != null) {
                outputPort.disconnect(receiver);
            }
            if (inputPort != null) inputPort.close();

            outputPort = null;
            inputPort = null;

            if (device != null) device.close();
            device = null;
        } catch (IOException ex) {
            MidiLogger.logError("close failed: " + ex);
        }
    }

    @Override
    public synchronized boolean isConnected() {
        // currentPort is set before the asynchronous open finishes, so this stays false until the
        // output port is actually open.
        return currentPort != null && outputPort != null;
    }

    @Override
    public void reconnect() {
        MidiPortAddress currentPort = getCurrentPort();
        // Reopens the same address; because it still equals currentPort, onDeviceOpened keeps the
        // new open.
        if (currentPort != null) connect(currentPort);
    }

    @Override
    public void onDestroy() {
        close();
        // Unregistering after close keeps later device callbacks from reopening anything.
        midiManager.unregisterDeviceCallback(this);
    }

    @Override
    public void onDeviceAdded(MidiDeviceInfo midiDeviceInfo) {
        int countOutputPorts = countOutputPorts(midiDeviceInfo);
        for (int i = 0; i < countOutputPorts; ++i) {
            // Each iteration overwrites currentPort, so earlier opens are closed by onDeviceOpened
            // when they arrive and only the last port stays connected.
            currentPort = new MidiPortAddress(midiDeviceInfo, portType, i);
            MidiLogger.logInfo(currentPort + " was added");
            connect(currentPort);
        }
    }

    @Override
    public void onDeviceRemoved(MidiDeviceInfo midiDeviceInfo) {
        int countOutputPorts = countOutputPorts(midiDeviceInfo);
        for (int i = 0; i < countOutputPorts; ++i) {
            MidiPortAddress midiPortAddress = new MidiPortAddress(midiDeviceInfo, portType, i);
            // Only removal of the current address clears state and tells the listener; other ports
            // are just logged.
            if (midiPortAddress.equals(currentPort)) {
                currentPort = null;
                close();
                notifyOnMainThread(null);
            }
            MidiLogger.logInfo(midiPortAddress + " was removed");
        }
    }

    @Override
    public void onDeviceStatusChanged(MidiDeviceStatus midiDeviceStatus) {

    }
}
