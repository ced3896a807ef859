/*
 * Checks the home tab of MainActivity against the stub server, and holds the list helpers that
 * CourseTest imports statically. settle advances the main looper, count reads an adapter's size,
 * and item brings a position on screen and returns its view. text reads a TextView, and next waits
 * for a started activity. The favourite tests compare screen state with direct server queries made
 * through AppTest.post with the stored token.
 */
package com.draveria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.PreferenceUtils;

import com.draveria.android.app.AppApplication;
import com.google.gson.JsonArray;
import com.zalsavo.miaoyinyue.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.AppTest;

/** The home tab of the main screen: song groups and their grid (J4), favourites from the grid (J5). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeTabShowsTheFirstGroupsSongsAndTheTabsSwitchGroups() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_recommend);
        // The grid is filled from the network, so the test idles until the first group's five
        // songs are in.
        AppTest.idleUntil(() -> count(grid) == 5);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nsv_content).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.hsv_tabs).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_course_content).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_library_content).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_container).getVisibility());
        View first = item(grid, 0);
        assertEquals("致爱丽丝", text(first, R.id.tv_song_name));
        assertEquals("贝多芬", text(first, R.id.tv_song_subtitle));
        assertEquals("2", text(first, R.id.tv_star_count));

        main.findViewById(R.id.ll_tab_classic).performClick();
        AppTest.idleUntil(() -> count(grid) == 3);
        assertEquals("C大调小奏鸣曲 Op.36 No.1", text(item(grid, 0), R.id.tv_song_name));
        // The selected tab's text takes the tab_selected_text colour, and an unselected tab is
        // dimmed to alpha 0.5.
        assertEquals(main.getColor(R.color.tab_selected_text), ((TextView) main.findViewById(R.id.tv_tab_classic)).getCurrentTextColor());
        assertEquals(0.5f, main.findViewById(R.id.ll_tab_beginner).getAlpha(), 0f);

        main.findViewById(R.id.ll_tab_beginner).performClick();
        AppTest.idleUntil(() -> count(grid) == 5);
        assertEquals("致爱丽丝", text(item(grid, 0), R.id.tv_song_name));

        // The home series has two groups: a tab past them is marked, and the songs stay.
        main.findViewById(R.id.ll_tab_exam).performClick();
        // Nothing new is expected to load, so a fixed short wait comes before the checks instead
        // of idleUntil.
        settle();
        assertEquals(1f, main.findViewById(R.id.ll_tab_exam).getAlpha(), 0f);
        assertEquals(5, count(grid));
        assertEquals("致爱丽丝", text(item(grid, 0), R.id.tv_song_name));
    }

    @Test
    public void favouriteFromTheGridIsKeptOnTheServerForTheUser() {
        AppTest.login("13600000051");
        // The token is read back after login so the test can query the server directly as the same
        // user.
        String token = PreferenceUtils.Companion.getInstance().getString("user_token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_recommend);
        AppTest.idleUntil(() -> count(grid) == 5);
        assertFalse(item(grid, 0).findViewById(R.id.iv_favorite).isSelected());

        item(grid, 0).findViewById(R.id.iv_favorite).performClick();
        AppTest.idleUntil(() -> "收藏成功".equals(String.valueOf(AppTest.latestToast())));
        assertTrue(item(grid, 0).findViewById(R.id.iv_favorite).isSelected());
        // The server's favourites list for this user must hold exactly one entry, song 1001.
        JsonArray favourites = AppTest.post("v1/songs/getCollList", "{}", token).getAsJsonArray("data");
        assertEquals(1, favourites.size());
        assertEquals(1001, favourites.get(0).getAsJsonObject().get("songId").getAsInt());

        item(grid, 0).findViewById(R.id.iv_favorite).performClick();
        AppTest.idleUntil(() -> "取消收藏成功".equals(String.valueOf(AppTest.latestToast())));
        assertFalse(item(grid, 0).findViewById(R.id.iv_favorite).isSelected());
        assertEquals(0, AppTest.post("v1/songs/getCollList", "{}", token).getAsJsonArray("data").size());
    }

    @Test
    public void favouriteNeedsALoginAndAValidSession() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_recommend);
        AppTest.idleUntil(() -> count(grid) == 5);

        item(grid, 0).findViewById(R.id.iv_favorite).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The login redirect happens before any request is made, so no toast was shown.
        assertNull(AppTest.latestToast());

        // A session the server no longer knows: the request is refused and the heart stays empty.
        PreferenceUtils.Companion.getInstance().putString("user_token", "expired-token");
        // With a token set, the tap now reaches the server. Refused there, it toasts the failure,
        // leaves the heart unselected and, unlike the first tap, starts no login screen.
        item(grid, 0).findViewById(R.id.iv_favorite).performClick();
        AppTest.idleUntil(() -> "操作失败，请稍后重试".equals(String.valueOf(AppTest.latestToast())));
        assertFalse(item(grid, 0).findViewById(R.id.iv_favorite).isSelected());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Lets the screen lay out its lists. */
    static void settle() {
        // Advances the main looper's clock by 50 ms and runs the tasks that fall due, including
        // the lists' layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static int count(RecyclerView list) {
        // -1 stands for "no adapter yet". A wait on a count such as 5 keeps polling until an
        // adapter is set and holds five items, and a check for 0 tells an empty adapter from a
        // missing one.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The view of a list's item, laid out on the screen. */
    static View item(RecyclerView list, int position) {
        // A view holder exists only for a laid-out item. The first settle finishes pending layout,
        // the scroll brings the position into range, and the second settle lays it out before its
        // holder is looked up.
        settle();
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started, once the network has answered. */
    static Intent next(Activity activity) {
        // A one-element array lets the lambda store the intent, since a lambda cannot assign a
        // local variable.
        Intent[] found = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so the poll keeps the
        // first one it sees instead of asking a second time.
        AppTest.idleUntil(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }
}
