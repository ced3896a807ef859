/*
 * Runs the splash and main screens with the main looper advanced by hand, so each start-up and
 * exit step is checked at exact clock times. The first-start tests read the privacy dialog the
 * splash shows and press its buttons. Returning-start tests record consent first with
 * AppTest.agreePrivacy(), so no dialog appears. Timings are checked in measured steps: main starts
 * between 1400 and 1500 ms after the splash, the splash finishes 350 ms later, and main finishes
 * 300 ms after the second back press.
 */
package com.draveria.android.ui.activity;

import static com.draveria.android.ui.activity.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.draveria.android.app.AppApplication;
import com.zalsavo.miaoyinyue.R;

import app.config.AppConfig;
import app.utils.PreferenceUtils;

import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;

/** Start-up: the first start with its privacy consent (J1), a returning start (J2), leaving the app (J3). */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void setUp() {
        AppTest.start();
    }

    @Test
    public void firstStartAgreesToPrivacyThenStartsSdksAndOpensMain() {
        // Without stored consent the splash shows the privacy dialog and the SDKs are not started
        // yet.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        assertEquals("个人信息保护指引", text(content, R.id.tv_title));
        assertTrue(text(content, R.id.tv_text).contains("《隐私政策》"));
        assertFalse(AppApplication.Companion.isInitSdk());
        // Tapping the dialog text opens the privacy policy in WebActivity, and the dialog stays up
        // so the user can still answer it.
        dialog.findViewById(R.id.tv_text).performClick();
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(AppConfig.INSTANCE.getBaseUrl() + "privacy/draveria/cn/index.html", policy.getStringExtra("url"));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.bt_confirm).performClick();
        // Runs the work posted by the confirm click, which hides the dialog, stores consent,
        // starts the SDKs and starts main.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(PreferenceUtils.Companion.getInstance().getBoolean("first_open", false));
        assertTrue(AppApplication.Companion.isInitSdk());
        assertNull("no SDK error toast", AppTest.latestToast());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes 350 ms after it has started main, not at the same moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void quittingThePrivacyDialogForgetsTheConsentAndExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The dialog ends the process with exitProcess(0); the exit is refused here so the test survives it.
        SecurityManager previous = System.getSecurityManager();
        // Both checkPermission overloads are left empty so every other check passes and only
        // checkExit throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkPermission(Permission permission, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // The exit status goes into the message, so the assertion below can confirm the
                // code was 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            SecurityException exit = assertThrows(SecurityException.class,
                    () -> dialog.findViewById(R.id.bt_quit).performClick());
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so the refusing manager never outlives this test.
            System.setSecurityManager(previous);
        }

        // Stored as false, not merely left unset.
        assertFalse(PreferenceUtils.Companion.getInstance().getBoolean("first_open", true));
        assertFalse(AppApplication.Companion.isInitSdk());
        // Quitting starts no screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void returningStartShowsTheSplashThenMain() {
        AppTest.agreePrivacy();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        // 1400 ms after start-up nothing has been started; after 100 ms more, at 1500 ms, main has
        // been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Starting main does not finish the splash yet; that takes a further 350 ms.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launcherIconOverARunningAppOnlyClosesTheNewSplash() {
        AppTest.agreePrivacy();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Marked as not the task root before setup(), so onCreate sees a launcher start on top of
        // a running task.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity splash = controller.setup().get();

        assertTrue(splash.isFinishing());
        // Even after 2000 ms, past the normal 1500 ms delay, the closed splash starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backTwiceOnMainLeavesTheApp() {
        AppTest.agreePrivacy();
        // Consent is recorded without a splash here, so the SDKs are started directly before main
        // is built.
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The first back only shows the exit hint and leaves the task in place.
        main.onBackPressed();
        assertEquals(main.getString(R.string.home_exit_hint), String.valueOf(AppTest.latestToast()));
        assertFalse(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());

        // A second back inside the hint window moves the task to the back; main finishes 300 ms
        // later, not before, as the 299 ms and 1 ms steps show.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSecondBackAfterTheHintWindowOnlyHintsAgain() {
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.onBackPressed();
        // A 2000 ms gap falls outside the hint window, so the second back counts as a first one
        // and only hints again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        main.onBackPressed();
        assertFalse(shadowOf(main).isTaskMovedToBack());
        assertEquals(main.getString(R.string.home_exit_hint), String.valueOf(AppTest.latestToast()));

        // The third back comes straight after the second hint and so leaves the app.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(main.isFinishing());
    }
}
