/*
 * Robolectric tests of PlayerActivity stepping through a point's videos. Each test fetches the
 * point's resource list from the stub server and gives each video path a one-second length in
 * ShadowMediaPlayer. It then registers a PlayerCallback that records events in reported, and
 * builds the activity from the intent that PlayerActivity.start queued. The assertions follow the
 * order of callback events (next, finished with its skip flag, destroy), the title shown, the
 * accelerometer listener, and closing on a missing path or an empty list. controller holds the
 * activity built last, so a test can destroy it.
 */
package com.draveria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.draveria.android.app.AppApplication;
import com.draveria.android.model.ResourceModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import support.AppTest;

/** The lesson video player (job 17): a list of videos, auto-next, next, skip and the end. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private Application app;
    /** What the player reported to the screen that opened it. */
    private final List<String> reported = new ArrayList<>();
    private ActivityController<PlayerActivity> controller;

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        app = RuntimeEnvironment.getApplication();
        AppApplication.Companion.initSdk(app);
    }

    /** The videos of a point as the server lists them; each placeholder file "plays" for a second. */
    private static List<ResourceModel> videosOf(int pointId) {
        // The data array of the stub's answer is turned into ResourceModel objects with Gson.
        String json = AppTest.post("v1/point/getResource", "{\"pointId\":" + pointId + "}", null)
                .getAsJsonArray("data").toString();
        List<ResourceModel> videos = new Gson().fromJson(json, new TypeToken<ArrayList<ResourceModel>>() { }.getType());
        for (ResourceModel video : videos) {
            // MediaInfo(1000, 0) gives each video a duration of 1000 ms and no preparation delay,
            // so a video ends after one second of looper time.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getVideoPath()),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        return videos;
    }

    /** Opens the player as the point lists do: the callback first, then the start. */
    private PlayerActivity play(List<ResourceModel> videos) {
        // The callback is held statically by PlayerActivity. The destroy test checks that it is
        // cleared.
        PlayerActivity.setCallback(new PlayerActivity.PlayerCallback() {
            @Override
            public void onNext() {
                reported.add("next");
            }

            @Override
            public void onFinished(boolean isClickSkip) {
                reported.add("finished:" + isClickSkip);
            }

            @Override
            public void onDestroy() {
                reported.add("destroy");
            }
        });
        PlayerActivity.start(app, videos);
        // start() is called with the application, so the started intent is read from the
        // application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        // idle() lets the first video prepare and start.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String title(PlayerActivity player) {
        return player.videoPlayer.getTitleTextView().getText().toString();
    }

    private static void tap(PlayerActivity player, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Controls are found by content description and the first match is tapped. get(0) throws
        // if none is found.
        player.videoPlayer.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    @Test
    public void videosPlayInTurnAndTheEndOfTheLastIsReportedToTheOpener() {
        List<ResourceModel> videos = videosOf(10011);
        PlayerActivity player = play(videos);
        assertEquals("《致爱丽丝》主题讲解", title(player));
        assertEquals(View.VISIBLE, player.videoPlayer.getTitleTextView().getVisibility());

        // After one second the first video has ended, but the next one only starts after a wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the next video waits three seconds", "《致爱丽丝》主题讲解", title(player));
        AppTest.idleUntil(() -> title(player).equals("《致爱丽丝》中段讲解"));
        // Moving on by itself reports nothing to the callback.
        assertTrue(reported.isEmpty());

        // When the second video ends, only finished:false is reported, false because no skip was
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("finished:false"), reported);
        assertFalse("the last video stays on screen until the user leaves", player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void nextMovesOnAndSkipOnTheLastVideoClosesThePlayer() {
        PlayerActivity player = play(videosOf(10011));

        // Tapping next changes the title at once and reports next. Tapping skip on the last video
        // reports finished:true and closes the player.
        tap(player, "下一个");
        assertEquals("《致爱丽丝》中段讲解", title(player));
        assertEquals(List.of("next"), reported);
        tap(player, "跳过");
        assertEquals(List.of("next", "finished:true"), reported);
        assertTrue(player.isFinishing());

        // Destroying the activity reports destroy as the third event.
        controller.destroy();
        assertEquals("destroy", reported.get(2));
        assertNull("the callback is dropped with the player", PlayerActivity.getCallback());
    }

    @Test
    public void thePlayerStopsFollowingTheDeviceTurnsWhenItClosesAfterMovingOn() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A shadow accelerometer is added so that the player can register its one listener.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        PlayerActivity player = play(videosOf(10011));
        assertEquals(1, shadowOf(sensors).getListeners().size());

        // Moving on must not add a second listener. Destroying the player removes the listener.
        tap(player, "下一个");
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void aVideoWithoutAPathOrAnEmptyListClosesThePlayer() {
        // A single video with an empty videoPath makes the player finish and show a toast.
        List<ResourceModel> videos = new Gson().fromJson("[{\"videoId\":1,\"videoName\":\"无地址\",\"videoPath\":\"\"}]",
                new TypeToken<ArrayList<ResourceModel>>() { }.getType());
        PlayerActivity player = play(videos);
        assertTrue(player.isFinishing());
        assertEquals("video url is empty", String.valueOf(AppTest.latestToast()));

        // An empty list also finishes the player. In neither case does the callback receive
        // anything.
        assertTrue(play(new ArrayList<>()).isFinishing());
        assertTrue(reported.isEmpty());
    }
}
