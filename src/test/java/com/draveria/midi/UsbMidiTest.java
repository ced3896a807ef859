/*
 * Drives a lesson screen with a simulated USB MIDI keyboard. setUp opens a lesson, switches the
 * page to receive mode 1 and starts recording against pitches 60 then 62. Each test then plugs the
 * device in through the monitor activity and the permission broadcast, queues packets in the
 * Keyboard shadow, and reads the messages the app posted back to the page. Two tests skip USB and
 * feed a MidiStreamParser wrapped around the recognizer, which is pulled out of the bridge by
 * reflection. The shadows' static state (SENT, asked) outlives each test, so setUp and plugIn
 * reset it.
 */
package com.draveria.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import app.audio.ModelUtils;
import app.device.recognizer.UsbMidiRecognizer;
import app.midi.callback.BufferCallback;
import app.midi.device.MidiStreamParser;
import app.utils.JsBridgeUtils;
import app.utils.RecognizeManager;

import com.draveria.android.app.AppApplication;
import com.draveria.android.ui.activity.ClassActivity;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;

import support.AppTest;
import support.H5Page;

/**
 * A USB MIDI keyboard plugged in while a lesson page listens to USB (jobs 19 and 20). Receivers are
 * checked as Android 14 checks them: an app-defined broadcast needs an export flag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {H5Page.Scripts.class, UsbMidiTest.Keyboard.class, UsbMidiTest.Permissions.class})
public class UsbMidiTest {
    // Robolectric system property that turns on the receiver export-flag check. It is set in setUp
    // and cleared in tearDown so it does not carry into other test classes.
    private static final String EXPORT_CHECK = "robolectric.validateReceiverExportFlags";

    private Application app;
    private UsbManager usbManager;
    private UsbDevice keyboard;
    private ClassActivity lesson;
    private H5Page page;

    @Before
    public void setUp() throws Exception {
        AppTest.start();
        AppTest.agreePrivacy();
        app = RuntimeEnvironment.getApplication();
        AppApplication.Companion.initSdk(app);
        // Set before the lesson activity is built, so receivers registered while it starts are
        // checked too.
        System.setProperty(EXPORT_CHECK, "true");
        // SENT is static; packets left over from an earlier test would otherwise be read as new
        // notes.
        Keyboard.SENT.clear();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        keyboard = keyboard();

        // start() only records the intent on the shadow application; getNextStartedActivity takes
        // it, and buildActivity runs the activity's lifecycle with it.
        ClassActivity.Companion.start(app, ClassActivity.Companion.getClassUrl(10012, 1, false), 1, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        lesson = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        page = H5Page.loaded(lesson);
        // The reply must report success; the first test later sees this switch echoed as
        // onReceiveInputChanged with current 1.
        JsonObject reply = page.call("{\"apiKey\":\"postReceiveMode\",\"mode\":1}");
        assertTrue(reply.get("result").getAsBoolean());
        // An empty task is queued on the model executor and awaited, so earlier work queued there
        // has been picked up before recording starts; after 10 seconds setUp fails with a timeout.
        ModelUtils.Companion.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS); // the MIDI engine loads
        // The ground truth lists pitch 60 and then 62, which is why the tests expect 60 at index 0
        // and 62 at index 1, both marked correct.
        page.await("{\"apiKey\":\"webRecordStart\",\"groundTruth\":\"{\\\"notes\\\":[{\\\"pitch\\\":60},{\\\"pitch\\\":62}]}\"}");
    }

    @After
    public void tearDown() {
        unplug(); // stops the app's reader, which would otherwise read the next test's keyboard
        System.clearProperty(EXPORT_CHECK);
    }

    /** A class-compliant USB MIDI keyboard: an audio interface with a bulk IN and a bulk OUT endpoint. */
    private static UsbDevice keyboard() {
        return device("/dev/bus/usb/001/002", UsbConstants.USB_CLASS_AUDIO, UsbConstants.USB_CLASS_AUDIO, 3);
    }

    /** A device of the given class with one interface of the given class and subclass, bulk IN and OUT. */
    private static UsbDevice device(String name, int deviceClass, int interfaceClass, int subclass) {
        UsbInterface midi = new UsbInterface(1, 0, "MIDI", interfaceClass, subclass, 0);
        // 0x81 has the direction bit (0x80) set, so it is the IN endpoint the Keyboard shadow
        // answers; 0x01 is OUT and goes to the default shadow. Both are bulk endpoints with a
        // 64-byte maximum packet.
        midi.setEndpoints(new UsbEndpoint[] {
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "MIDI", 0x80, 50);
        configuration.setInterfaces(new UsbInterface[] {midi});
        // The serial passed here matches the one the reader stub returns below.
        return new UsbDevice.Builder(name, 0x0582, 0x0012, deviceClass, subclass, 0,
                "Roland", "Piano Keys", "1.0", new UsbConfiguration[] {configuration}, "123", false, false, true,
                false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "123";
                    }
                });
    }

    /** Plugs the keyboard in: the system opens the app's monitor screen, then asks the user, who allows or not. */
    private void plugIn(boolean allow) throws Exception {
        // Reset so that the assertion below proves this plug-in made a fresh request and is not
        // left over from an earlier one.
        Permissions.asked = null;
        // Listed without permission, so the app has to ask for it.
        shadowOf(usbManager).addOrUpdateUsbDevice(keyboard, false);
        Intent attached = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, keyboard);
        // Building the activity with the ATTACHED intent runs its whole lifecycle; the screen must
        // have finished itself once it handled the device.
        DeviceMonitorActivity monitor = Robolectric.buildActivity(DeviceMonitorActivity.class, attached).setup().get();
        assertTrue(monitor.isFinishing());

        // FLAG_NO_CREATE only looks up an existing PendingIntent that matches this action and
        // package, and yields null if there is none. A non-null result therefore shows that the
        // app created its permission request.
        Intent asked = new Intent(app.getPackageName() + ".USB_PERMISSION").setPackage(app.getPackageName());
        PendingIntent answer = PendingIntent.getBroadcast(app, 0, asked,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_NO_CREATE);
        assertNotNull("the app asked for the keyboard", answer);
        assertEquals(keyboard, Permissions.asked);
        // The grant state changes before the answer is sent, so any permission lookup made by the
        // receiver sees the user's choice.
        shadowOf(usbManager).addOrUpdateUsbDevice(keyboard, allow);
        // The device and grant extras are filled into the app's mutable PendingIntent, in the way
        // the system fills them into its reply.
        answer.send(app, 0, new Intent().putExtra(UsbManager.EXTRA_DEVICE, keyboard)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, allow));
        // Runs the permission receiver, which is queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void unplug() {
        // Used by tests and by tearDown; idling the main looper delivers the detach broadcast
        // before the next step.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, keyboard));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Reads JsBridgeUtils.recognizeManager and then RecognizeManager.usbRecognizer by field name.
    private BufferCallback recognizer() throws ReflectiveOperationException {
        RecognizeManager manager = AppTest.field(lesson.getMJsBridge(), JsBridgeUtils.class, "recognizeManager");
        return AppTest.field(manager, RecognizeManager.class, "usbRecognizer");
    }

    // Keeps the order in which the app posted its messages to the page.
    private List<JsonObject> fromApp(String apiKey) {
        return page.fromApp().stream().filter(m -> apiKey.equals(m.get("apiKey").getAsString()))
                .collect(Collectors.toList());
    }

    // Returns pitchs as raw JSON text, so assertions compare the exact key order: pitch, correct,
    // index.
    private List<String> playedNotes() {
        return fromApp("nativePitchResult").stream()
                .map(m -> m.getAsJsonObject("data").get("pitchs").toString()).collect(Collectors.toList());
    }

    @Test
    public void aKeyboardPluggedInDuringALessonIsConnectedAndItsNotesReachThePage() throws Exception {
        // Before any device is attached, the page has already been told about input 1 from setUp's
        // mode switch.
        assertEquals(1, fromApp("onReceiveInputChanged").get(0).getAsJsonObject("data").get("current").getAsInt());
        plugIn(true);
        // After the grant, the first dataline status sent to the page is 1.
        assertEquals(1, fromApp("callbackDatalineStatus").get(0).getAsJsonObject("data").get("status").getAsInt());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the reader starts
        // One USB-MIDI event packet: code index 0x09 (note-on), then status 0x90 (note-on, channel
        // 1), note 60, velocity 100.
        Keyboard.press(new byte[] {0x09, (byte) 0x90, 60, 100});
        AppTest.idleUntil(() -> !playedNotes().isEmpty());
        assertEquals("[{\"pitch\":60,\"correct\":true,\"index\":0}]", playedNotes().get(0));

        unplug();
        // Detaching sends a second status message, this time 0.
        assertEquals(0, fromApp("callbackDatalineStatus").get(1).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void packetsSplitAcrossReadsAreAllPlayed() throws Exception {
        plugIn(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The first read holds only half a packet (0x09 0x90); the second holds its note and
        // velocity plus a whole packet for 62. Both notes must come out, so the reader has to join
        // 4-byte packets across reads.
        Keyboard.press(new byte[] {0x09, (byte) 0x90}, new byte[] {60, 100, 0x09, (byte) 0x90, 62, 100});
        AppTest.idleUntil(() -> playedNotes().size() == 2);
        assertEquals("[{\"pitch\":62,\"correct\":true,\"index\":1}]", playedNotes().get(1));
    }

    // Offset 0 and count 4 cover 0xF8, a one-byte real-time clock message, and then note-on 60 at
    // velocity 100. The note-on for 62 lies past that range, so only pitch 60 may reach the page.
    @Test
    public void platformMidiMessagesAreReadOnlyInTheirRange() throws Exception {
        // With the platform MIDI service, MidiDeviceConnector feeds the recognizer through a MidiStreamParser.
        new MidiStreamParser(recognizer()).onSend(
                new byte[] {(byte) 0xF8, (byte) 0x90, 60, 100, (byte) 0x90, 62, 100}, 0, 4, 0);
        // The same empty-task wait on the model executor as in setUp.
        ModelUtils.Companion.getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
        AppTest.idleUntil(() -> !playedNotes().isEmpty());
        assertEquals(List.of("[{\"pitch\":60,\"correct\":true,\"index\":0}]"), playedNotes());
    }

    @Test
    public void eachNoteIsSentWithItsTimeSinceTheFirstNote() throws Exception {
        plugIn(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Keyboard.press(new byte[] {0x09, (byte) 0x90, 60, 100});
        AppTest.idleUntil(() -> playedNotes().size() == 1);
        // A real sleep, not a looper idle, puts 100 ms of wall-clock time between the two presses.
        Thread.sleep(100);
        Keyboard.press(new byte[] {0x09, (byte) 0x90, 62, 100});
        AppTest.idleUntil(() -> playedNotes().size() == 2);
        // 100 ms divided by 32 ms steps is about 3.1, so the second note's index must be at least
        // 3.
        int index = AppTest.field(recognizer(), UsbMidiRecognizer.class, "predictSpecIdx");
        assertTrue("100 ms on is at least 3 steps of 32 ms, not " + index, index >= 3);
    }

    @Test
    public void dataBytesBeforeTheFirstStatusByteAreDropped() throws Exception {
        // Joining a running-status stream: note-on and note-off of 62 without their status byte.
        new MidiStreamParser(recognizer()).onSend(new byte[] {62, 100, 62, 0, (byte) 0x90, 60, 100}, 0, 7, 0);
        // If the leading bytes 62 and 100 were taken as a note, pitch 62 would show up before 60
        // and the list would not match.
        AppTest.idleUntil(() -> !playedNotes().isEmpty());
        assertEquals(List.of("[{\"pitch\":60,\"correct\":true,\"index\":0}]"), playedNotes());
    }

    @Test
    public void aStorageStickAttachedFirstLeavesTheKeyboardToBeChosen() throws Exception {
        // The stick has device class 0 and a mass-storage interface, and it is listed first
        // without permission. plugIn still asserts that the request was made for the keyboard, and
        // the status 1 shows the keyboard was connected.
        UsbDevice stick = device("/dev/bus/usb/002/003", 0, UsbConstants.USB_CLASS_MASS_STORAGE, 6);
        shadowOf(usbManager).addOrUpdateUsbDevice(stick, false);
        plugIn(true);
        assertEquals(1, fromApp("callbackDatalineStatus").get(0).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void afterAKeyboardIsRefusedTheNextOnePluggedInIsAskedFor() throws Exception {
        plugIn(false);
        // Bus path 002/003 differs from the first keyboard's 001/002. plugIn checks that the
        // request names this new device.
        keyboard = device("/dev/bus/usb/002/003", UsbConstants.USB_CLASS_AUDIO, UsbConstants.USB_CLASS_AUDIO, 3);
        plugIn(true);
        assertEquals(1, fromApp("callbackDatalineStatus").get(0).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void aKeyboardUnpluggedBeforeItsReaderStartsLeavesTheLessonRunning() throws Exception {
        plugIn(true);
        unplug();
        // Advancing the clock runs whatever the app had scheduled for the reader; the test then
        // needs the detach status 0 as the second status message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // when the reader would start
        assertEquals(0, fromApp("callbackDatalineStatus").get(1).getAsJsonObject("data").get("status").getAsInt());
    }

    /** The system's permission dialog: it remembers which device the app asked for. */
    @Implements(UsbManager.class)
    public static class Permissions extends ShadowUsbManager {
        /**
         * Static, so the shadow instance and the test share it; plugIn clears it before each
         * plug-in.
         */
        static UsbDevice asked;

        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent pi) {
            // No dialog and no grant happen here; plugIn decides the outcome through
            // addOrUpdateUsbDevice and the broadcast it sends.
            asked = device;
        }
    }

    /** The keyboard's USB traffic: note packets the app reads from the IN endpoint, one read each. */
    @Implements(UsbDeviceConnection.class)
    public static class Keyboard extends ShadowUsbDeviceConnection {
        /**
         * Filled by press on the test thread and drained by bulkTransfer on the thread that reads
         * the device.
         */
        static final BlockingQueue<byte[]> SENT = new LinkedBlockingQueue<>();

        static void press(byte[]... reads) {
            for (byte[] read : reads) {
                SENT.add(read);
            }
        }

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // Writes to the OUT endpoint keep the default shadow behaviour.
            if (endpoint.getDirection() != UsbConstants.USB_DIR_IN) {
                return super.bulkTransfer(endpoint, buffer, length, timeout);
            }
            try {
                // Each queued array answers exactly one read; press splits reads by passing
                // several arrays.
                byte[] read = SENT.poll(20, TimeUnit.MILLISECONDS);
                if (read == null) {
                    // No packet within 20 ms returns 0 bytes, so the reader returns to its loop
                    // instead of blocking indefinitely.
                    return 0;
                }
                System.arraycopy(read, 0, buffer, 0, read.length);
                return read.length;
            } catch (InterruptedException e) {
                // An interrupted wait is reported as -1, the value for a failed transfer.
                return -1;
            }
        }
    }
}
