/*
 * Drives the course screens against the stub server: MainActivity's course tab and
 * PartListActivity are set up through Robolectric, tapped, and checked with the list helpers
 * imported from HomeTest. CourseFragment is hosted by the nested CourseHost. Login state comes
 * from AppTest.login, and finish records practised points on the server for the logged-in user.
 * lessonIntent produces the PartListActivity intent by tapping a lesson on the course tab. Tests
 * that point EasyConfig at another server put the default RequestServer back in a finally block.
 */
package com.draveria.android.ui.activity;

import static com.draveria.android.ui.activity.HomeTest.count;
import static com.draveria.android.ui.activity.HomeTest.item;
import static com.draveria.android.ui.activity.HomeTest.next;
import static com.draveria.android.ui.activity.HomeTest.settle;
import static com.draveria.android.ui.activity.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.PreferenceUtils;

import com.draveria.android.app.AppActivity;
import com.draveria.android.app.AppApplication;
import com.draveria.android.model.CourseModel;
import com.draveria.android.model.HomeGuideModel;
import com.draveria.android.model.ResourceModel;
import com.draveria.android.ui.fragment.course.CourseFragment;
import com.draveria.android.ui.view.SimplePathLineView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;
import com.zalsavo.miaoyinyue.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import support.AppTest;

/**
 * Courses: the course tab of the main screen (J6), the lesson parts screen it opens
 * (PartListActivity), and CourseFragment (J13), which no screen shows, hosted here on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /**
     * Every test class here that calls initSdk runs the same order: AppTest.start, then the
     * privacy consent, then the SDK setup.
     */
    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
    }

    @Test
    public void courseTabShowsSeriesAndLessonsAndOpensALesson() {
        AppTest.login("13600000061");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_nav_course).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_course_content).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nsv_content).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.hsv_tabs).getVisibility());
        LinearLayout series = main.findViewById(R.id.ll_course_series);
        RecyclerView lessons = main.findViewById(R.id.rv_course_list);
        // Course data arrives over the network, so the test idles until both series labels and the
        // first series' three lessons are present.
        AppTest.idleUntil(() -> series.getChildCount() == 2 && count(lessons) == 3);
        assertEquals("入门课程", ((TextView) series.getChildAt(0)).getText().toString());
        assertEquals("进阶课程", ((TextView) series.getChildAt(1)).getText().toString());
        View first = item(lessons, 0);
        assertEquals("第1课 认识键盘", text(first, R.id.tv_course_title));
        assertEquals("0/2", text(first, R.id.tv_progress));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_go).getVisibility());
        assertEquals(View.GONE, item(lessons, 1).findViewById(R.id.iv_go).getVisibility());

        // Tapping a series label swaps the lesson list in place: the second series has two
        // lessons, and going back to the first restores its three before a lesson is tapped.
        series.getChildAt(1).performClick();
        assertEquals(2, count(lessons));
        assertEquals("第1课 C大调音阶", text(item(lessons, 0), R.id.tv_course_title));

        series.getChildAt(0).performClick();
        item(lessons, 0).performClick();
        Intent parts = shadowOf(main).getNextStartedActivity();
        assertEquals(PartListActivity.class.getName(), parts.getComponent().getClassName());
        // The tapped lesson travels as a Parcelable CourseModel under "data", with its parts and
        // their points inside.
        CourseModel lesson = parts.getParcelableExtra("data");
        assertEquals("第1课 认识键盘", lesson.getLessonTitle());
        assertEquals(2, lesson.getPartList().size());
        assertEquals(5111, lesson.getPartList().get(0).getPointList().get(0).getPointId());
    }

    @Test
    public void lessonTapWithoutLoginOpensTheLoginScreen() {
        // There is no AppTest.login here, so the lesson list still loads but the tap is gated.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_nav_course).performClick();
        RecyclerView lessons = main.findViewById(R.id.rv_course_list);
        AppTest.idleUntil(() -> count(lessons) == 3);

        item(lessons, 0).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void courseTabReportsAFailedLoadAndLoadsOnTheNextVisit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the home grid first lets the home requests finish against the stub before
        // the server is pointed away.
        AppTest.idleUntil(() -> count(main.findViewById(R.id.rv_recommend)) == 5);
        RecyclerView lessons = main.findViewById(R.id.rv_course_list);
        // Port 1 on the loopback address is expected to refuse the connection, so the course load
        // fails. The finally block restores the default server even if the toast never comes,
        // which keeps the retry below and later tests on the stub.
        serverDown(true);
        try {
            main.findViewById(R.id.ll_nav_course).performClick();
            AppTest.idleUntil(() -> "加载课程数据失败".equals(String.valueOf(AppTest.latestToast())));
        } finally {
            serverDown(false);
        }
        // Zero rather than -1 means the adapter is set but empty, because count returns -1 only
        // while a list has no adapter.
        assertEquals(0, count(lessons));

        // Leaving for the home tab and coming back is enough to trigger a fresh load, which now
        // succeeds.
        main.findViewById(R.id.ll_nav_home).performClick();
        main.findViewById(R.id.ll_nav_course).performClick();
        AppTest.idleUntil(() -> count(lessons) == 3);
    }

    @Test
    public void lessonPartsLeadToPointsAndVideosWhileLockedOnesOnlyToast() {
        AppTest.login("13600000062");
        // lessonIntent taps lesson 0 of the first series on a fresh MainActivity, so this screen
        // gets the same extras a real tap passes.
        PartListActivity screen = Robolectric.buildActivity(PartListActivity.class, lessonIntent(0)).setup().get();
        View page = screen.getWindow().getDecorView();
        RecyclerView path = screen.findViewById(R.id.rv_chapter_list);
        assertEquals("第1课 认识键盘", text(page, R.id.tv_title));
        assertEquals("25", text(page, R.id.tv_gem_num));
        assertEquals(2, count(path));
        // The second part carries the lock flag; tapping it only toasts and leaves the screen on
        // the lesson level with its title unchanged.
        assertEquals(View.VISIBLE, item(path, 1).findViewById(R.id.iv_lock_flag).getVisibility());

        item(path, 1).findViewById(R.id.iv_bg).performClick();
        assertEquals("该部分尚未解锁", String.valueOf(AppTest.latestToast()));
        assertEquals("第1课 认识键盘", text(page, R.id.tv_title));

        // An unlocked part opens within the same screen: the title becomes the part's name and the
        // path list is refilled with that part's two points.
        item(path, 0).findViewById(R.id.iv_bg).performClick();
        assertEquals("键盘地图", text(page, R.id.tv_title));
        assertEquals(2, count(path));
        assertEquals("黑键与白键", text(item(path, 0), R.id.tv_title));
        item(path, 1).findViewById(R.id.iv_bg).performClick();
        assertEquals("该练习尚未解锁", String.valueOf(AppTest.latestToast()));
        // The locked point started nothing: getNextStartedActivity returns null when no intent is
        // queued.
        assertNull(shadowOf(screen).getNextStartedActivity());

        item(path, 0).findViewById(R.id.iv_bg).performClick();
        // next waits for the intent because the player is started only after a network answer.
        Intent player = next(screen);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        ArrayList<ResourceModel> videos = player.getParcelableArrayListExtra("videoList");
        assertEquals(1, videos.size());
        assertEquals("黑键与白键", videos.get(0).getVideoName());

        // Back steps up one level first, from the points to the parts, with the activity still
        // alive and the list showing parts again; only the second back finishes the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals("第1课 认识键盘", text(page, R.id.tv_title));
        assertEquals("键盘地图", text(item(path, 0), R.id.tv_title));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLineBetweenTwoPointsStartsAndEndsAtThosePoints() throws ReflectiveOperationException {
        AppTest.login("13600000066");
        PartListActivity screen = Robolectric.buildActivity(PartListActivity.class, lessonIntent(0)).setup().get();
        RecyclerView path = screen.findViewById(R.id.rv_chapter_list);
        // Opening the first part lays out its points, and the connecting line lives in the first
        // item's view.
        item(path, 0).findViewById(R.id.iv_bg).performClick();

        View first = item(path, 0);
        SimplePathLineView line = first.findViewById(R.id.connection_line_canvas);
        int left = ((RelativeLayout.LayoutParams) first.findViewById(R.id.cl_root).getLayoutParams()).leftMargin;
        int right = ((RelativeLayout.LayoutParams) item(path, 1).findViewById(R.id.cl_root).getLayoutParams()).rightMargin;
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        // startX and endX are private, so they are read by reflection. The line must start 50 past
        // the first item's left margin and end 50 short of the screen width less the second item's
        // right margin. For example, a 1080-wide screen with a right margin of 200 needs endX 830,
        // and the delta 0 demands that exact value.
        assertEquals(left + 50, AppTest.<Float>field(line, SimplePathLineView.class, "startX"), 0);
        assertEquals(width - right - 50, AppTest.<Float>field(line, SimplePathLineView.class, "endX"), 0);
    }

    @Test
    public void aPracticePointOfAnUnlockedPartOpensTheLessonPage() {
        AppTest.login("13600000063");
        // With points 5111 and 5112 recorded as practised, the second part opens instead of
        // toasting.
        finish(5111, 5112);
        PartListActivity screen = Robolectric.buildActivity(PartListActivity.class, lessonIntent(0)).setup().get();
        RecyclerView path = screen.findViewById(R.id.rv_chapter_list);

        item(path, 1).findViewById(R.id.iv_bg).performClick();
        assertEquals("试一试", text(screen.getWindow().getDecorView(), R.id.tv_title));
        item(path, 0).findViewById(R.id.iv_bg).performClick();
        Intent lesson = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), lesson.getComponent().getClassName());
        // The URL must equal what ClassActivity.Companion.getClassUrl builds for point 5121 with 1
        // and false. The type extra must be 1; the default 0 given to getIntExtra would expose a
        // missing extra.
        assertEquals(ClassActivity.Companion.getClassUrl(5121, 1, false), lesson.getStringExtra("url"));
        assertEquals(1, lesson.getIntExtra("type", 0));
    }

    @Test
    public void courseFragmentShowsSeriesAndLessonsBehindTheLoginGate() {
        // Not logged in here: the lists still load, and the gate is met only when a lesson is
        // tapped.
        CourseFragment fragment = Robolectric.buildActivity(CourseHost.class).setup().get().fragment;
        View page = fragment.requireView();
        RecyclerView series = page.findViewById(R.id.rl_series);
        RecyclerView lessons = page.findViewById(R.id.rv_course_list);
        AppTest.idleUntil(() -> count(series) == 2 && count(lessons) == 3);
        assertEquals("入门课程", text(item(series, 0), R.id.tv_title));
        // The first series starts selected, and in its list only the first lesson is open while
        // the second shows the lock.
        assertTrue(item(series, 0).isSelected());
        assertFalse(item(series, 1).isSelected());
        assertEquals(View.GONE, item(lessons, 0).findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, item(lessons, 1).findViewById(R.id.iv_lock).getVisibility());

        item(series, 1).performClick();
        assertTrue(item(series, 1).isSelected());
        assertEquals(2, count(lessons));
        assertEquals("第1课 C大调音阶", text(item(lessons, 0), R.id.tv_title));

        // The login gate is checked at tap time. The same tap goes to the login screen before
        // AppTest.login and opens the lesson's parts after it, without rebuilding the fragment.
        item(lessons, 0).performClick();
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        AppTest.login("13600000064");
        item(lessons, 0).performClick();
        Intent parts = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(PartListActivity.class.getName(), parts.getComponent().getClassName());
        assertEquals("第1课 C大调音阶", ((CourseModel) parts.getParcelableExtra("data")).getLessonTitle());
    }

    @Test
    public void courseFragmentSelectsTheFirstSeriesWhenTheRefreshedListIsShorter() throws Exception {
        // The controller is kept so the host can later be paused and resumed, which is what makes
        // the fragment reload.
        ActivityController<CourseHost> host = Robolectric.buildActivity(CourseHost.class).setup();
        View page = host.get().fragment.requireView();
        RecyclerView series = page.findViewById(R.id.rl_series);
        RecyclerView lessons = page.findViewById(R.id.rv_course_list);
        AppTest.idleUntil(() -> count(series) == 2 && count(lessons) == 3);
        // Selecting the second series sets up the case where the selected index falls outside the
        // refreshed list.
        item(series, 1).performClick();

        // the server now offers the first series only
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        // Removing index 1 of the "courses" array leaves only the first series. The shortened data
        // is written to a temporary file and served by a second StubServer.
        data.getAsJsonArray("courses").remove(1);
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        StubServer shorter = StubServer.start(0, file);
        try {
            EasyConfig.getInstance().setServer(() -> shorter.baseUrl() + app.config.AppConfig.ADMIN_PATH);
            // While the reload after resume runs, the app's requests go to the shorter server.
            host.pause().resume();
            AppTest.idleUntil(() -> count(series) == 1);
        } finally {
            // Cleanup restores the default server before stopping the shorter one and deleting its
            // file, even if the wait fails.
            serverDown(false);
            shorter.stop();
            Files.delete(file);
        }
        // With series 1 gone, the selection falls back to series 0 and its three lessons are
        // shown.
        assertTrue(item(series, 0).isSelected());
        assertEquals(3, count(lessons));
        assertEquals("第1课 认识键盘", text(item(lessons, 0), R.id.tv_title));
    }

    @Test
    public void courseFragmentScrollsToTheLastUnlockedLesson() {
        AppTest.login("13600000065");
        // Four recorded points leave lesson 1 unlocked and lesson 2 locked, so lesson 1 is the
        // last unlocked one.
        finish(5111, 5112, 5121, 5122);
        CourseFragment fragment = Robolectric.buildActivity(CourseHost.class).setup().get().fragment;
        RecyclerView lessons = fragment.requireView().findViewById(R.id.rv_course_list);
        AppTest.idleUntil(() -> count(lessons) == 3);
        settle();
        // After settle, the list has scrolled so that lesson 1 is the first visible item.
        assertEquals(1, ((LinearLayoutManager) lessons.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, item(lessons, 1).findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, item(lessons, 2).findViewById(R.id.iv_lock).getVisibility());
    }

    @Test
    public void courseBannerShowsOnlyWhileItsActivityRuns() {
        CourseFragment fragment = Robolectric.buildActivity(CourseHost.class).setup().get().fragment;
        View banner = fragment.requireView().findViewById(R.id.iv_activity);
        assertEquals(View.GONE, banner.getVisibility());
        // Times are given in seconds since the epoch, and 3600 puts showTime an hour ahead of now
        // or behind it.
        long now = System.currentTimeMillis() / 1000;
        String url = "http://127.0.0.1/activity/index.html";

        // show 1, a non-empty URL and a future showTime together make the banner visible.
        fragment.checkActivity(guide(1, url, now + 3600));
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        Intent web = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        // The banner opens WebActivity with close false; the default true given to getBooleanExtra
        // would expose a missing extra.
        assertFalse(web.getBooleanExtra("close", true));

        // A past showTime, show 0 or an empty URL each hides the banner again on its own.
        fragment.checkActivity(guide(1, url, now - 3600));
        assertEquals(View.GONE, banner.getVisibility());
        fragment.checkActivity(guide(0, url, now + 3600));
        assertEquals(View.GONE, banner.getVisibility());
        fragment.checkActivity(guide(1, "", now + 3600));
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** The lesson screen's intent, as a tap on a lesson of the first series on the course tab starts it. */
    private static Intent lessonIntent(int lesson) {
        // Builds a new MainActivity on each call, so it picks up whichever user is logged in at
        // that moment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_nav_course).performClick();
        RecyclerView lessons = main.findViewById(R.id.rv_course_list);
        AppTest.idleUntil(() -> count(lessons) == 3);
        item(lessons, lesson).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Records the points as practised by the logged-in user, as the lesson pages do. */
    private static void finish(int... pointIds) {
        // Reads the token AppTest.login stored, so the points are recorded for the same user the
        // screens show.
        String token = PreferenceUtils.Companion.getInstance().getString("user_token");
        for (int pointId : pointIds) {
            // Each save must answer code 200, so a failed record fails the test here rather than
            // in a later assertion.
            assertEquals(200, AppTest.post("v1/practice/savePractice",
                    "{\"pointId\":" + pointId + ",\"status\":1}", token).get("code").getAsInt());
        }
    }

    private static HomeGuideModel guide(int show, String url, long showTime) {
        // Gson fills HomeGuideModel from the JSON field names show, activityAppUrl and showTime.
        return new Gson().fromJson("{\"show\":" + show + ",\"activityAppUrl\":\"" + url + "\",\"showTime\":"
                + showTime + "}", HomeGuideModel.class);
    }

    private static void serverDown(boolean down) {
        // down points every request at an address expected to refuse connections; up installs a
        // new RequestServer, the server setting the other tests run against.
        EasyConfig.getInstance().setServer(down ? () -> "http://127.0.0.1:1/"
                : new com.draveria.android.http.model.RequestServer());
    }

    /** A plain screen that shows CourseFragment, which the app itself never shows. */
    public static class CourseHost extends AppActivity {
        /**
         * Generated once when the class loads, so every CourseHost instance uses the same
         * container id.
         */
        private static final int CONTAINER = View.generateViewId();
        public CourseFragment fragment;

        @Override
        protected int getLayoutId() {
            // There is no layout resource: initActivity builds the content view itself.
            return 0;
        }

        @Override
        protected void initActivity() {
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
            fragment = CourseFragment.Companion.newInstance();
            // commitNow runs the transaction synchronously, so the fragment and its view exist
            // before setup returns.
            getSupportFragmentManager().beginTransaction().add(CONTAINER, fragment).commitNow();
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }
}
