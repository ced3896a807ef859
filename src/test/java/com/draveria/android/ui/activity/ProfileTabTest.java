/*
 * Drives the profile tab of MainActivity and the favourites-and-history screen end to end against
 * the stub server, checking which screen each tap starts. A song is favourited through the server
 * API before any screen is built, so the favourites list shows it on first load. Opening that song
 * from the list then fills both the recently-learned card on the main screen and the history tab.
 * The helpers reach the tab pages of CollectionAndHistoryActivity by fragment tag, so a list can
 * only be read after the page for its position has been created.
 */
package com.draveria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.LoginManager;
import app.utils.PreferenceUtils;

import com.draveria.android.app.AppApplication;
import com.draveria.android.model.SongsModel;
import com.google.android.material.tabs.TabLayout;
import com.zalsavo.miaoyinyue.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import support.AppTest;

/** J27 the profile tab, the history of opened songs and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /**
     * Every test starts from a fresh app state, with the privacy terms accepted and then the SDK
     * initialised, in that order.
     */
    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
    }

    @Test
    public void profileTabOpensTheFavouritesAndTheHistoryOfOpenedSongs() {
        // The login must come first because favourite reads the saved user token.
        AppTest.login("13800270001");
        favourite(1001);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.ll_nav_profile).performClick();
        // Runs the posted tab switch before the profile views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // No song has been opened yet, so the recently-learned card stays hidden.
        assertEquals(View.GONE, main.get().findViewById(R.id.cv_recent_learning).getVisibility());
        assertEquals("no job stands behind it", View.GONE, main.get().findViewById(R.id.ll_use_tips).getVisibility());
        main.get().findViewById(R.id.ll_collection).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CollectionAndHistoryActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric only records the started intent, so the test replays it by hand to build the
        // favourites screen.
        CollectionAndHistoryActivity page = Robolectric.buildActivity(CollectionAndHistoryActivity.class, next).setup().get();
        // The favourites list fills asynchronously, and row 0 can only be tapped once it holds
        // exactly the one song favourited above.
        AppTest.idleUntil(() -> list(page, 0, R.id.rv_collection).getAdapter().getItemCount() == 1);
        list(page, 0, R.id.rv_collection).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent song = shadowOf(page).getNextStartedActivity();
        assertEquals(SongPointListActivity.class.getName(), song.getComponent().getClassName());
        // The opened song must be the favourited one, id 1001, passed as a parcelable under the
        // pointModel key.
        assertEquals(1001, ((SongsModel) song.getParcelableExtra("pointModel")).getSongId());

        // Pausing and resuming makes the main screen read its state again, so the card now names
        // the song that was just opened.
        main.pause().resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.cv_recent_learning).getVisibility());
        assertEquals("致爱丽丝", ((TextView) main.get().findViewById(R.id.tv_course_name)).getText().toString());

        ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the history tab creates its page, and the looper must run before list(page, 1,
        // ...) can find it.
        shadowOf(Looper.getMainLooper()).idle();
        // Opening one song left exactly one history entry.
        assertEquals(1, list(page, 1, R.id.rv_history).getAdapter().getItemCount());
        // Clearing empties the adapter at once, with no wait, and shows the no-data view in place
        // of the list.
        fragment(page, 1).requireView().findViewById(R.id.tv_clear_history).performClick();
        assertEquals(0, list(page, 1, R.id.rv_history).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment(page, 1).requireView().findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void favouritesAskForLoginAndAPaidSongForMembership() {
        // The test starts logged out, so the favourites page shows a login prompt instead of a
        // list.
        ActivityController<CollectionAndHistoryActivity> page =
                Robolectric.buildActivity(CollectionAndHistoryActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView noData = fragment(page.get(), 0).requireView().findViewById(R.id.tv_no_data);
        assertEquals("登录后查看收藏", noData.getText().toString());
        // Tapping the prompt itself routes to the phone login screen.
        noData.performClick();
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());

        int userId = AppTest.login("13800270002");
        favourite(1003);
        // Resuming after the login makes the page load the favourites of the new user.
        page.pause().resume();
        AppTest.idleUntil(() -> list(page.get(), 0, R.id.rv_collection).getAdapter().getItemCount() == 1);
        list(page.get(), 0, R.id.rv_collection).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Song 1003 is paid and this user is not a member, so the tap opens the payment web page
        // instead of the song.
        Intent payment = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), payment.getComponent().getClassName());
        assertTrue(payment.getStringExtra("url").endsWith("#pPay"));

        StubServer.setMember(userId, true);
        // After the server marks the user a member, the test builds a MainActivity and then waits
        // on isVipUser, which shows the client has picked up the new flag.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.idleUntil(LoginManager.INSTANCE::isVipUser);
        // The same row, with no reload of the list, now opens the song.
        list(page.get(), 0, R.id.rv_collection).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SongPointListActivity.class.getName(),
                shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Favourites a song as the logged-in user by posting straight to the server API with the
     * stored token, bypassing the UI.
     */
    private static void favourite(int songId) {
        String token = PreferenceUtils.Companion.getInstance().getString("user_token");
        AppTest.post("v1/songs/saveSongs", "{\"songId\":" + songId + "}", token);
    }

    /** The page of the tab at the position (ViewPager2 tags its fragments "f" + position). */
    private static Fragment fragment(CollectionAndHistoryActivity page, int position) {
        return page.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Finds a view inside the tab page at the given position; it fails if that page or its view
     * does not exist yet.
     */
    private static RecyclerView list(CollectionAndHistoryActivity page, int position, int id) {
        return fragment(page, position).requireView().findViewById(id);
    }
}
