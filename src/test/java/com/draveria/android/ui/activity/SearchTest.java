/*
 * Exercises SearchActivity: queries typed by hand or chosen from a tag, the result lists of songs
 * and song groups, the saved query history, and the login and membership gates on tapping a song.
 * Queries go through the search helper, which fills the box and fires the keyboard search action.
 * Results arrive asynchronously, so each check waits on a row count or a text. The history is
 * stored as a JSON array string under the search_history preference, and the tests read it back
 * directly to check its order and its limit. The shared view helpers and the server-down switch
 * come from LibraryTest.
 */
package com.draveria.android.ui.activity;

import static com.draveria.android.ui.activity.LibraryTest.count;
import static com.draveria.android.ui.activity.LibraryTest.item;
import static com.draveria.android.ui.activity.LibraryTest.lastToast;
import static com.draveria.android.ui.activity.LibraryTest.next;
import static com.draveria.android.ui.activity.LibraryTest.serverDown;
import static com.draveria.android.ui.activity.LibraryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.LoginManager;
import app.ui.fragment.collection.HistoryFragment;
import app.utils.PreferenceUtils;

import com.draveria.android.app.AppApplication;
import com.draveria.android.model.SongsModel;
import com.zalsavo.miaoyinyue.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import support.AppTest;

/** Search (J9): query, hot and history tags, song and group results, the history kept and cleared. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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

    /**
     * Fills the box and fires the keyboard search action, the same path a user takes;
     * SongGroupTest also calls it.
     */
    static void search(SearchActivity activity, String query) {
        EditText box = activity.findViewById(R.id.et_search);
        box.setText(query);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Returns the history as it is stored: a JSON array string with the newest query first, or
     * null once the history has been cleared.
     */
    static String history() {
        return PreferenceUtils.Companion.getInstance().getString("search_history");
    }

    @Test
    public void searchListsSongsAndGroupsKeepsTheQueryAndOpensResults() {
        AppTest.login("13600000021");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView songs = activity.findViewById(R.id.rv_search_result);
        RecyclerView groups = activity.findViewById(R.id.rv_search_group);
        search(activity, "王洛宾");
        // The query finds five songs, yet the count line reads 6, so that line counts more than
        // the song rows.
        AppTest.idleUntil(() -> count(songs) == 5);
        View screen = activity.getWindow().getDecorView();
        assertEquals("共找到6个结果", text(screen, R.id.tv_result_count));
        // The results panel replaces the tag panel, and only one of the two containers shows at a
        // time.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_result_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_container).getVisibility());
        assertEquals("达坂城的姑娘", text(item(songs, 1), R.id.tv_title));
        // Row 1 is a free song that offers practice, while row 0 is marked for members.
        assertEquals("练习", text(item(songs, 1), R.id.tv_action));
        assertEquals("会员", text(item(songs, 0), R.id.tv_action));
        assertEquals("中国民歌", text(item(groups, 0), R.id.tv_group_name));
        assertEquals("共28首", text(item(groups, 0), R.id.tv_song_count));
        // A successful search records its query in the history.
        assertEquals("[\"王洛宾\"]", history());

        item(songs, 1).performClick();
        Intent points = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongPointListActivity.class.getName(), points.getComponent().getClassName());
        // Besides the song id, the parcel also carries the name of the song's group.
        SongsModel song = points.getParcelableExtra("pointModel");
        assertEquals(1021, song.getSongId());
        assertEquals("中国民歌", song.getSongsListName());
        // Opening a song also puts it first in the history list kept by HistoryFragment.
        assertEquals(1021, HistoryFragment.Companion.getHistory().get(0).getSongId());

        item(groups, 0).performClick();
        Intent group = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongGroupActivity.class.getName(), group.getComponent().getClassName());
        // The group screen receives the id and the name of the tapped group as extras.
        assertEquals(201, group.getIntExtra("groupId", 0));
        assertEquals("中国民歌", group.getStringExtra("groupName"));
    }

    @Test
    public void tagsSearchAndTheHistoryKeepsTheLatestTenUntilCleared() {
        // With the user logged out and the history empty, eight hot tags show and the history tags
        // stay hidden.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = activity.findViewById(R.id.rv_hot_search);
        RecyclerView historyTags = activity.findViewById(R.id.rv_history);
        RecyclerView songs = activity.findViewById(R.id.rv_search_result);
        assertEquals(8, count(hot));
        assertEquals(View.GONE, historyTags.getVisibility());

        // The hot tag at position 6 fills the box and runs the search.
        item(hot, 6).performClick();
        assertEquals("巴赫", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        AppTest.idleUntil(() -> count(songs) == 4);
        // These ten searches come after the tag search, which makes eleven queries in all, and
        // only ten are kept.
        for (int i = 1; i <= 10; i++) {
            search(activity, "q" + i);
        }
        search(activity, "q3");
        // Worked order: after q1 to q10 the list reads q10 down to q1, and the tag query has
        // fallen off the end. Searching q3 again moves it to the front instead of adding a
        // duplicate, which gives q3, q10, q9, ..., q4, q2, q1.
        assertEquals("[\"q3\",\"q10\",\"q9\",\"q8\",\"q7\",\"q6\",\"q5\",\"q4\",\"q2\",\"q1\"]", history());
        // The last query finds nothing, and the count line shows this once its answer arrives.
        AppTest.idleUntil(() -> "共找到0个结果".equals(text(activity.getWindow().getDecorView(), R.id.tv_result_count)));

        // the history is read back when the screen opens again; a history tag searches again
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView againHistory = again.findViewById(R.id.rv_history);
        assertEquals(View.VISIBLE, againHistory.getVisibility());
        assertEquals(10, count(againHistory));
        // Position 9 holds the oldest entry, q1.
        TextView tag = (TextView) item(againHistory, 9);
        assertEquals("q1", tag.getText().toString());
        tag.performClick();
        assertEquals("q1", ((EditText) again.findViewById(R.id.et_search)).getText().toString());
        // Searching from a history tag moves that query to the front, ahead of q3.
        assertTrue(history().startsWith("[\"q1\",\"q3\""));
        AppTest.idleUntil(() -> again.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE);

        again.findViewById(R.id.tv_clear_history).performClick();
        // Clearing removes the stored entry entirely, so it reads back as null rather than as an
        // empty array.
        assertNull(history());
        assertEquals(0, count(againHistory));
        assertEquals(View.GONE, againHistory.getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_clear_history).getVisibility());
    }

    @Test
    public void songTapNeedsLoginAndMembershipForPaidSongs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView songs = activity.findViewById(R.id.rv_search_result);
        search(activity, "王洛宾");
        AppTest.idleUntil(() -> count(songs) == 5);

        item(songs, 1).performClick();
        // While the user is logged out, even the free song at row 1 sends them to the login
        // screen.
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // logged in, the membership is fetched as after the login screen
        int userId = AppTest.login("13600000022");
        // updateUserInfo fetches the membership the way the login screen would. The wait passes -1
        // as the default, so it ends only once a stored flag of 0, meaning not a member, appears
        // under this user's key.
        LoginManager.updateUserInfo();
        AppTest.idleUntil(() -> PreferenceUtils.Companion.getInstance().getInt("user_member_flag_" + userId, -1) == 0);
        // Row 0 is the paid song, so a non-member is sent to the payment page.
        item(songs, 0).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), pay.getComponent().getClassName());
        // The URL is also the assertion message, so a failure shows the URL that was actually
        // built.
        assertTrue(pay.getStringExtra("url"), pay.getStringExtra("url").endsWith("prod-piano/index.html?language=zh#pPay"));

        StubServer.setMember(userId, true);
        LoginManager.updateUserInfo();
        // Once the server grants membership, a second refresh lets the same row open the song, id
        // 1020.
        AppTest.idleUntil(() -> LoginManager.INSTANCE.isVipUser());
        item(songs, 0).performClick();
        Intent points = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongPointListActivity.class.getName(), points.getComponent().getClassName());
        assertEquals(1020, ((SongsModel) points.getParcelableExtra("pointModel")).getSongId());
        main.finish();
    }

    @Test
    public void searchWithoutMatchesOrWithoutNetworkShowsNoResult() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // A query with no matches gives a count of 0, shows the no-result view, and hides both the
        // song list and the group title.
        search(activity, "没有这首歌");
        AppTest.idleUntil(() -> "共找到0个结果".equals(text(screen, R.id.tv_result_count)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_result).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rv_search_result).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_group_title).getVisibility());

        search(activity, "巴赫");
        AppTest.idleUntil(() -> count(activity.findViewById(R.id.rv_search_result)) == 4);
        // The server goes down only after a search has succeeded, so the failed search must also
        // clear the four songs left over from it.
        serverDown(true);
        search(activity, "莫扎特");
        AppTest.idleUntil(() -> "搜索失败".equals(lastToast()));
        assertEquals(0, count(activity.findViewById(R.id.rv_search_result)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_result).getVisibility());
        // Even the failed query is recorded, ahead of the query before it.
        assertTrue(history().startsWith("[\"莫扎特\",\"巴赫\""));
        // The server comes back before the test ends, so the switch does not carry over into other
        // tests.
        serverDown(false);

        // back from the results shows the tags again
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_result_container).getVisibility());
    }
}
