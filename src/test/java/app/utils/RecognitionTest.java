/*
 * Tests note input on the lesson page from start to finish. It opens the lesson activity, loads
 * its web page with the script shadows, and waits for the recognition engine. Notes come from a
 * fake microphone through ShadowAudioRecord, or from a simulated Bluetooth MIDI keyboard through
 * Robolectric's Bluetooth shadows. fromApp filters the page's messages by apiKey, and heard pulls
 * out the pitch results. The tests cover replies, whether stopping really stops the microphone, a
 * denied permission, keyboard connect and disconnect, and closing the old keyboard before Android
 * 12.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import app.audio.AudioRecorder;
import app.audio.ModelUtils;

import com.draveria.android.app.AppApplication;
import com.draveria.android.ui.activity.ClassActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import support.AppTest;
import support.H5Page;

/**
 * Notes the player plays, heard by the lesson page's note source (job 19): the microphone and a
 * Bluetooth MIDI keyboard (the USB keyboard is in com.draveria.midi.UsbMidiTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = H5Page.Scripts.class)
public class RecognitionTest {
    /**
     * The ground truth is JSON inside a JSON string, hence the double escaping. It expects one
     * note, pitch 69. The keyboard test reuses it with 69 replaced by 60.
     */
    private static final String EXPECT_A4 = "{\"apiKey\":\"webRecordStart\",\"groundTruth\":"
            + "\"{\\\"notes\\\":[{\\\"pitch\\\":69}]}\"}";
    /**
     * These identify the service and characteristic the simulated keyboard offers, and the
     * descriptor on that characteristic through which notifications are turned on.
     */
    private static final UUID MIDI_SERVICE = UUID.fromString("03B80E5A-EDE8-4B33-A751-6CE34EC4C700");
    private static final UUID MIDI_IO = UUID.fromString("7772E5DB-3868-4112-A1A9-F2669D106BF3");
    private static final UUID NOTIFY_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private Application app;
    private ClassActivity lesson;
    private H5Page page;

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        app = RuntimeEnvironment.getApplication();
        AppApplication.Companion.initSdk(app);
    }

    @After
    public void tearDown() {
        // The audio source is static on the shadow, so it is cleared to keep one test's fake
        // microphone from feeding the next.
        ShadowAudioRecord.clearSource();
    }

    private void openLesson() throws Exception {
        // Started through the activity's own start helper, so the intent carries the same extras
        // it would in the app. The test then builds the activity from that intent.
        ClassActivity.Companion.start(app, ClassActivity.Companion.getClassUrl(10012, 1, false), 1, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        lesson = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        page = H5Page.loaded(lesson);
        awaitEngine();
    }

    /** The recognition engine loads in the background whenever the note source changes. */
    private static void awaitEngine() throws Exception {
        // Returns only after every task queued earlier on the engine executor has run, or fails
        // after 10 s.
        ModelUtils.Companion.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    private List<JsonObject> fromApp(String apiKey) {
        return page.fromApp().stream().filter(m -> apiKey.equals(m.get("apiKey").getAsString()))
                .collect(Collectors.toList());
    }

    private List<String> heard() {
        // Each pitch result's data.pitchs array as JSON text. For example, "[69]" from the
        // microphone, or match objects from MIDI.
        return fromApp("nativePitchResult").stream()
                .map(m -> m.getAsJsonObject("data").get("pitchs").toString()).collect(Collectors.toList());
    }

    @Test
    public void anAPlayedToTheMicrophoneReachesThePageUntilRecordingEnds() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean isBlocking) {
                // Reads 1 to 3 carry the tone and later reads are silent, so only the early reads
                // can produce a result.
                boolean tone = reads.incrementAndGet() <= 3; // an A4 for three reads, then silence
                for (int i = 0; i < size; i++) {
                    // The same 440 Hz sine at 16000 Hz used in ModelUtilsTest, restarting at phase
                    // 0 on every read.
                    audio[offset + i] = tone ? (short) (12000 * Math.sin(2 * Math.PI * 440 * i / 16000.0)) : 0;
                }
                try {
                    Thread.sleep(5); // the microphone delivers in real time
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        openLesson();
        // With the microphone permission granted, the page reads receive mode 0.
        assertEquals(0, page.call("{\"apiKey\":\"getReceiveMode\"}").getAsJsonObject("data").get("mode").getAsInt());

        JsonObject reply = page.await(EXPECT_A4);
        assertTrue(reply.get("result").getAsBoolean());
        AppTest.idleUntil(() -> !heard().isEmpty());
        assertEquals("[69]", heard().get(0));

        assertEquals("关闭成功", page.call("{\"apiKey\":\"webRecordEnd\"}").get("message").getAsString());
        int stoppedAt = reads.get();
        // After stopping, at most the one read already running may still finish within the 100 ms.
        Thread.sleep(100);
        assertTrue("the microphone is no longer read", reads.get() <= stoppedAt + 1);
    }

    @Test
    public void aRecordingStartedAgainAndStoppedAtOnceStaysStopped() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean isBlocking) {
                reads.incrementAndGet();
                try {
                    Thread.sleep(50); // the microphone delivers in real time
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // Exercises AudioRecorder directly, without the page.
        AudioRecorder recorder = AudioRecorder.getInstance();
        recorder.startRecording(null);
        AppTest.idleUntil(() -> reads.get() > 0);
        // While the last read still runs: stopped, started twice, and stopped again at once.
        recorder.stopRecording();
        recorder.startRecording(null);
        recorder.startRecording(null);
        recorder.stopRecording();
        // Lets the read running at the final stop finish before counting.
        Thread.sleep(200);
        int stoppedAt = reads.get();
        Thread.sleep(200);
        recorder.release();
        // No reads in the second 200 ms means no reading thread survived the restart. A leftover
        // thread would keep raising the count.
        assertEquals("the microphone is no longer read", stoppedAt, reads.get());
    }

    @Test
    public void withoutTheMicrophonePermissionNothingIsRecorded() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean isBlocking) {
                reads.incrementAndGet();
                return size;
            }
        });
        openLesson();
        String id = page.send(EXPECT_A4);
        // The permission request follows the record start asynchronously, so the test polls for
        // it.
        AppTest.idleUntil(() -> shadowOf(lesson).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(lesson).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        lesson.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        AppTest.idleUntil(() -> page.reply(id) != null);

        JsonObject reply = page.reply(id);
        assertFalse(reply.get("result").getAsBoolean());
        assertEquals("录音权限获取失败", reply.get("message").getAsString());
        // The denial came before any recording, so the microphone was never read.
        assertEquals(0, reads.get());
    }

    @Test
    public void aBluetoothKeyboardConnectsAndItsNotesReachThePageUntilItIsSwitchedOff() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice keyboard = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(keyboard).setName("BLE Piano");
        openLesson();

        // Mode 2 picks the keyboard at this address. send is used because the reply waits for the
        // connection.
        String id = page.send("{\"apiKey\":\"postReceiveMode\",\"mode\":2,\"bluetooth\":\"00:11:22:33:AA:BB\"}");
        // The app opens a GATT to the device, and the test waits for it before adding the service
        // to that GATT.
        AppTest.idleUntil(() -> !shadowOf(keyboard).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(keyboard).getBluetoothGatts().get(0);
        BluetoothGattCharacteristic io = new BluetoothGattCharacteristic(MIDI_IO,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        io.addDescriptor(new BluetoothGattDescriptor(NOTIFY_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattService midi = new BluetoothGattService(MIDI_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        midi.addCharacteristic(io);
        // The MIDI service is made discoverable before the connection is simulated, so discovery
        // after connecting finds it.
        shadowOf(gatt).addDiscoverableService(midi);
        shadowOf(keyboard).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        AppTest.idleUntil(() -> page.reply(id) != null);

        assertTrue(page.reply(id).get("result").getAsBoolean());
        // The first input-changed message tells the page that input is now mode 2.
        assertEquals(2, fromApp("onReceiveInputChanged").get(0).getAsJsonObject("data").get("current").getAsInt());
        JsonObject mode = page.call("{\"apiKey\":\"getReceiveMode\"}").getAsJsonObject("data");
        assertEquals("00:11:22:33:AA:BB", mode.get("bluetooth").getAsString());
        assertTrue(page.call("{\"apiKey\":\"webGetBleConnected\"}").getAsJsonObject("data").get("connected").getAsBoolean());
        assertEquals("BLE Piano", PreferenceUtils.Companion.getInstance().getString("BLUETOOTH_CONNECT_NAME"));

        // Changing the note source reloads the engine, so the test waits again before sending
        // notes.
        awaitEngine();
        page.await(EXPECT_A4.replace("69", "60"));
        byte[] noteOn = {(byte) 0x80, (byte) 0x80, (byte) 0x90, 60, 100}; // BLE-MIDI header, time, note-on C4
        io.setValue(noteOn);
        // The callback the app registered is called directly with the packet, just as a
        // notification from the keyboard would arrive.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, io, noteOn);
        AppTest.idleUntil(() -> !heard().isEmpty());
        // Note 60 matches ground-truth note 0, so it is marked correct at index 0.
        assertEquals("[{\"pitch\":60,\"correct\":true,\"index\":0}]", heard().get(0));

        shadowOf(keyboard).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        AppTest.idleUntil(() -> !fromApp("callbackBluetoothStatus").isEmpty());
        // A disconnect is reported to the page with status 0, a toast, and connected now false.
        assertEquals(0, fromApp("callbackBluetoothStatus").get(0).getAsJsonObject("data").get("status").getAsInt());
        assertEquals("蓝牙连接断开", String.valueOf(AppTest.latestToast()));
        assertFalse(page.call("{\"apiKey\":\"webGetBleConnected\"}").getAsJsonObject("data").get("connected").getAsBoolean());
    }

    @Test
    public void beforeAndroid12ChoosingAnotherBluetoothKeyboardClosesTheFirst() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice keyboard = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        openLesson();
        String id = page.send("{\"apiKey\":\"postReceiveMode\",\"mode\":2,\"bluetooth\":\"00:11:22:33:AA:BB\"}");
        AppTest.idleUntil(() -> !shadowOf(keyboard).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(keyboard).getBluetoothGatts().get(0);
        shadowOf(keyboard).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        AppTest.idleUntil(() -> page.reply(id) != null);

        // Android 11, which has no Bluetooth connect permission to grant.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is overwritten through reflection and restored in finally, so later tests see
        // the real level even if the wait fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            page.send("{\"apiKey\":\"postReceiveMode\",\"mode\":2,\"bluetooth\":\"00:11:22:33:AA:CC\"}");
            // Choosing a second address closes the first keyboard's GATT.
            AppTest.idleUntil(() -> shadowOf(gatt).isClosed());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
