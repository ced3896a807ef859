package app.device.recognizer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import timber.log.Timber;

import app.audio.ModelUtils;
import app.utils.JsBridgeUtils;
import app.midi.callback.BufferCallback;

import com.draveria.midi.MidiDeviceHelper;

import org.json.JSONObject;

@Metadata(d1 = {"\0d\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0012\n\u0002\b\u0005\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\u0003\n\u0002\b\u0007\u0018\u00002\u00020\u00012\u00020\u00022\u00020\u0003B%\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ(\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u00152\u0006\u0010\u001b\u001a\u00020\u00152\u0006\u0010\u001c\u001a\u00020\u000eH\u0016J\u0010\u0010\u001d\u001a\u00020\u00172\u0006\u0010\u001e\u001a\u00020\u001fH\u0016J\b\u0010 \u001a\u00020\u0017H\u0016J\u0012\u0010!\u001a\u00020\u00172\b\u0010\"\u001a\u0004\u0018\u00010#H\u0016J\b\u0010$\u001a\u00020\u0017H\u0016J\u0018\u0010%\u001a\u00020\u00172\u0006\u0010&\u001a\u00020\u00192\u0006\u0010'\u001a\u00020\u000eH\u0002J\b\u0010(\u001a\u00020\u0017H\u0016J\b\u0010)\u001a\u00020\u0017H\u0016R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0011\u0010\u000f\u001a\u00020\u00108F\u00a2\u0006\u0006\u001a\u0004\b\u000f\u0010\u0011R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006*"}, d2 = {"Lcom/draveria/android/utils/recognizer/UsbMidiRecognizer;", "Lcom/draveria/midi/interfaces/OnMidiData;", "Lcom/draveria/midi/MidiDeviceHelper$OnOTGEvent;", "Lcom/draveria/android/utils/recognizer/IRecognizer;", "context", "Landroid/content/Context;", "lifecycle", "Landroidx/lifecycle/Lifecycle;", "jsBridge", "Lcom/draveria/android/utils/JsBridgeUtils;", "modelUtils", "Lcom/draveria/android/record/ModelUtils;", "(Landroid/content/Context;Landroidx/lifecycle/Lifecycle;Lcom/draveria/android/utils/JsBridgeUtils;Lcom/draveria/android/record/ModelUtils;)V", "firstDownTime", "", "isConnected", "", "()Z", "midiDeviceHelper", "Lcom/draveria/midi/MidiDeviceHelper;", "predictSpecIdx", "", "onData", "", "data", "", "offset", "count", "timestamp", "onOTGDeviceConnect", "device", "", "onOTGDeviceDisconnect", "onOTGDeviceError", "e", "", "onUnActive", "processMidiData", "msg", "time", "startRecognize", "stopRecognize", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class UsbMidiRecognizer implements BufferCallback, com.draveria.midi.MidiDeviceHelper.Listener, IRecognizer {
    @NotNull
    private final com.draveria.midi.MidiDeviceHelper midiDeviceHelper;
    @NotNull
    private final JsBridgeUtils jsBridge;
    @NotNull
    private final ModelUtils modelUtils;
    private int predictSpecIdx;
    private long firstDownTime;
    
    public UsbMidiRecognizer(@NotNull()
    android.content.Context context, @NotNull()
    androidx.lifecycle.Lifecycle lifecycle, @NotNull()
    JsBridgeUtils jsBridge, @NotNull()
    ModelUtils modelUtils) {
        super();
        this.jsBridge = jsBridge;
        this.modelUtils = modelUtils;
        MidiDeviceHelper helper = new MidiDeviceHelper(context, lifecycle, this, this);
        helper.start();
        this.midiDeviceHelper = helper;
    }
    
    private final void processMidiData(byte[] msg, long time) {
        int length = msg.length;
        if (length >= 3) {
            int note = msg[length - 2] & 0xff;
            int status = msg[length - 3] & 0xff;
            int velocity = msg[length - 1] & 0xff;
            // Note-on message (0x90-0x9F) with a non-zero velocity on a piano key (21-108).
            if (144 <= status && status < 160 && velocity != 0 && 21 <= note && note < 109) {
                int[] notes = {note};
                // One index step is 32 ms after the first accepted note, as for a Bluetooth
                // keyboard. The clock is read here: the platform MIDI service stamps in nanoseconds.
                long now = System.currentTimeMillis();
                predictSpecIdx = firstDownTime == 0L ? 0 : (int) ((now - firstDownTime) / 32);
                int[] specIdx = {predictSpecIdx};
                if (firstDownTime == 0L) {
                    firstDownTime = now;
                }
                modelUtils.processMidi(notes, specIdx, 1);
            }
        }
    }
    
    public final boolean isConnected() {
        return midiDeviceHelper.isActive();
    }
    
    @java.lang.Override()
    public void onResult(@NotNull()
    java.lang.Object device) {
        jsBridge.nativeCallJSMethod("callbackDatalineStatus", new JSONObject(MapsKt.mapOf(TuplesKt.to("status", Integer.valueOf(1)))));
    }
    
    @java.lang.Override()
    public void onError(@Nullable()
    java.lang.Throwable e) {
        Timber.tag("MidiOTG").e("onOTGDeviceError " + e);
    }
    
    @java.lang.Override()
    public void onComplete() {
        jsBridge.nativeCallJSMethod("callbackDatalineStatus", new JSONObject(MapsKt.mapOf(TuplesKt.to("status", Integer.valueOf(0)))));
    }
    
    @java.lang.Override()
    public void onBuffer(@NotNull()
    byte[] data, int offset, int count, long timestamp) {
        processMidiData(java.util.Arrays.copyOfRange(data, offset, offset + count), timestamp);
    }
    
    @java.lang.Override()
    public void onActive() {
        IRecognizer.RecognizerDefaults.onActive(this);
    }
    
    @java.lang.Override()
    public void onUnActive() {
    }
    
    @java.lang.Override()
    public void startRecognize() {
    }
    
    @java.lang.Override()
    public void stopRecognize() {
    }
}
