/*
 * Checks the About, privacy-policy and terms screens. About is reached from SettingsActivity
 * through the intent it starts, and PrivacyAndTermsActivity shows each policy as a web page in its
 * own tab. The login screen's agreement dialog opens the privacy policy in WebActivity. Web pages
 * are checked by the URL Robolectric records as last loaded, built from AppConfig's base URL.
 */
package com.draveria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.config.AppConfig;

import com.draveria.android.app.AppApplication;
import com.google.android.material.tabs.TabLayout;
import com.zalsavo.miaoyinyue.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;

/** J32 About, J33 privacy policy and terms of use. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aboutFromSettingsShowsTheVersionCopiesTheContactsAndOpensThePolicies() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.cl_about).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());

        // About is built from the intent Settings started, so it receives whatever extras Settings
        // put on it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        assertEquals("版本 1.1.1", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // The phone row copies the shown number to the system clipboard and toasts. The email row
        // then replaces the clip with the shown address, so item 0 of the primary clip holds the
        // latest copy.
        about.findViewById(R.id.ll_phone).performClick();
        assertEquals(((TextView) about.findViewById(R.id.tv_phone)).getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("电话号码已复制", String.valueOf(AppTest.latestToast()));
        about.findViewById(R.id.ll_email).performClick();
        assertEquals(((TextView) about.findViewById(R.id.tv_email)).getText().toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        about.findViewById(R.id.ll_terms).performClick();
        assertEquals(PrivacyAndTermsActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyAndTermsShowBothPoliciesAsWebPages() {
        PrivacyAndTermsActivity page = Robolectric.buildActivity(PrivacyAndTermsActivity.class).setup().get();
        // Idling lets the tab pages attach and load before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("隐私协议", tabs.getTabAt(0).getText().toString());
        assertEquals("用户条款", tabs.getTabAt(1).getText().toString());
        assertEquals(AppConfig.INSTANCE.getBaseUrl() + "privacy/draveria/cn/index.html", loadedUrl(page, 0));

        // The second tab's page is checked only after selecting it and idling, because its
        // fragment is looked up only then.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConfig.INSTANCE.getBaseUrl() + "sites/termsofuse/draveria/cn/index.html", loadedUrl(page, 1));
    }

    @Test
    public void theLoginAgreementOpensThePrivacyPolicyInTheWebScreen() {
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_protocol).performClick();
        // Tapping the agreement opens a dialog, and its tv_text link starts WebActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_text).performClick();
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConfig.INSTANCE.getBaseUrl() + "privacy/draveria/cn/index.html", web.getStringExtra("url"));
        // Here close is true, while the course banner in CourseTest passes false.
        assertTrue(web.getBooleanExtra("close", false));
    }

    private static String loadedUrl(PrivacyAndTermsActivity page, int position) {
        // Pages are found by the tag "f" followed by their position, the form FragmentStateAdapter
        // gives pages whose item id equals their position. A page not created yet has no fragment
        // under that tag.
        Fragment fragment = page.getSupportFragmentManager().findFragmentByTag("f" + position);
        WebView web = fragment.requireView().findViewById(R.id.web_view);
        return shadowOf(web).getLastLoadedUrl();
    }
}
