/*
 * Opens the song point screens and checks what they show, which screen each point starts, how
 * finished points and lessons close the list, and how the background music follows the volume
 * switch. Each test fetches a song through song(), which also gives its background music a
 * 60-second length on the shadow player. It then opens the list with open(), which idles until the
 * list has loaded rows, started another screen or finished. Every MediaPlayer the app creates is
 * recorded in players by the listener set in setUp, so players.get(0) is the first list's music.
 * Screens the list starts are built from the recorded intents and driven by clicks or by H5Page
 * bridge calls.
 */
package com.draveria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.PreferenceUtils;

import com.draveria.android.app.AppApplication;
import com.draveria.android.model.ResourceModel;
import com.draveria.android.model.SongsModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalsavo.miaoyinyue.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.StubServer;
import support.AppTest;
import support.H5Page;

/** The point list of a song (job 15): points, background music, videos and lesson pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = H5Page.Scripts.class)
public class SongPointListTest {
    private Application app;
    /**
     * Filled in creation order by the create listener; JUnit builds a new test instance per test,
     * so each test starts with an empty list.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        app = RuntimeEnvironment.getApplication();
        AppApplication.Companion.initSdk(app);
        // Set before any screen is built, so the music player a list creates while opening is
        // caught as the first entry.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        // The listener is set through a static method, so it is cleared here and no later creation
        // reaches this instance's list.
        ShadowMediaPlayer.setCreateListener(null);
    }

    /** A song as the song lists hand it on, found by its name. */
    static SongsModel song(String name) {
        // Searches the song page by keyword without a token and takes the first record, so the
        // name must match at least one song on the server.
        JsonObject page = AppTest.post("v1/songs/getSongPage", "{\"keyword\":\"" + name + "\"}", null)
                .getAsJsonObject("data");
        SongsModel song = new Gson().fromJson(page.getAsJsonArray("records").get(0), SongsModel.class);
        // The background music is a placeholder file: let the player "play" it for a minute.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getSongBgm()),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        return song;
    }

    private SongPointListActivity open(SongsModel song) {
        Intent intent = new Intent(app, SongPointListActivity.class).putExtra("pointModel", song);
        SongPointListActivity list = Robolectric.buildActivity(SongPointListActivity.class, intent).setup().get();
        // Waits for whichever outcome the song leads to: a song with no points finishes the list,
        // a song with one point starts that point's screen at once, and the rest fill the adapter.
        AppTest.idleUntil(() -> list.isFinishing() || points(list).getAdapter().getItemCount() > 0
                || shadowOf(list).peekNextStartedActivity() != null);
        return list;
    }

    private static RecyclerView points(Activity list) {
        return list.findViewById(R.id.rv_chapter_list);
    }

    private static View item(Activity list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // already on screen can be used here.
        return points(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextStarted(Activity from) {
        // Waits first because the list may start a screen after an asynchronous step;
        // getNextStartedActivity then removes the intent, so a later call sees the next one.
        AppTest.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static JsonArray serverPoints(int songId, String token) {
        // Reads the song's points straight from the server with the user's token, independent of
        // what the list shows.
        return AppTest.post("v1/songs/getSongsPoint", "{\"songId\":" + songId + "}", token).getAsJsonArray("data");
    }

    private static void tapVideoControl(PlayerActivity player, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Looks the control up by its content description; get(0) throws if no view matches.
        player.videoPlayer.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    @Test
    public void pointsShowAndAWatchedVideoIsSavedAsPracticeThenTheListReloads() {
        // The returned user id is the key for the practices StubServer records, read later in this
        // test.
        int userId = AppTest.login("13800001501");
        String token = PreferenceUtils.Companion.getInstance().getString("user_token");
        SongPointListActivity list = open(song("致爱丽丝"));

        assertEquals("致爱丽丝", text(list, R.id.tv_title));
        assertEquals("10", text(list, R.id.tv_gem_num));
        assertEquals("the whole-song point is the button, not a list item", 3, points(list).getAdapter().getItemCount());
        assertEquals("视频讲解", ((TextView) item(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_practice_song).getVisibility());
        assertEquals("全曲练习", text(list, R.id.tv_practice_song));
        // The first player created belongs to this list, so its state is the list's background
        // music.
        MediaPlayer bgm = players.get(0);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(bgm).getState());
        assertTrue(bgm.isLooping());

        item(list, 0).performClick();
        Intent intent = nextStarted(list);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<ResourceModel> videos = intent.getParcelableArrayListExtra("videoList");
        assertEquals(2, videos.size());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // Skipping each of the two videos in turn runs past the end of the list, and the player
        // screen then finishes.
        tapVideoControl(player, "跳过");
        tapVideoControl(player, "跳过");
        assertTrue(player.isFinishing());

        // The practice is sent asynchronously, so the test waits until the server holds a record
        // for this user.
        AppTest.idleUntil(() -> !StubServer.practices(userId).isEmpty());
        JsonObject practice = StubServer.practices(userId).get(0);
        // The record ties point 10011 to the first video of the intent and carries the same 10
        // gems the list showed in tv_gem_num.
        assertEquals(10011, practice.get("pointId").getAsInt());
        assertEquals(videos.get(0).getVideoId(), practice.get("resourceId").getAsInt());
        assertEquals(3, practice.get("resourceType").getAsInt());
        assertEquals(10, practice.get("gemstone").getAsInt());
        assertEquals(1, practice.get("status").getAsInt());
        // Song 1001 is the song found by name; the server now reports status 1 for its first
        // point.
        assertEquals(1, serverPoints(1001, token).get(0).getAsJsonObject().get("pointStatus").getAsInt());
        // The finish flag appears only after the list reloads its points from the server, which is
        // what the wait covers.
        AppTest.idleUntil(() -> item(list, 0).findViewById(R.id.iv_finish_flag).getVisibility() == View.VISIBLE);
        assertFalse(list.isFinishing());
    }

    @Test
    public void lessonPointsOpenTheirPageAndEachFinishedPointMovesOnUntilBothScreensClose() {
        AppTest.login("13800001502");
        SongPointListActivity list = open(song("致爱丽丝"));

        // Row 1 is a lesson point, so it starts ClassActivity instead of the video player.
        item(list, 1).performClick();
        Intent intent = nextStarted(list);
        assertEquals(ClassActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ClassActivity.Companion.getClassUrl(10012, 1, false), intent.getStringExtra("url"));
        assertEquals(1, intent.getIntExtra("type", 0));
        ClassActivity lesson = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        H5Page page = H5Page.loaded(lesson);

        // The page reports its point finished; the next lesson point, 10013 at position 2, loads
        // in the same ClassActivity.
        page.call("{\"apiKey\":\"webPointFinished\"}");
        assertEquals("the next point opens in the same page", ClassActivity.Companion.getClassUrl(10013, 2, false), page.url());
        assertFalse(lesson.isFinishing());
        // Point 10013 is the last lesson point, so this second finish closes the lesson and,
        // through it, the list.
        page.call("{\"apiKey\":\"webPointFinished\"}");
        assertTrue("after the last point the page closes", lesson.isFinishing());
        assertTrue("and so does the list", list.isFinishing());
    }

    @Test
    public void wholeSongButtonOpensThePracticePageAndAFinishedLessonClosesTheList() {
        AppTest.login("13800001503");
        SongPointListActivity list = open(song("致爱丽丝"));

        // The whole-song point is not a row; it is reached only through this button.
        list.findViewById(R.id.tv_practice_song).performClick();
        Intent intent = nextStarted(list);
        assertEquals(ClassActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ClassActivity.Companion.getPracticeSongUrl(10014, 4), intent.getStringExtra("url"));
        ClassActivity lesson = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        // A finished lesson, unlike a finished point, closes the list straight away.
        H5Page.loaded(lesson).call("{\"apiKey\":\"webLessonFinished\"}");
        assertTrue(list.isFinishing());
    }

    @Test
    public void musicSwitchIsRememberedAndPausesOrRestartsTheBackgroundMusic() {
        SongsModel song = song("致爱丽丝");
        SongPointListActivity list = open(song);
        MediaPlayer bgm = players.get(0);

        // Clicking the volume area turns the music off, stores false under volume_status and
        // pauses the running player.
        list.findViewById(R.id.cl_volume).performClick();
        assertFalse(PreferenceUtils.Companion.getInstance().getBoolean("volume_status", true));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(bgm).getState());
        ImageView icon = list.findViewById(R.id.iv_volume);
        assertEquals(R.mipmap.ic_volume_off, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // The second list reads volume_status as false and creates no player, so the count stays
        // at the first list's one.
        open(song);
        assertEquals("a list opened with the music off plays nothing", 1, players.size());

        // Clicking the icon itself also toggles, here back on, and the stored value becomes true.
        list.findViewById(R.id.iv_volume).performClick();
        assertTrue(PreferenceUtils.Companion.getInstance().getBoolean("volume_status", false));
        assertEquals(R.mipmap.ic_volume_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The newest player is checked, which covers both restarting the paused player and
        // creating a new one.
        AppTest.idleUntil(() -> shadowOf(players.get(players.size() - 1)).getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void aSongWithOnePointOpensItAtOnceAndTheListCloses() {
        AppTest.login("13800001504");
        // This song's only point is a lesson, so the list starts the practice page at once and
        // finishes itself.
        SongPointListActivity lessonList = open(song("欢乐颂"));
        Intent intent = nextStarted(lessonList);
        assertEquals(ClassActivity.Companion.getPracticeSongUrl(10051, 4), intent.getStringExtra("url"));
        assertTrue(lessonList.isFinishing());

        // This song's only point is a video, so the list starts the player and stays open
        // underneath it.
        SongPointListActivity videoList = open(song("小星星变奏曲"));
        intent = nextStarted(videoList);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse("the list waits under the video", videoList.isFinishing());
        // Destroying the player is what finishes the waiting list.
        Robolectric.buildActivity(PlayerActivity.class, intent).setup().destroy();
        assertTrue("and closes with it", videoList.isFinishing());
    }

    @Test
    public void anUnknownSongHasNoPointsAndTheListCloses() {
        // An empty model matches no song, so the list gets no points, finishes and starts nothing.
        SongsModel song = new SongsModel();
        SongPointListActivity list = open(song);
        assertTrue(list.isFinishing());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void chineseSongListReleasesTheMusicItPausedWhenTheSoundComesBackOn() {
        Intent start = new Intent(app, ChineseSongPointListActivity.class).putExtra("pointModel", song("茉莉花"));
        // Built without open(), so the test waits only for the music to start.
        ChineseSongPointListActivity list = Robolectric.buildActivity(ChineseSongPointListActivity.class, start)
                .setup().get();
        MediaPlayer bgm = players.get(0);
        AppTest.idleUntil(() -> shadowOf(bgm).getState() == ShadowMediaPlayer.State.STARTED);

        list.findViewById(R.id.iv_volume).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(bgm).getState());
        // Turning the sound back on releases the paused player, which ends in END, and creates a
        // second player that is then started.
        list.findViewById(R.id.iv_volume).performClick();
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(bgm).getState());
        AppTest.idleUntil(() -> shadowOf(players.get(1)).getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void chineseSongListOpensTheSongPageOfEachPointAndMovesOnUntilItCloses() {
        AppTest.login("13800001601");
        Intent start = new Intent(app, ChineseSongPointListActivity.class).putExtra("pointModel", song("茉莉花"));
        ChineseSongPointListActivity list = Robolectric.buildActivity(ChineseSongPointListActivity.class, start)
                .setup().get();
        // This list fills its rows asynchronously, so the checks wait for at least one row.
        AppTest.idleUntil(() -> points(list).getAdapter().getItemCount() > 0);
        assertEquals("茉莉花", text(list, R.id.tv_title));
        assertEquals(3, points(list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_practice_song).getVisibility());

        item(list, 1).performClick();
        Intent intent = nextStarted(list);
        // Row 1 opens the song page of point 10172 for song 1017 at position 1.
        assertEquals(ClassActivity.Companion.getSongsUrl(10172, 1017, 1), intent.getStringExtra("url"));
        ClassActivity lesson = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        H5Page.loaded(lesson).call("{\"apiKey\":\"webPointFinished\"}");
        // Unlike the lesson list, this list starts the next point, 10173 at position 2, as a new
        // screen instead of loading it in the same page.
        intent = nextStarted(list);
        assertEquals(ClassActivity.Companion.getSongsUrl(10173, 1017, 2), intent.getStringExtra("url"));
        ClassActivity next = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        // After the last point both the page and the list finish.
        H5Page.loaded(next).call("{\"apiKey\":\"webPointFinished\"}");
        assertTrue(next.isFinishing());
        assertTrue(list.isFinishing());
    }
}
