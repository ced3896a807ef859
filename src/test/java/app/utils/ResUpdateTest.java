/*
 * Runs the offline resource update check against the configured base URL under Robolectric and
 * checks what it leaves behind: the stored local version, the unpacked files under local_res in
 * the app's files dir, the per-URL cache flag and the downloads directory. setUp resets the update
 * state and puts the device on Wi-Fi. Each test then builds MainActivity, calls checkResUpdate and
 * idles until version 2 is stored or an expected log line appears. The shadow named in @Config
 * gives MediaPlayer playback params, so the cached sound can be played in the first test.
 */
package app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import app.config.AppConfig;

import com.draveria.android.app.AppApplication;
import com.draveria.android.ui.activity.MainActivity;

import common.util.HashUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import support.AppTest;

/** The offline H5 resource update (job 21), run as the course tab runs it when it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ResUpdateTest.PlaybackShadow.class)
public class ResUpdateTest {
    private Application app;
    private String zipUrl;

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        app = RuntimeEnvironment.getApplication();
        AppApplication.Companion.initSdk(app);
        ResUpdater.setUpdateState("-1"); // a new app process: the check has not run yet
        // The archive the update is expected to fetch; the hash of this full URL is part of the
        // cache flag key.
        zipUrl = AppConfig.INSTANCE.getBaseUrl() + "res/h5-2.zip";
        // Wi-Fi is the default because the check fetches nothing on mobile data, as the second
        // test shows.
        network(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Replaces the active network with a connected one of the given type; the updater reads it to
     * decide whether it may download.
     */
    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * The version the updater last installed, or 0 when none is stored; awaitUpdate polls it.
     */
    private static int localVersion() {
        return PreferenceUtils.Companion.getInstance().getInt("local_res_version", 0);
    }

    private File cached(String name) {
        return new File(app.getFilesDir(), "local_res/" + name);
    }

    /**
     * Fetches bytes straight from the server, outside the app, so a test can build a damaged copy
     * or compare with the real file; the whole body is held in memory.
     */
    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private void awaitUpdate() {
        // Storing version 2 is the last visible step of a good update, so files are checked only
        // after it.
        AppTest.idleUntil(() -> localVersion() == 2);
    }

    @Test
    public void onWifiTheNewResourcesAreDownloadedUnpackedAndRememberedAndTheirSoundPlaysFromTheCache()
            throws IOException {
        Robolectric.buildActivity(MainActivity.class).setup();
        ResUpdater.instance.checkResUpdate();
        awaitUpdate();

        assertTrue(cached("index.html").length() > 0);
        assertEquals("{\"version\":2}\n", new String(Files.readAllBytes(cached("version.json").toPath()),
                StandardCharsets.UTF_8));
        // The flag key hashes the whole zip URL, while the download on the next line is named by
        // the hash of the file name alone.
        assertTrue(PreferenceUtils.Companion.getInstance().getBoolean("cache_key_" + HashUtil.hash(zipUrl), false));
        File zip = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), HashUtil.hash("h5-2.zip"));
        assertFalse("the zip is removed once unpacked", zip.exists());

        String soundUrl = AppConfig.INSTANCE.getBaseUrl() + "h5/audio/lesson_tap.mp3";
        // Registers a 500 ms duration with no preparation delay for the cached file's path, so the
        // shadow player knows that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached("lesson_tap.mp3").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        MediaPlayer player = new MediaPlayer();
        // The remote URL goes in; the assertions below show the player is given the cached file
        // under local_res instead.
        MediaPlayerUtil.INSTANCE.playLocalCacheSound(player, soundUrl, 1f, true);
        // Runs the queued prepare and start callbacks before the player state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(cached("lesson_tap.mp3").getAbsolutePath()),
                shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    @Test
    public void onMobileDataNothingIsFetchedAndALaterCheckOnWifiStillUpdates() {
        network(ConnectivityManager.TYPE_MOBILE);
        Robolectric.buildActivity(MainActivity.class).setup();
        ResUpdater.instance.checkResUpdate();
        // Asserted without idling, so the refusal is logged under tag dqq1 during the
        // checkResUpdate call itself.
        assertTrue(ShadowLog.getLogsForTag("dqq1").stream().anyMatch(log -> log.msg.startsWith("不符合")));

        network(ConnectivityManager.TYPE_WIFI);
        // This second check runs in the same process, so the test passes only if the refusal left
        // the check able to run again.
        ResUpdater.instance.checkResUpdate();
        awaitUpdate();
        assertTrue(cached("index.html").exists());
    }

    @Test
    public void aDamagedLeftoverDownloadIsReplacedByAFreshOne() throws IOException {
        // Uses the name the updater gives its own download, so the updater finds this file as a
        // leftover.
        File leftover = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), HashUtil.hash("h5-2.zip"));
        leftover.getParentFile().mkdirs();
        byte[] zip = download(zipUrl);
        zip[60] ^= 0x5a; // damaged inside the first file
        try (FileOutputStream out = new FileOutputStream(leftover)) {
            out.write(zip);
            // 2048 zero bytes make the leftover longer than the real archive as well as different
            // inside.
            out.write(new byte[2048]);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        ResUpdater.instance.checkResUpdate();
        awaitUpdate();
        // The cached page must equal the server's prod-piano/index.html byte for byte, so it
        // cannot come from the damaged leftover.
        byte[] page = download(AppConfig.INSTANCE.getBaseUrl() + "prod-piano/index.html");
        assertArrayEquals("the offline page is whole", page, Files.readAllBytes(cached("index.html").toPath()));
    }

    @Test
    public void anUpToDateAppDownloadsNothing() {
        // With version 2 already stored the server offers nothing newer.
        PreferenceUtils.Companion.getInstance().putInt("local_res_version", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        ResUpdater.instance.checkResUpdate();
        // Waits on the log line under tag dqq1 rather than on the version, which stays 2 on this
        // path.
        AppTest.idleUntil(() -> ShadowLog.getLogsForTag("dqq1").stream()
                .anyMatch(log -> log.msg.startsWith("没有当前版本配置")));
        assertFalse(cached("version.json").exists());
        assertEquals(2, localVersion());
    }

    /** The platform's playback speed settings, which the player of the test host lacks. */
    @Implements(MediaPlayer.class)
    public static class PlaybackShadow extends ShadowMediaPlayer {
        /**
         * Starts from default params, so the getter never returns null before a set.
         */
        private PlaybackParams params = new PlaybackParams();

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Keeps the given object; the getter returns that same instance.
            this.params = params;
        }
    }
}
