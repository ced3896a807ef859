/*
 * Robolectric tests that drive the library screens against a stub server: the songs tab of
 * MainActivity, LibraryActivity, SeriesDetailActivity, and ChineseSongsFragment inside a small
 * host activity. Each test builds its screen, then waits through AppTest.idleUntil for adapter
 * counts that show a request has been answered. After that it reads row views and the intents that
 * taps start. The helpers let the main looper run, reach a row by scrolling to it, and move the
 * HTTP client's global server between the normal RequestServer, a dead local port and a StubServer
 * whose answers are held back. answeredLate puts the normal server back in its finally block.
 * Every test that calls serverDown(true) later calls serverDown(false).
 */
package com.draveria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.FragmentSwitcher;

import com.draveria.android.app.AppActivity;
import com.draveria.android.app.AppApplication;
import com.draveria.android.model.SongsModel;
import com.draveria.android.ui.fragment.songs.ChineseSongsFragment;
import com.hjq.http.EasyConfig;
import com.zalsavo.miaoyinyue.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import server.StubServer;
import support.AppTest;

/** The library: the songs tab of the main screen (J7), LibraryActivity (J11), series detail (J8), ChineseSongsFragment (J12). */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Runs before each test in the same order as the other test classes: AppTest.start, then the
     * privacy agreement, then initSdk with the Robolectric application.
     */
    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
    }

    /** Lets the screen lay out its lists. */
    static void settle() {
        // idleFor moves the paused main looper's clock forward 50 ms, so tasks posted with a short
        // delay also run. A plain idle() would run only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Settles, scrolls so the row at that position gets bound, then settles again so layout places
     * it before its view holder is read. If no holder is bound at that position,
     * findViewHolderForAdapterPosition returns null and this throws a NullPointerException.
     */
    static View item(RecyclerView list, int position) {
        settle();
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        // The cast fails with a ClassCastException if the id names a view that is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        // Returns -1 while no adapter is attached, so a wait on count == 0 cannot pass before the
        // screen has set its adapter.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The next screen the activity started, once the network has answered. */
    static Intent next(Activity activity) {
        // The intent is stored in a one-element array because a lambda cannot assign a local
        // variable of the enclosing method.
        Intent[] found = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow's queue. The loop therefore stops
        // at the first non-null result and keeps it.
        AppTest.idleUntil(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown. Otherwise the toast's view is cast to a
        // TextView.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** Sends the requests to a port where nothing listens until restored. */
    static void serverDown(boolean down) {
        // Passing true points every request at port 1 on the loopback address. Passing false
        // installs a new RequestServer, the server the app normally uses.
        EasyConfig.getInstance().setServer(down ? () -> "http://127.0.0.1:1/"
                : new com.draveria.android.http.model.RequestServer());
    }

    @Test
    public void songsTabShowsClassicalAndPopularSeriesAndOpensThem() {
        // setup() takes the activity through create, start and resume and makes it visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_nav_songs).performClick();
        RecyclerView grid = main.findViewById(R.id.rv_library_groups);
        // Three items in the grid show that the classical series have loaded. The tab starts on
        // the classical list.
        AppTest.idleUntil(() -> count(grid) == 3);
        assertEquals("古典入门", text(item(grid, 0), R.id.tv_chinese_name));
        assertEquals("Bach", text(item(grid, 1), R.id.tv_english_name));

        // The popular list also has three items, so the wait also checks that the first name has
        // changed. A wait on the count alone would pass while the old classical list is still
        // showing.
        main.findViewById(R.id.tv_library_popular).performClick();
        AppTest.idleUntil(() -> count(grid) == 3 && "华语金曲".equals(text(item(grid, 0), R.id.tv_chinese_name)));
        item(grid, 0).performClick();
        // A row tap starts SeriesDetailActivity directly, so the intent is already queued and no
        // wait is needed.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The popular series has id 2. Its name, cover path and category_type 2 go with it as
        // extras.
        assertEquals(2, detail.getIntExtra("series_id", -1));
        assertEquals("华语金曲", detail.getStringExtra("series_name"));
        assertTrue(detail.getStringExtra("series_cover").endsWith("img/series/2.png"));
        assertEquals(2, detail.getIntExtra("category_type", -1));

        // The search icon opens SearchActivity.
        main.findViewById(R.id.iv_library_top_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void libraryScreenShowsSeriesWithTheFirstSeriesGroupsAndOpensThem() {
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        RecyclerView series = library.findViewById(R.id.rv_series);
        RecyclerView groups = library.findViewById(R.id.rv_groups);
        // Three series together with two groups means the series list and the groups of the first
        // series have both arrived.
        AppTest.idleUntil(() -> count(series) == 3 && count(groups) == 2);
        assertEquals("巴赫", text(item(series, 1), R.id.tv_chinese_name));
        assertEquals("经典小品", text(item(groups, 0), R.id.tv_title));

        // Tapping the second group sends its id 102 and its name to SongGroupActivity.
        item(groups, 1).performClick();
        Intent group = shadowOf(library).getNextStartedActivity();
        assertEquals(SongGroupActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(102, group.getIntExtra("groupId", 0));
        assertEquals("小奏鸣曲", group.getStringExtra("groupName"));

        // tv_popular is selected right after the tap, before any data arrives.
        library.findViewById(R.id.tv_popular).performClick();
        assertTrue(library.findViewById(R.id.tv_popular).isSelected());
        // The wait then needs three groups, the number of groups in the first popular series. This
        // is how the test knows the popular load has replaced the classical one.
        AppTest.idleUntil(() -> count(series) == 3 && count(groups) == 3);
        assertEquals("中国民歌", text(item(groups, 0), R.id.tv_title));
        // The third popular series opens with id 6 and category_type 2.
        item(series, 2).performClick();
        Intent detail = shadowOf(library).getNextStartedActivity();
        assertEquals(SeriesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(6, detail.getIntExtra("series_id", -1));
        assertEquals(2, detail.getIntExtra("category_type", -1));
    }

    @Test
    public void libraryScreenShowsThePopularSeriesChosenWhileTheClassicalOnesLoad() {
        LibraryActivity[] library = new LibraryActivity[1];
        // The activity's first classical requests go to the late server. Choosing popular happens
        // while those requests are still held, and it reaches the normal server.
        answeredLate(() -> library[0] = Robolectric.buildActivity(LibraryActivity.class).setup().get(),
                () -> library[0].findViewById(R.id.tv_popular).performClick());
        RecyclerView series = library[0].findViewById(R.id.rv_series);
        RecyclerView groups = library[0].findViewById(R.id.rv_groups);
        // Once the late classical answers arrive, the screen must still show the popular series
        // and groups, not the classical ones.
        AppTest.idleUntil(() -> count(series) == 3 && count(groups) == 3);
        assertEquals("华语金曲", text(item(series, 0), R.id.tv_chinese_name));
        assertEquals("中国民歌", text(item(groups, 0), R.id.tv_title));
    }

    @Test
    public void libraryScreenShowsTheErrorAndRetries() {
        // With the server unreachable, the series request fails and the error panel replaces the
        // content.
        serverDown(true);
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        View error = library.findViewById(R.id.ll_error);
        AppTest.idleUntil(() -> error.getVisibility() == View.VISIBLE);
        // startsWith checks only the fixed prefix of the message, so any detail that follows it
        // does not matter.
        assertTrue(text(library.getWindow().getDecorView(), R.id.tv_error_message).startsWith("加载系列失败"));
        assertEquals(View.GONE, library.findViewById(R.id.ll_content).getVisibility());

        // The normal server is restored before the retry tap so that the retried requests can
        // succeed.
        serverDown(false);
        library.findViewById(R.id.tv_retry).performClick();
        RecyclerView series = library.findViewById(R.id.rv_series);
        AppTest.idleUntil(() -> count(series) == 3 && count(library.findViewById(R.id.rv_groups)) == 2);
        // After a successful retry, the error panel is hidden again and the content is shown.
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, library.findViewById(R.id.ll_content).getVisibility());
    }

    /** Runs the main thread until the app's requests have been answered and their answers shown. */
    static void answered() {
        // OkHttp's Dispatcher counts the calls in flight. Zero means every enqueued call has
        // finished, and settle() then lets the main thread show the results.
        Dispatcher calls = EasyConfig.getInstance().getClient().dispatcher();
        AppTest.idleUntil(() -> calls.runningCallsCount() == 0);
        settle();
    }

    /** The requests that {@code first} sends are answered only after {@code then} has run: late. */
    static void answeredLate(Runnable first, Runnable then) {
        // A second stub server is started only for the requests that must be answered late.
        StubServer late = StubServer.start(0);
        try {
            // first and then both run while this thread holds late's monitor. answered() is called
            // only after the block has released it.
            synchronized (late) {
                // Requests that first sends go to the late server under the admin path.
                // serverDown(false) then points the requests of then back at the normal server, so
                // only first's requests are delayed.
                EasyConfig.getInstance().setServer(() -> late.baseUrl() + app.config.AppConfig.ADMIN_PATH);
                first.run();
                serverDown(false);
                then.run();
            }
            answered();
        } finally {
            // This runs even when an assertion fails, so later tests start with the normal server
            // and no leftover stub.
            serverDown(false);
            late.stop();
        }
    }

    static Intent seriesIntent(int seriesId, String name) {
        // Builds an intent like the one the series grid sends, with an empty cover and
        // category_type 2.
        return new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity.class)
                .putExtra("series_id", seriesId).putExtra("series_name", name)
                .putExtra("series_cover", "").putExtra("category_type", 2);
    }

    @Test
    public void seriesDetailSelectsTheFirstGroupAndLoadsMoreSongsOnScroll() {
        SeriesDetailActivity detail = Robolectric.buildActivity(SeriesDetailActivity.class,
                seriesIntent(2, "华语金曲")).setup().get();
        RecyclerView groups = detail.findViewById(R.id.rv_groups);
        RecyclerView songs = detail.findViewById(R.id.rv_songs);
        View screen = detail.getWindow().getDecorView();
        // The first page holds ten songs of the first group. The count label shows the group total
        // of 28.
        AppTest.idleUntil(() -> count(groups) == 3 && count(songs) == 10);
        assertEquals("华语金曲", text(screen, R.id.tv_title));
        assertEquals("中国民歌", text(screen, R.id.tv_songs_title));
        assertEquals("共28首曲谱", text(screen, R.id.tv_songs_count));
        // The first group is selected by default.
        assertTrue(item(groups, 0).isSelected());
        assertEquals("茉莉花", text(item(songs, 0), R.id.tv_title));

        NestedScrollView scroll = detail.findViewById(R.id.nsv_content);
        // Each scroll to the bottom of the content asks for one more page. The list grows from 10
        // to 20, then to 28, because the third page holds only eight songs.
        for (int expected : new int[] {20, 28}) {
            settle();
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            AppTest.idleUntil(() -> count(songs) == expected);
        }
        // Scrolling away and back after the last page must not load anything more, so the count
        // stays at 28.
        settle();
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        settle();
        assertEquals(28, count(songs));
        assertEquals("小白菜", text(item(songs, 27), R.id.tv_title));
    }

    @Test
    public void seriesDetailAsksAgainForAPageThatFailedAndIgnoresALateAnswer() {
        SeriesDetailActivity detail = Robolectric.buildActivity(SeriesDetailActivity.class,
                seriesIntent(2, "华语金曲")).setup().get();
        RecyclerView groups = detail.findViewById(R.id.rv_groups);
        RecyclerView songs = detail.findViewById(R.id.rv_songs);
        NestedScrollView scroll = detail.findViewById(R.id.nsv_content);
        AppTest.idleUntil(() -> count(groups) == 3 && count(songs) == 10);
        // The second page is requested while the server is down. Its failure shows a toast.
        serverDown(true);
        settle();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        AppTest.idleUntil(() -> String.valueOf(lastToast()).startsWith("加载失败"));
        serverDown(false);
        // Scrolling up and then down again asks for the same page once more. This time it arrives:
        // 20 songs, with the first song of page two at index 10.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        AppTest.idleUntil(() -> count(songs) > 10);
        assertEquals(20, count(songs));
        assertEquals("沂蒙山小调", text(item(songs, 10), R.id.tv_title));

        // the next page is still loading when another group is chosen
        answeredLate(() -> {
            // settle() lets layout measure the content before the scroll asks the late server for
            // page three.
            settle();
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        }, () -> {
            // The group switch and its four songs go through the normal server while page three is
            // still held.
            item(groups, 1).performClick();
            AppTest.idleUntil(() -> count(songs) == 4);
        });
        // By now answered() has let the held page through. Four songs means the page was dropped
        // because it belonged to the previous group.
        assertEquals(4, count(songs));
        assertEquals("共4首曲谱", text(detail.getWindow().getDecorView(), R.id.tv_songs_count));
    }

    @Test
    public void seriesDetailFiltersByKeywordAndSwitchesGroups() {
        SeriesDetailActivity detail = Robolectric.buildActivity(SeriesDetailActivity.class,
                seriesIntent(2, "华语金曲")).setup().get();
        RecyclerView groups = detail.findViewById(R.id.rv_groups);
        RecyclerView songs = detail.findViewById(R.id.rv_songs);
        View screen = detail.getWindow().getDecorView();
        AppTest.idleUntil(() -> count(songs) == 10);

        ((EditText) detail.findViewById(R.id.et_search)).setText("王洛宾");
        // setText alone starts the filtering, with no editor action. The wait covers both the list
        // and the count label, because the two may update at different times.
        AppTest.idleUntil(() -> count(songs) == 5 && "共5首曲谱".equals(text(screen, R.id.tv_songs_count)));
        assertEquals("在那遥远的地方", text(item(songs, 0), R.id.tv_title));

        ((EditText) detail.findViewById(R.id.et_search)).setText("没有这首歌");
        // A keyword with no match empties the list and shows the no-data view.
        AppTest.idleUntil(() -> screen.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关曲谱", text(screen, R.id.tv_no_data));
        assertEquals(0, count(songs));

        ((EditText) detail.findViewById(R.id.et_search)).setText("");
        // The keyword is cleared before the second group is chosen. That group then shows its four
        // songs, its own title, and a hidden no-data view.
        item(groups, 1).performClick();
        AppTest.idleUntil(() -> "共4首曲谱".equals(text(screen, R.id.tv_songs_count)) && count(songs) == 4);
        assertEquals("经典老歌", text(screen, R.id.tv_songs_title));
        assertTrue(item(groups, 1).isSelected());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }

    /** Hosts the fragment as the main screen did, through FragmentSwitcher. */
    public static class ChineseSongsHost extends AppActivity {
        /**
         * This id is static, so it stays the same after recreation. The restored fragment has to
         * go back into a container with the same id.
         */
        static final int CONTAINER = View.generateViewId();

        @Override
        protected int getLayoutId() {
            // Returns 0 because initActivity below builds the content view by hand.
            return 0;
        }

        @Override
        protected void initActivity() {
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            // The container must be the content view before initView asks FragmentSwitcher to fill
            // it.
            setContentView(container);
            initView();
        }

        @Override
        protected void initView() {
            // The recreation test later finds this fragment by a tag equal to its class name.
            new FragmentSwitcher(this, CONTAINER).showFragment(ChineseSongsFragment.class);
        }

        @Override
        protected void initData() {
        }
    }

    @Test
    public void chineseSongsShowCategoriesFavouritesPagesAndSearch() {
        // Logging in first adds the favourites entry to the category list.
        AppTest.login("13700000012");
        ChineseSongsHost host = Robolectric.buildActivity(ChineseSongsHost.class).setup().get();
        RecyclerView categories = host.findViewById(R.id.rv_songs_category);
        RecyclerView songs = host.findViewById(R.id.rv_songs_list);
        // the three groups of the Chinese series, then the favourites of the logged-in user
        AppTest.idleUntil(() -> count(categories) == 4 && count(songs) == 8);
        assertEquals("中国民歌", text(item(categories, 0), R.id.tv_title));
        assertEquals("茉莉花", text(item(songs, 0), R.id.tv_title));

        // The smooth scroll needs two seconds of looper time to reach the end. Only after that
        // does the next page bring the list to 16.
        songs.smoothScrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppTest.idleUntil(() -> count(songs) == 16);

        // The favourite icon of row two becomes selected once the server accepts the request.
        item(songs, 1).findViewById(R.id.iv_collection).performClick();
        AppTest.idleUntil(() -> item(songs, 1).findViewById(R.id.iv_collection).isSelected());
        // The fourth category is the favourites entry. It now holds only the song that was just
        // favourited.
        item(categories, 3).performClick();
        AppTest.idleUntil(() -> count(songs) == 1);
        assertEquals("康定情歌", text(item(songs, 0), R.id.tv_title));

        // After returning to the first group, the keyword search runs on IME_ACTION_DONE and
        // returns five songs.
        item(categories, 0).performClick();
        AppTest.idleUntil(() -> count(songs) == 8);
        EditText search = host.findViewById(R.id.et_search);
        search.setText("王洛宾");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTest.idleUntil(() -> count(songs) == 5);
        assertEquals("在那遥远的地方", text(item(songs, 0), R.id.tv_title));
    }

    @Test
    public void chineseSongsHostShowsItsRestoredFragmentAfterRecreation() {
        ActivityController<ChineseSongsHost> host = Robolectric.buildActivity(ChineseSongsHost.class).setup();
        AppTest.idleUntil(() -> count(host.get().findViewById(R.id.rv_songs_list)) == 8);

        // recreate() destroys the activity and rebuilds it from saved state. The restored fragment
        // must be visible and must load its eight songs again, not be hidden behind a second
        // instance.
        host.recreate();
        AppTest.idleUntil(() -> count(host.get().findViewById(R.id.rv_songs_list)) == 8);
        assertTrue(host.get().getSupportFragmentManager()
                .findFragmentByTag(ChineseSongsFragment.class.getName()).isVisible());
    }

    @Test
    public void chineseSongsFavouritesDoNotPageOnWithTheGroupShownBefore() {
        AppTest.login("13700000014");
        // This reads the token that the login stored under user_token and uses it to save songs
        // 1044 to 1051 as favourites before the screen opens.
        String token = app.utils.PreferenceUtils.Companion.getInstance().getString("user_token");
        for (int songId = 1044; songId < 1052; songId++) {
            AppTest.post("v1/songs/saveSongs", "{\"songId\":" + songId + "}", token);
        }
        ChineseSongsHost host = Robolectric.buildActivity(ChineseSongsHost.class).setup().get();
        RecyclerView categories = host.findViewById(R.id.rv_songs_category);
        RecyclerView songs = host.findViewById(R.id.rv_songs_list);
        AppTest.idleUntil(() -> count(categories) == 4 && count(songs) == 8);
        // Choosing the favourites entry shows exactly the eight saved songs.
        item(categories, 3).performClick();
        AppTest.idleUntil(() -> count(songs) == 8);

        // Scrolling to the end of the favourites must not page on with the group shown before.
        // After every call has finished, the list still holds the same eight songs.
        songs.smoothScrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        answered();
        assertEquals(8, count(songs));
        assertEquals("小白菜", text(item(songs, 7), R.id.tv_title));
    }

    @Test
    public void chineseSongsStartAgainAtTheFirstGroupWhenTheLoginChanges() {
        ActivityController<ChineseSongsHost> controller = Robolectric.buildActivity(ChineseSongsHost.class).setup();
        ChineseSongsHost host = controller.get();
        RecyclerView categories = host.findViewById(R.id.rv_songs_category);
        RecyclerView songs = host.findViewById(R.id.rv_songs_list);
        // While logged out, the screen loads the first group's eight songs.
        AppTest.idleUntil(() -> count(songs) == 8);
        // The second group together with a keyword that matches nothing in it leaves an empty
        // list.
        item(categories, 1).performClick();
        AppTest.idleUntil(() -> count(songs) == 4);
        EditText search = host.findViewById(R.id.et_search);
        search.setText("王洛宾");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTest.idleUntil(() -> count(songs) == 0);

        // After logging in as another user, pause and resume start the screen again at the first
        // group. The wait uses songs > 0 because the list was already at 0 before.
        AppTest.login("13700000015");
        controller.pause().resume();
        AppTest.idleUntil(() -> count(categories) == 4 && count(songs) > 0);
        // The list shows eight songs, four categories including favourites, and only the first
        // category is selected.
        assertEquals(8, count(songs));
        assertTrue(item(categories, 0).isSelected());
        assertFalse(item(categories, 1).isSelected());
    }

    @Test
    public void chineseSongsOpenSongsOnlyAfterLogin() {
        ChineseSongsHost host = Robolectric.buildActivity(ChineseSongsHost.class).setup().get();
        RecyclerView categories = host.findViewById(R.id.rv_songs_category);
        RecyclerView songs = host.findViewById(R.id.rv_songs_list);
        AppTest.idleUntil(() -> count(songs) == 8);
        assertEquals("no favourites entry without a login", 3, count(categories));

        // Favouriting while logged out fails with a toast and leaves the icon unselected.
        item(songs, 1).findViewById(R.id.iv_collection).performClick();
        AppTest.idleUntil(() -> "Favorite Song Failed".equals(lastToast()));
        assertFalse(item(songs, 1).findViewById(R.id.iv_collection).isSelected());

        // While logged out, tapping a song opens PhoneLoginActivity instead.
        item(songs, 1).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        AppTest.login("13700000013");
        item(songs, 1).performClick();
        // next() waits for the intent, because the lesson screen starts only after a network
        // answer.
        Intent lesson = next(host);
        assertEquals(ClassActivity.class.getName(), lesson.getComponent().getClassName());
        // The url ends with the point id and song id of row two.
        assertTrue(lesson.getStringExtra("url"), lesson.getStringExtra("url").endsWith("index.html?pointId=10181&songId=1018&pointType=1#/room"));

        // Row one opens ChineseSongPointListActivity straight away. It passes the song as the
        // parcelable pointModel, with song id 1017.
        item(songs, 0).performClick();
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(ChineseSongPointListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1017, ((SongsModel) list.getParcelableExtra("pointModel")).getSongId());
    }
}
