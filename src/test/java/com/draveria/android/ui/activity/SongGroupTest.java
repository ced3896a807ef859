/*
 * Tests SongGroupActivity, the list of songs in one group, reached the way a user reaches it: by
 * searching and tapping the first group result. The list pages in as the user scrolls, first 20 of
 * the group's 28 songs and then the rest. A filter box narrows the list to matching songs, and the
 * title then shows the filtered count. The tests cover a filter typed while a page load is still
 * pending, a page asked for again after a failed load, where each kind of free song leads, and the
 * empty state when the first load fails. The view helpers, settle, answeredLate and the
 * server-down switch come from LibraryTest.
 */
package com.draveria.android.ui.activity;

import static com.draveria.android.ui.activity.LibraryTest.answeredLate;
import static com.draveria.android.ui.activity.LibraryTest.count;
import static com.draveria.android.ui.activity.LibraryTest.item;
import static com.draveria.android.ui.activity.LibraryTest.lastToast;
import static com.draveria.android.ui.activity.LibraryTest.next;
import static com.draveria.android.ui.activity.LibraryTest.serverDown;
import static com.draveria.android.ui.activity.LibraryTest.settle;
import static com.draveria.android.ui.activity.LibraryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draveria.android.app.AppApplication;
import com.draveria.android.model.SongPointModel;
import com.draveria.android.model.SongsModel;
import com.zalsavo.miaoyinyue.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.AppTest;

/** The song group screen (J10), opened from a group found by the search. */
@RunWith(RobolectricTestRunner.class)
public class SongGroupTest {

    /**
     * Each test starts from a fresh app state, with the privacy terms accepted and the SDK
     * initialised, in that order.
     */
    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
    }

    /** Searches for the Chinese folk songs and opens their group, as a user does. */
    static SongGroupActivity openFolkSongs() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView groups = search.findViewById(R.id.rv_search_group);
        SearchTest.search(search, "民歌");
        // The wait ends as soon as any group row exists, and row 0 is the one tapped.
        AppTest.idleUntil(() -> count(groups) > 0);
        item(groups, 0).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        // The started intent, which carries the group id and name, is replayed to build the group
        // screen.
        return Robolectric.buildActivity(SongGroupActivity.class, intent).setup().get();
    }

    @Test
    public void groupListsItsSongsLoadsMoreOnScrollAndFilters() {
        SongGroupActivity group = openFolkSongs();
        RecyclerView songs = group.findViewById(R.id.rv_songs);
        View screen = group.getWindow().getDecorView();
        // The first page holds 20 rows, while the title reports the full total of 28.
        AppTest.idleUntil(() -> count(songs) == 20);
        assertEquals("中国民歌（共28首）", text(screen, R.id.tv_title));
        assertEquals("茉莉花", text(item(songs, 0), R.id.tv_title));

        // settle runs before each scroll that is meant to load the next page.
        settle();
        // A scroll far past the end reaches the bottom and asks for the next page, which brings
        // the remaining 8 rows: 20 + 8 = 28.
        songs.scrollBy(0, 100_000);
        AppTest.idleUntil(() -> count(songs) == 28);
        assertEquals("小白菜", text(item(songs, 27), R.id.tv_title));

        EditText filter = group.findViewById(R.id.et_search);
        filter.setText("王洛宾");
        // Filtering replaces the list with the 5 matches and sets the count in the title to 5.
        AppTest.idleUntil(() -> count(songs) == 5);
        assertEquals("中国民歌（共5首）", text(screen, R.id.tv_title));

        filter.setText("没有这首歌");
        AppTest.idleUntil(() -> screen.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals("没有找到相关曲谱", text(screen, R.id.tv_no_data));
        // When nothing matches, the list is hidden and the no-data text takes its place.
        assertEquals(View.GONE, songs.getVisibility());

        // back clears the filter first
        group.onBackPressed();
        assertEquals("", filter.getText().toString());
        // Once the filter is cleared the list reloads from the first page, so it holds 20 rows,
        // not the 28 loaded before.
        AppTest.idleUntil(() -> count(songs) == 20);
        assertEquals(View.VISIBLE, songs.getVisibility());
    }

    @Test
    public void aFilterTypedDuringALoadShowsItsSongsAndAFailedPageIsAskedForAgain() {
        SongGroupActivity group = openFolkSongs();
        RecyclerView songs = group.findViewById(R.id.rv_songs);
        EditText filter = group.findViewById(R.id.et_search);
        AppTest.idleUntil(() -> count(songs) == 20);
        settle();
        // the filter is typed, and the list scrolled, while the next page is still loading
        answeredLate(() -> songs.scrollBy(0, 100_000), () -> {
            filter.setText("王洛宾");
            songs.scrollBy(0, -500);
        });
        AppTest.idleUntil(() -> count(songs) > 0);
        // The test waits for any rows and then requires exactly the 5 filtered songs, so the page
        // that answered late was not appended to them.
        assertEquals(5, count(songs));
        assertEquals("中国民歌（共5首）", text(group.getWindow().getDecorView(), R.id.tv_title));

        filter.setText("");
        AppTest.idleUntil(() -> count(songs) == 20);
        serverDown(true);
        settle();
        // With the server down, the page request fails and shows the load-failed toast.
        songs.scrollBy(0, 100_000);
        AppTest.idleUntil(() -> "加载失败".equals(lastToast()));
        serverDown(false);
        // A small scroll up followed by a scroll back down asks for the failed page again, now
        // that the server is back.
        songs.scrollBy(0, -100);
        songs.scrollBy(0, 100_000);
        AppTest.idleUntil(() -> count(songs) > 20);
        // Row 20 is the first song of the second page that was loaded on retry.
        assertEquals("嘎达梅林", text(item(songs, 20), R.id.tv_title));
    }

    @Test
    public void songTapOpensFreeSongsByTheirPointsAndPaidOnesAtThePaymentPage() {
        SongGroupActivity group = openFolkSongs();
        RecyclerView songs = group.findViewById(R.id.rv_songs);
        AppTest.idleUntil(() -> count(songs) == 20);

        // 康定情歌: free, one video point
        item(songs, 1).performClick();
        // next returns the intent that the tap started.
        Intent video = next(group);
        assertEquals(VideoWebActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(10181, ((SongPointModel) video.getParcelableExtra("pointModel")).getPointId());
        assertEquals("康定情歌", video.getStringExtra("songName"));

        // 达坂城的姑娘: free, one practice point
        item(songs, 4).performClick();
        Intent practice = next(group);
        assertEquals(ClassActivity.class.getName(), practice.getComponent().getClassName());
        assertTrue(practice.getStringExtra("url"), practice.getStringExtra("url").endsWith("index.html?pointId=10211&pointType=4#/practice"));
        // The type extra, 4, matches the pointType=4 in the URL.
        assertEquals(4, practice.getIntExtra("type", 0));

        // 草原之夜: free, one lesson point
        item(songs, 8).performClick();
        Intent lesson = next(group);
        assertEquals(ClassActivity.class.getName(), lesson.getComponent().getClassName());
        // A lesson point's URL also carries the song id, with pointType=2.
        assertTrue(lesson.getStringExtra("url"), lesson.getStringExtra("url").endsWith("index.html?pointId=10251&songId=1025&pointType=2#/room"));

        // 茉莉花: free, four points
        item(songs, 0).performClick();
        Intent points = next(group);
        assertEquals(SongPointListActivity.class.getName(), points.getComponent().getClassName());
        // A free song with several points opens the point list instead of a single point.
        assertEquals(1017, ((SongsModel) points.getParcelableExtra("pointModel")).getSongId());

        // 小河淌水: for members only
        item(songs, 2).performClick();
        Intent pay = shadowOf(group).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").endsWith("#pPay"));
    }

    @Test
    public void failedLoadShowsNoSongs() {
        // The screen is opened directly with the extras a group tap would pass, so no search is
        // needed and the server can be down from the very start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongGroupActivity.class)
                .putExtra("groupId", 201).putExtra("groupName", "中国民歌");
        serverDown(true);
        SongGroupActivity group = Robolectric.buildActivity(SongGroupActivity.class, intent).setup().get();
        AppTest.idleUntil(() -> "加载失败".equals(lastToast()));
        assertEquals(View.VISIBLE, group.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, group.findViewById(R.id.rv_songs).getVisibility());
        // With nothing loaded, the title shows the group name alone, with no count.
        assertEquals("中国民歌", text(group.getWindow().getDecorView(), R.id.tv_title));
        // The server comes back so the switch does not carry over into other tests.
        serverDown(false);
    }
}
