/*
 * Loads H5 pages in WebActivity and its subclasses and calls the JS bridge through H5Page,
 * checking each reply, each message the app sends to the page, and each screen or settings page a
 * call starts. Screens are started through the app's own start methods, then rebuilt by open()
 * from the recorded intent, so the screen reads exactly the extras the app set. The bluetooth
 * tests set permissions, adapter state and location providers on the shadows before the page asks.
 * Scan results are delivered by hand to the callback the app registered. Replies are JSON objects
 * with result, message and data fields, and several calls are checked to return nothing.
 */
package com.draveria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import app.cache.SoundPoolManager;
import app.config.AppConfig;
import app.utils.PreferenceUtils;

import com.draveria.android.app.AppApplication;
import com.draveria.android.model.PointResources;
import com.draveria.android.model.SongPointModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalsavo.miaoyinyue.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import support.AppTest;
import support.H5Page;

/** The H5 page host and each call a page makes through the JS bridge (jobs 18 and 34). */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /**
     * Service UUID of the advertisements a scan keeps; a result advertising another service is
     * dropped.
     */
    private static final String MIDI_SERVICE = "03B80E5A-EDE8-4B33-A751-6CE34EC4C700";

    private Application app;

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        app = RuntimeEnvironment.getApplication();
        AppApplication.Companion.initSdk(app);
    }

    /** Starts the screen from the intent the app's own start method made. */
    private <T extends WebActivity> T open(Class<T> type) {
        // The Companion start methods are given the application as context, so the intent is
        // recorded on the application shadow; the class check fails at once if another screen was
        // started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private WebActivity openPage(String url) {
        WebActivity.Companion.start(app, url, false);
        return open(WebActivity.class);
    }

    @Test
    public void lessonPageGetsTokenAndResourcesAndReportsFinishedPointsToItsOpener() {
        AppTest.login("13800000101");
        String token = PreferenceUtils.Companion.getInstance().getString("user_token");
        PointResources resource = new Gson().fromJson(
                "{\"resourceId\":5,\"resourceType\":1,\"resourceName\":\"右手\",\"resourcePath\":\"a.json\"}",
                PointResources.class);
        String url = ClassActivity.Companion.getClassUrl(10012, 1, false);
        // The lesson is started with one resource so that webPointResource below has a known list
        // to return.
        ClassActivity.Companion.start(app, url, 1, Collections.singletonList(resource));
        ClassActivity lesson = open(ClassActivity.class);
        List<String> events = new ArrayList<>();
        // Registered after the screen is built but before the page calls, and records the order in
        // which the two callbacks arrive.
        ClassActivity.Companion.registerNextCallBack(new ClassActivity.NextCallBack() {
            @Override
            public void onPointFinished(ClassActivity activity) {
                events.add("point");
            }

            @Override
            public void onLessonFinished(ClassActivity activity) {
                events.add("lesson");
            }
        });
        H5Page page = H5Page.loaded(lesson);

        assertEquals(url, page.url());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A wait dialog may have been shown while loading, but none is showing once the page is
        // loaded.
        assertTrue("no wait dialog covers the page", dialog == null || !dialog.isShowing());
        // onPageVisible is the first message the app sends a page after it loads.
        assertEquals("onPageVisible", page.fromApp().get(0).get("apiKey").getAsString());
        JsonObject reply = page.call("{\"apiKey\":\"webGetToken\"}");
        assertTrue(reply.get("result").getAsBoolean());
        assertEquals(token, reply.getAsJsonObject("data").get("token").getAsString());
        // The resources come back as a JSON string, equal to Gson's serialization of the list the
        // lesson was started with.
        reply = page.call("{\"apiKey\":\"webPointResource\"}");
        assertEquals(new Gson().toJson(Collections.singletonList(resource)),
                reply.getAsJsonObject("data").get("pointResource").getAsString());

        // Neither finish call returns anything to the page, but each reaches the registered
        // callback, point first, then lesson.
        assertNull(page.call("{\"apiKey\":\"webPointFinished\"}"));
        assertNull(page.call("{\"apiKey\":\"webLessonFinished\"}"));
        assertEquals(List.of("point", "lesson"), events);
        page.call("{\"apiKey\":\"webPageBack\"}");
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void videoPageShowsTheSongOfItsPoint() {
        Intent intent = new Intent(app, VideoWebActivity.class)
                .putExtra("pointModel", new SongPointModel(10021, 1002, 3))
                .putExtra("songName", "小星星变奏曲");
        // The page url carries 1002, the second argument of the point model, as songId.
        VideoWebActivity video = Robolectric.buildActivity(VideoWebActivity.class, intent).setup().get();
        H5Page page = H5Page.loaded(video);

        assertEquals(AppConfig.INSTANCE.getH5BaseUrl() + "songDetail?songId=1002", page.url());
        assertTrue(page.call("{\"apiKey\":\"webGetToken\"}").get("result").getAsBoolean());
    }

    @Test
    public void pageReadsTheAppEnvironment() {
        WebActivity web = openPage(AppConfig.INSTANCE.getSongsUrl());
        H5Page page = H5Page.loaded(web);

        assertEquals(View.GONE, web.findViewById(R.id.iv_close).getVisibility());
        JsonObject env = page.call("{\"apiKey\":\"webGetEnv\"}").getAsJsonObject("data");
        assertEquals("prod", env.get("env").getAsString());
        assertEquals("ZH", env.get("language").getAsString());
        JsonObject version = page.call("{\"apiKey\":\"webGetAppVersion\"}").getAsJsonObject("data");
        assertEquals("android", version.get("client").getAsString());
        assertEquals("1.1.1", version.get("version").getAsString());
        assertEquals(6, version.get("versionCode").getAsInt());
        JsonObject cutout = page.call("{\"apiKey\":\"webGetCamLocation\"}");
        assertFalse(cutout.get("result").getAsBoolean());
        // webGetBleConnected answers from the stored BLUETOOTH_CONNECT_STATE preference, which is
        // set here without touching the adapter.
        PreferenceUtils.Companion.getInstance().putBoolean("BLUETOOTH_CONNECT_STATE", true);
        JsonObject ble = page.call("{\"apiKey\":\"webGetBleConnected\"}");
        assertTrue(ble.getAsJsonObject("data").get("connected").getAsBoolean());
        // Any apiKey the bridge does not handle gets result false and a fixed message.
        JsonObject unknown = page.call("{\"apiKey\":\"webSomethingNew\"}");
        assertFalse(unknown.get("result").getAsBoolean());
        assertEquals("方法未实现", unknown.get("message").getAsString());
    }

    @Test
    public void practiceCallsAnswerThePage() throws Exception {
        WebActivity web = openPage(ClassActivity.Companion.getPracticeSongUrl(10014, 4));
        H5Page page = H5Page.loaded(web);

        // Recording cannot start on this page without ground truth, and the message says so.
        assertEquals("groundTruth is null", page.call("{\"apiKey\":\"webRecordStart\"}").get("message").getAsString());
        assertEquals("关闭成功", page.call("{\"apiKey\":\"webRecordEnd\"}").get("message").getAsString());
        assertEquals("跳过成功", page.call("{\"apiKey\":\"postSkipNote\"}").get("message").getAsString());
        assertEquals(0, page.call("{\"apiKey\":\"getReceiveMode\"}").getAsJsonObject("data").get("mode").getAsInt());
        // Switching the receive mode also sends onReceiveInputChanged to the page with the new
        // mode as current.
        assertEquals("切换成功", page.call("{\"apiKey\":\"postReceiveMode\",\"mode\":0}").get("message").getAsString());
        JsonObject changed = page.fromApp().get(page.fromApp().size() - 1);
        assertEquals("onReceiveInputChanged", changed.get("apiKey").getAsString());
        assertEquals(0, changed.getAsJsonObject("data").get("current").getAsInt());

        // The page names sound "001"; the app plays its third effect.
        SoundPoolManager sounds = SoundPoolManager.Companion.init(app);
        // The manager's pool is private, so it is read by reflection to reach the pool the page's
        // sound is played through.
        Field field = SoundPoolManager.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(sounds);
        // Marking the resource loaded lets a play call on it be recorded.
        shadowOf(pool).notifyResourceLoaded(R.raw.sound_3, true);
        assertNull(page.call("{\"apiKey\":\"webPlaySound\",\"name\":\"001\"}"));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sound_3));
        // Without a name the sound cannot be resolved, and the call fails.
        assertEquals("播放失败", page.call("{\"apiKey\":\"webPlaySound\"}").get("message").getAsString());

        // This page plays no backing track itself: it says so, and the other music calls are quiet.
        assertFalse(page.call("{\"apiKey\":\"webMusicInit\",\"url\":\"a.mp3\"}").get("result").getAsBoolean());
        for (String key : new String[] {"webMusicPlay", "webMusicResume", "webMusicStop", "webMusicPaused",
                "webMusicReplay", "webMusicProgress"}) {
            // Each remaining music call, given a time of 3, returns nothing to the page.
            assertNull(key, page.call("{\"apiKey\":\"" + key + "\",\"time\":3}"));
        }
        assertFalse(web.isFinishing());
    }

    @Test
    public void pageOpensOtherScreensAndSettings() {
        // Registers an activity for each settings intent so the package manager resolves them when
        // the page asks for those screens.
        resolvable(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.getPackageName(), null)));
        resolvable(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        WebActivity web = openPage(AppConfig.INSTANCE.getSongsUrl());
        H5Page page = H5Page.loaded(web);

        // Without a url the call fails with the parameter message and opens nothing.
        assertEquals("参数异常", page.call("{\"apiKey\":\"webOpenH5InApp\"}").get("message").getAsString());
        assertEquals("打开成功", page.call("{\"apiKey\":\"webOpenH5InApp\",\"url\":\"https://h5.example/a\"}").get("message").getAsString());
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/a", next.getStringExtra("url"));
        // The in-app page is started with close set to true.
        assertTrue(next.getBooleanExtra("close", false));
        // A page from another site gets neither the user's token nor its cookie.
        H5Page other = H5Page.loaded(Robolectric.buildActivity(WebActivity.class, next).setup().get());
        assertFalse(other.call("{\"apiKey\":\"webGetToken\"}").get("result").getAsBoolean());
        assertNull(CookieManager.getInstance().getCookie("https://h5.example/a"));

        // An out-of-app url is handed to the system as an ACTION_VIEW intent with the url as data.
        page.call("{\"apiKey\":\"webOpenH5OutApp\",\"url\":\"https://h5.example/b\"}");
        next = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://h5.example/b"), next.getData());

        assertEquals("打开成功", page.call("{\"apiKey\":\"webStartLoginPage\"}").get("message").getAsString());
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        // The payment page is a WebActivity whose url is built from the H5 base url.
        page.call("{\"apiKey\":\"webOpenPaymentPage\"}");
        next = shadowOf(web).getNextStartedActivity();
        assertEquals(AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh&isPre=false#/pPay",
                next.getStringExtra("url"));

        // Two different apiKeys both open the app's details settings.
        page.call("{\"apiKey\":\"webGoSetRecord\"}");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(web).getNextStartedActivity().getAction());
        page.call("{\"apiKey\":\"postGoSetting\"}");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(web).getNextStartedActivity().getAction());
        // The adapter is turned off before postGoBleSetting, which then opens the bluetooth
        // settings.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        page.call("{\"apiKey\":\"postGoBleSetting\"}");
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(web).getNextStartedActivity().getAction());

        page.call("{\"apiKey\":\"webClosePage\"}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void bluetoothPermissionStatusFollowsTheDevice() {
        WebActivity web = openPage(ClassActivity.Companion.getPracticeSongUrl(10014, 4));
        H5Page page = H5Page.loaded(web);
        String ask = "{\"apiKey\":\"getBluetoothPermission\"}";

        // Each step changes one condition and the status follows: no nearby-device permission
        // gives 3, adapter off gives 4, location off gives 6, location on without fine location
        // gives 7, and fine location granted gives 5.
        assertEquals(3, page.call(ask).getAsJsonObject("data").get("status").getAsInt());
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals(4, page.call(ask).getAsJsonObject("data").get("status").getAsInt());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        location(false);
        assertEquals(6, page.call(ask).getAsJsonObject("data").get("status").getAsInt());
        location(true);
        assertEquals(7, page.call(ask).getAsJsonObject("data").get("status").getAsInt());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(5, page.call(ask).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void bluetoothScanListsOnlyNamedMidiKeyboards() {
        readyForScan();
        WebActivity web = openPage(ClassActivity.Companion.getPracticeSongUrl(10014, 4));
        H5Page page = H5Page.loaded(web);

        // Starting a scan registers exactly one callback with the adapter's scanner.
        assertNull(page.call("{\"apiKey\":\"postReceiveBluetoothStart\"}"));
        BluetoothLeScanner scanner = bluetooth().getAdapter().getBluetoothLeScanner();
        assertEquals(1, shadowOf(scanner).getScanCallbacks().size());
        ScanCallback scan = shadowOf(scanner).getScanCallbacks().iterator().next();
        // Three results: a named device with the accepted service, an unnamed one with the same
        // service, and a named one with another service; only the first is kept.
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, scanResult("AA:00:00:00:00:01", "Piano88", MIDI_SERVICE));
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, scanResult("AA:00:00:00:00:02", null, MIDI_SERVICE));
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                scanResult("AA:00:00:00:00:03", "Headphones", "0000180F-0000-1000-8000-00805F9B34FB"));
        // The group message to the page is posted to the main looper, so it is run before the
        // page's messages are read.
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject group = page.fromApp().get(page.fromApp().size() - 1);
        assertEquals("callbackBluetoothGroup", group.get("apiKey").getAsString());
        assertEquals(1, group.getAsJsonObject("data").getAsJsonArray("group").size());
        JsonObject keyboard = group.getAsJsonObject("data").getAsJsonArray("group").get(0).getAsJsonObject();
        assertEquals("Piano88", keyboard.get("name").getAsString());
        assertEquals("AA:00:00:00:00:01", keyboard.get("id").getAsString());
        assertNull(page.call("{\"apiKey\":\"webShowBluetoothList\"}"));
        assertNull(page.call("{\"apiKey\":\"callbackBluetoothGroup\"}"));
        // Ending the scan answers result true and removes the app's scan callback.
        assertTrue(page.call("{\"apiKey\":\"postReceiveBluetoothEnd\"}").get("result").getAsBoolean());
        assertTrue(shadowOf(scanner).getScanCallbacks().isEmpty());
    }

    @Test
    public void bluetoothScanNeedsNoNearbyDevicePermissionBeforeAndroid12() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        location(true);
        WebActivity web = openPage(ClassActivity.Companion.getPracticeSongUrl(10014, 4));
        H5Page page = H5Page.loaded(web);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered to R only for the start call, so the scan starts with just fine
        // location granted; finally restores the value for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            page.call("{\"apiKey\":\"postReceiveBluetoothStart\"}");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(1, shadowOf(bluetooth().getAdapter().getBluetoothLeScanner()).getScanCallbacks().size());
    }

    @Test
    public void bluetoothScanAsksToTurnOnLocationFirst() {
        readyForScan();
        location(false);
        WebActivity web = openPage(ClassActivity.Companion.getPracticeSongUrl(10014, 4));
        H5Page page = H5Page.loaded(web);

        // With location off, starting a scan shows a prompt instead of scanning.
        page.call("{\"apiKey\":\"postReceiveBluetoothStart\"}");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("蓝牙扫描提示", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("需要开启定位才能扫描蓝牙，是否前往开启", ((TextView) prompt.findViewById(R.id.tv_text)).getText().toString());
        assertEquals("拒绝", ((TextView) prompt.findViewById(R.id.bt_quit)).getText().toString());
        prompt.findViewById(R.id.bt_confirm).performClick();
        assertFalse(prompt.isShowing());
        // Confirming starts the location settings for a result, so the app learns when the user
        // returns.
        Intent settings = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // Back from the settings with location on, the scan runs.
        location(true);
        // Delivering the result makes the app check again; with location now on, the scan starts.
        shadowOf(web).receiveResult(settings, Activity.RESULT_OK, null);
        BluetoothLeScanner scanner = bluetooth().getAdapter().getBluetoothLeScanner();
        assertEquals(1, shadowOf(scanner).getScanCallbacks().size());

        // Refusing closes the page.
        location(false);
        page.call("{\"apiKey\":\"postReceiveBluetoothStart\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_quit).performClick();
        // Runs the posted work of the refusal, which shows the toast and finishes the page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未开启定位，无法使用蓝牙功能", String.valueOf(AppTest.latestToast()));
        assertTrue(web.isFinishing());
    }

    @Test
    public void downloadUrlCachesAFileOnce() throws IOException {
        WebActivity web = openPage(ClassActivity.Companion.getPracticeSongUrl(10014, 4));
        H5Page page = H5Page.loaded(web);
        String url = AppConfig.INSTANCE.getBaseUrl() + "audio/bgm/1001.mp3";
        File local = new File(app.getFilesDir(), "local_res/1001.mp3");

        assertEquals("参数异常", page.call("{\"apiKey\":\"webDownloadUrl\"}").get("message").getAsString());
        // await is used because the download completes asynchronously; the file is stored under
        // local_res with the url's file name.
        assertEquals("下载成功", page.await("{\"apiKey\":\"webDownloadUrl\",\"url\":\"" + url + "\"}").get("message").getAsString());
        assertTrue(local.isFile());
        // A url the server does not have fails and leaves no file behind.
        JsonObject missing = page.await("{\"apiKey\":\"webDownloadUrl\",\"url\":\"" + url.replace("1001", "999") + "\"}");
        assertEquals("下载失败", missing.get("message").getAsString());
        assertFalse(new File(app.getFilesDir(), "local_res/999.mp3").exists());

        // A file of more than 1 KB is kept and not fetched again.
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write(new byte[2048]);
        }
        // The 2048-byte file exceeds 1 KB, so the call answers from the cache at once.
        assertEquals("本地已有缓存", page.call("{\"apiKey\":\"webDownloadUrl\",\"url\":\"" + url + "\"}").get("message").getAsString());
        // The length is still 2048, so no new download overwrote the file.
        assertEquals(2048, local.length());
    }

    private void resolvable(Intent intent) {
        // The resolve info names a settings activity only so the intent has somewhere to resolve.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "com.android.settings.Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private BluetoothManager bluetooth() {
        return (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /**
     * Grants the three permissions a scan checks, turns the adapter on and turns location on.
     */
    private void readyForScan() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        location(true);
    }

    private void location(boolean on) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are set together so the location state is the same whichever provider is
        // read.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** An advertisement: flags, then the 128-bit service UUID, little-endian. */
    private ScanResult scanResult(String address, String name, String service) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        UUID uuid = UUID.fromString(service);
        // 21 bytes hold the five header bytes put first plus the 16 bytes of the UUID.
        ByteBuffer bytes = ByteBuffer.allocate(21).order(ByteOrder.LITTLE_ENDIAN);
        bytes.put((byte) 2).put((byte) 1).put((byte) 6).put((byte) 17).put((byte) 7);
        // Writing the least significant half first, each half little-endian, puts the UUID's bytes
        // in fully reversed order.
        bytes.putLong(uuid.getLeastSignificantBits()).putLong(uuid.getMostSignificantBits());
        // parseFromBytes is not public, so it is called by reflection to build a record from the
        // raw bytes.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, bytes.array()));
        // Signal strength -60 and timestamp 0 are arbitrary; the scan filter shown here checks
        // only the name and the service.
        return new ScanResult(device, record, -60, 0L);
    }
}
