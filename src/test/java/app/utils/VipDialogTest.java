/*
 * Drives the rating offer dialog of AppDialogUtil for a logged-in non-member on MainActivity, and
 * follows which dialog ShadowDialog reports as latest after each step. Accepting closes the offer
 * and starts a market VIEW intent for the app's package. A later onResume with a model whose
 * endTime is set shows a second dialog with that term, once, and LoginManager still does not
 * report a VIP user. Declining runs the cancel callback and starts nothing, and onResume then
 * shows no term; an empty endTime also shows none.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cache.LoginManager;

import com.draveria.android.app.AppApplication;
import com.draveria.android.model.OpenVipModel;
import com.draveria.android.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;

/** "Rate 5 stars for a year of membership" (job 31): the offer, the store, the term shown after. */
@RunWith(RobolectricTestRunner.class)
public class VipDialogTest {
    private MainActivity main;
    private int userId;

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
        userId = AppTest.login("13800000401");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for this user's member flag to read 0, so every test starts as a non-member; -1 is
        // the default while the flag is absent.
        AppTest.idleUntil(() -> PreferenceUtils.Companion.getInstance().getInt("user_member_flag_" + userId, -1) == 0);
    }

    @Test
    public void ratingOpensTheStoreAndTheReturnShowsTheTermWithoutGrantingIt() {
        // A null callback: nothing has to run on cancel in this path.
        AppDialogUtil.checkStartAppStoreDialog(null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("宝，您愿意给妙音悦5星好评，\n并自动获取会员吗?", text(offer, "宝").getText().toString());
        // Called only to assert the label exists; text throws when it is missing.
        text(offer, "1年VIP会员待领取");
        text(offer, "给好评").performClick();

        assertFalse(offer.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), store.getData());

        OpenVipModel term = new OpenVipModel();
        term.endTime = "2026-12-31";
        // The model holds the term onResume shows; it is shown only after the user was sent to the
        // store.
        AppDialogUtil.setModel(term);
        AppDialogUtil.onResume();
        Dialog granted = ShadowDialog.getLatestDialog();
        assertNotSame(offer, granted);
        text(granted, "渠道会员已开通");
        text(granted, "会员期限： 2026-12-31");
        text(granted, "我知道了").performClick();
        assertFalse(granted.isShowing());
        assertFalse(LoginManager.INSTANCE.isVipUser());

        // Still the same latest dialog, so the term dialog shows only once.
        AppDialogUtil.onResume();
        assertSame(granted, ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningOrAnEmptyTermShowsNoMembership() {
        List<String> cancelled = new ArrayList<>();
        AppDialogUtil.checkStartAppStoreDialog(() -> cancelled.add("no"));
        Dialog offer = ShadowDialog.getLatestDialog();
        text(offer, "不要").performClick();
        // The cancel callback ran exactly once.
        assertEquals(List.of("no"), cancelled);
        assertNull(shadowOf(main).getNextStartedActivity());
        OpenVipModel term = new OpenVipModel();
        term.endTime = "2026-12-31";
        AppDialogUtil.setModel(term);
        AppDialogUtil.onResume();
        // After declining, onResume with a term adds no dialog.
        assertSame(offer, ShadowDialog.getLatestDialog());

        AppDialogUtil.checkStartAppStoreDialog(null);
        Dialog again = ShadowDialog.getLatestDialog();
        text(again, "给好评").performClick();
        // The model passed at the earlier setModel call is changed in place, so onResume reads the
        // empty endTime and shows nothing.
        term.endTime = "";
        AppDialogUtil.onResume();
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    /** The view of the dialog showing this text, or its start; fails when there is none. */
    private static TextView text(Dialog dialog, String text) {
        // Breadth-first search from the window's decor view: children go to the end of the queue,
        // so the shallowest matching view wins.
        List<View> views = new ArrayList<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.remove(0);
            // A prefix match lets a test pass only the start of a long or multi-line text, as the
            // question check above does with one character.
            if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no \"" + text + "\" in the dialog");
    }
}
