/*
 * Checks WebView preloading and the cookies set for pages after a test login. The first test
 * builds a CourseHost, reads the fragment's WebViewUtil and its two WebViews through
 * AppTest.field. It then checks their preload URLs and cookies, that a pause and resume keeps the
 * same views, and that destroying the host destroys both. The second test starts WebActivity
 * through its companion start method and checks the URL it loads and the cookies for that URL.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppTest.field;

import android.app.Application;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.config.AppConfig;

import com.draveria.android.app.AppApplication;
import com.draveria.android.ui.activity.CourseTest.CourseHost;
import com.draveria.android.ui.activity.WebActivity;
import com.draveria.android.ui.fragment.course.CourseFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import support.AppTest;

/** Lesson pages loaded ahead of time, and the cookies every page gets (job 38). */
@RunWith(RobolectricTestRunner.class)
public class WebPreloadTest {
    private Application app;
    private String token;

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        app = RuntimeEnvironment.getApplication();
        AppApplication.Companion.initSdk(app);
        AppTest.login("13800000501");
        // The token stored by login; the cookie assertions expect it verbatim.
        token = PreferenceUtils.Companion.getInstance().getString("user_token");
    }

    @Test
    public void courseScreenPreloadsTheLessonAndPracticePagesOnce() throws Exception {
        ActivityController<CourseHost> host = Robolectric.buildActivity(CourseHost.class).setup();
        // Private fields are read by name, so renaming webViewUtil, songsWebView or
        // practiceWebView breaks this test.
        WebViewUtil preload = field(host.get().fragment, CourseFragment.class, "webViewUtil");
        WebView songs = field(preload, WebViewUtil.class, "songsWebView");
        WebView practice = field(preload, WebViewUtil.class, "practiceWebView");

        // Preloading adds the query isPreload=true before the fragment: the songs page goes to
        // #/room, the practice page to #/practice.
        assertEquals(AppConfig.INSTANCE.getSongsUrl() + "?isPreload=true#/room", shadowOf(songs).getLastLoadedUrl());
        assertEquals(AppConfig.INSTANCE.getPracticeUrl() + "?isPreload=true#/practice", shadowOf(practice).getLastLoadedUrl());
        // CookieManager joins the cookies for a URL as "name=value; name=value", here jwtToken
        // then appVersion.
        assertEquals("jwtToken=" + token + "; appVersion=1.1.1",
                CookieManager.getInstance().getCookie(shadowOf(songs).getLastLoadedUrl()));
        // A pause and resume must not replace the preloaded view.
        host.pause().resume();
        assertSame(songs, field(preload, WebViewUtil.class, "songsWebView"));
        host.pause().stop().destroy();
        assertTrue(shadowOf(songs).wasDestroyCalled());
        assertTrue(shadowOf(practice).wasDestroyCalled());
    }

    @Test
    public void aPageOpensWithTheTokenAndAppVersionAsCookies() {
        String url = AppConfig.INSTANCE.getH5BaseUrl() + "index.html#/pPay";
        WebActivity.Companion.start(app, url, false);
        // Starting from the application context records the intent on the application's shadow; it
        // is then used to build the activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        // The page loads the given URL unchanged, with no preload query.
        assertEquals(url, shadowOf((WebView) web.findViewById(com.zalsavo.miaoyinyue.R.id.wv_browser_view)).getLastLoadedUrl());
        assertEquals("jwtToken=" + token + "; appVersion=1.1.1", CookieManager.getInstance().getCookie(url));
    }
}
