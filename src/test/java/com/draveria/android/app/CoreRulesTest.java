/*
 * Checks four app-wide pieces: the double-press back guard against the Robolectric clock, the
 * names of the preference store, ActivityStack order and finishing, and the values AppConfig
 * derives from a host system property. Only the ActivityStack test starts the app and its SDK; the
 * others call the singletons directly.
 */
package com.draveria.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;

import app.config.AppConfig;
import app.utils.PreferenceUtils;

import com.draveria.android.cache.ActivityStack;
import com.draveria.android.helper.BackPressGuard;
import com.draveria.android.ui.activity.AboutActivity;
import com.draveria.android.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import support.AppTest;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void backGuardConfirmsOnlyASecondPressWithinTwoSeconds() {
        // The first press only arms the guard at the current time.
        assertFalse(BackPressGuard.INSTANCE.confirmsExit());
        // 2500 ms later is past the two-second window, so this press arms again instead of
        // confirming.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        assertFalse("a press after the window only arms the guard again", BackPressGuard.INSTANCE.confirmsExit());
        // 1500 ms after the second press is inside the window, so it confirms: the window counts
        // from the last press, not the first (4000 ms).
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        assertTrue(BackPressGuard.INSTANCE.confirmsExit());
        assertFalse("a confirmed exit starts over", BackPressGuard.INSTANCE.confirmsExit());
    }

    @Test
    public void everyNameOfThePreferenceStoreReachesOneStore() {
        // Each step writes through one name and reads through another; matching values show they
        // share one store.
        PreferenceUtils.Companion.getInstance().putString("user_token", "t1");
        assertEquals("t1", PreferenceUtils.INSTANCE.getMMKV().getString("user_token"));
        PreferenceUtils.UserPrefs.getPrefs().putBoolean("volume_status", false);
        assertFalse(PreferenceUtils.getInstance().getBoolean("volume_status", true));
        PreferenceUtils.UserPrefs.getInstance().put("local_res_version", 3);
        assertEquals(3, PreferenceUtils.Companion.getInstance().getInt("local_res_version", 0));
        // A null write reads back as null rather than the earlier t1.
        PreferenceUtils.getInstance().putString("user_token", null);
        assertNull(PreferenceUtils.UserPrefs.getInstance().getString("user_token"));
    }

    @Test
    public void activityStackKnowsTheTopAndTheMainActivityAndFinishesAll() {
        AppTest.start();
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ActivityStack stack = ActivityStack.Companion.getInstance();
        // After setup the activity created last is on top.
        assertSame(about, stack.getTopActivity());
        assertSame(main.get(), stack.getMainActivity());
        // Resuming main puts it back on top even though about was created after it.
        main.pause().resume();
        assertSame("the activity resumed last is on top", main.get(), stack.getTopActivity());
        stack.finishAll();
        assertTrue(main.get().isFinishing() && about.isFinishing());
    }

    @Test
    public void appConfigDerivesItsValuesAndTakesItsHostFromTheSetting() {
        // AppConfig's URLs are this host plus fixed path constants, so the expected values are
        // built from the same property.
        String host = System.getProperty("miaoyinyue.host");
        assertEquals(host + AppConfig.ADMIN_PATH, AppConfig.INSTANCE.getApiUrl());
        assertEquals(host + AppConfig.PROD_BUCKET, AppConfig.INSTANCE.getH5BaseUrl());
        assertFalse(AppConfig.INSTANCE.isEnglish());
        assertFalse(AppConfig.Companion.isOverseas());
        assertTrue(AppConfig.isProVersion());
        assertFalse(AppConfig.INSTANCE.isPre());
        assertEquals(AppConfig.FLAVOR, AppConfig.INSTANCE.getChannel());
    }
}
