/*
 * Tests the settings screen: binding a phone number by SMS code, logging out, the login gates
 * shown when logged out, and the display and clearing of the cache size. Codes are taken from
 * StubServer's record of the last SMS sent to a number, and account state is read back from the
 * server through serverUser. Binding runs through PhoneBindingActivity, whose buttons turn on and
 * off with the countdown and the inputs. Each outcome is checked both on the server and in the
 * resumed settings screen.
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
import android.widget.EditText;
import android.widget.TextView;

import app.cache.LoginManager;
import app.utils.PreferenceUtils;

import com.draveria.android.app.AppApplication;
import com.zalsavo.miaoyinyue.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import support.AppTest;

/** J25 bind a phone, J26 log out, J37 cache size and clear: all from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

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

    @Test
    public void bindsAPhoneFromSettings() {
        AppTest.login("13800250001");
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // A user who has just logged in shows as unbound.
        assertEquals("未绑定", text(settings.get(), R.id.tv_phone_status));
        settings.get().findViewById(R.id.tv_bind_phone).performClick();
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(PhoneBindingActivity.class.getName(), next.getComponent().getClassName());

        PhoneBindingActivity binding = Robolectric.buildActivity(PhoneBindingActivity.class, next).setup().get();
        String phone = "13800250002";
        TextView getCode = binding.findViewById(R.id.btn_get_code);
        TextView bind = binding.findViewById(R.id.btn_bind);
        ((EditText) binding.findViewById(R.id.et_phone)).setText(phone);
        getCode.performClick();
        // The wait needs two things: the server has issued a code, and the button shows its
        // countdown text, which ends in the seconds character.
        AppTest.idleUntil(() -> StubServer.lastSmsCode(phone) != null && getCode.getText().toString().endsWith("秒"));
        // During the countdown the code button is disabled, and binding stays disabled until a
        // code is typed.
        assertFalse(getCode.isEnabled());
        assertFalse(bind.isEnabled());
        ((EditText) binding.findViewById(R.id.et_verification_code)).setText(StubServer.lastSmsCode(phone));
        // Typing the code is enough to enable binding.
        assertTrue(bind.isEnabled());
        bind.performClick();
        AppTest.idleUntil(() -> phone.equals(LoginManager.INSTANCE.getLoginPhone()));
        // The binding screen closes only after a delay, so the looper runs for half a second
        // before the test checks that it finished with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(binding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(binding).getResultCode());
        assertEquals(phone, serverUser().get("phoneNumber").getAsString());

        // Resuming makes settings read the account again, so it now shows the number and the label
        // for changing it.
        settings.pause().resume();
        assertEquals(phone, text(settings.get(), R.id.tv_phone_status));
        assertEquals("更换手机号", text(settings.get(), R.id.tv_bind_phone));
    }

    @Test
    public void bindingRefusesAWrongCodeAndAPhoneOfAnotherAccount() {
        // The first login gives 13800250003 to one account. The second login makes a different
        // user current, and that user does the binding, so 13800250003 belongs to another account.
        AppTest.login("13800250003");
        AppTest.login("13800250004");
        PhoneBindingActivity binding = Robolectric.buildActivity(PhoneBindingActivity.class).setup().get();
        EditText phoneInput = binding.findViewById(R.id.et_phone);
        EditText codeInput = binding.findViewById(R.id.et_verification_code);
        TextView getCode = binding.findViewById(R.id.btn_get_code);
        TextView bind = binding.findViewById(R.id.btn_bind);

        phoneInput.setText("13800250005");
        getCode.performClick();
        AppTest.idleUntil(() -> StubServer.lastSmsCode("13800250005") != null);
        // The typed code always differs from the one that was sent: if the server sent 000000 the
        // test types 111111, and otherwise it types 000000.
        codeInput.setText("000000".equals(StubServer.lastSmsCode("13800250005")) ? "111111" : "000000");
        bind.performClick();
        AppTest.idleUntil(() -> "验证码错误或已过期".equals(String.valueOf(AppTest.latestToast())));
        // After the refusal the bind button keeps its label and the screen stays open.
        assertEquals("绑定手机", bind.getText().toString());
        assertFalse(binding.isFinishing());

        // After the 60 s countdown a code can be sent again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Once the countdown ends, the button shows its initial text again.
        assertEquals("获取验证码", getCode.getText().toString());
        phoneInput.setText("13800250003");
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        AppTest.idleUntil(() -> StubServer.lastSmsCode("13800250003") != null);
        codeInput.setText(StubServer.lastSmsCode("13800250003"));
        bind.performClick();
        AppTest.idleUntil(() -> "该手机号已绑定其他账号".equals(String.valueOf(AppTest.latestToast())));
        // The refused bind left the current user's number on the server unchanged.
        assertEquals("13800250004", serverUser().get("phoneNumber").getAsString());
        assertFalse(binding.isFinishing());
    }

    @Test
    public void logoutForgetsTheUserAndTheirMembership() {
        String phone = "13800260001";
        int userId = AppTest.login(phone);
        // Membership is set on the server before MainActivity is built, and the test waits until
        // the client reports it.
        StubServer.setMember(userId, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.idleUntil(LoginManager.INSTANCE::isVipUser);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View logout = settings.findViewById(R.id.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();

        // Logging out closes settings at once.
        assertTrue(settings.isFinishing());
        assertFalse(LoginManager.INSTANCE.hasLogin());
        assertEquals(-1, LoginManager.INSTANCE.getUid());
        PreferenceUtils prefs = PreferenceUtils.Companion.getInstance();
        assertEquals("", prefs.getString("user_name_" + userId));
        // The member flag is stored as -1 rather than removed, because the read passes 0 as its
        // default and still gets -1.
        assertEquals(-1, prefs.getInt("user_member_flag_" + userId, 0));
        // The profile tab of the main screen, which is still open, now shows the logged-out panel.
        main.get().findViewById(R.id.ll_nav_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.cl_not_login).getVisibility());

        // The membership ends meanwhile; the next login does not carry the old flag.
        StubServer.setMember(userId, false);
        AppTest.login(phone);
        // Right after logging in again, isVipUser is false, so the flag from before the logout is
        // not reused.
        assertFalse(LoginManager.INSTANCE.isVipUser());
    }

    @Test
    public void loggedOutSettingsHideLogoutAndAskForLoginToEditTheProfile() {
        // When logged out, logout is hidden, and both the nickname row and the bind row lead to
        // the login screen.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
        settings.findViewById(R.id.cl_nickname).performClick();
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.tv_bind_phone).performClick();
        assertEquals(PhoneLoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheCacheSizeAndClearsIt() throws IOException {
        // The file is written before the screen opens so that its size is measured on open: 3 ×
        // 1024 = 3072 bytes, which shows as 3.00K.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cover.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("3.00K", text(settings, R.id.tv_cache_size));

        settings.findViewById(R.id.cl_clear_cache).performClick();
        // Clearing deletes the file, and the label drops to 0K with a confirming toast.
        assertFalse(cached.exists());
        assertEquals("0K", text(settings, R.id.tv_cache_size));
        assertEquals("缓存已清除", String.valueOf(AppTest.latestToast()));
    }

    /**
     * Reads the text of a TextView found by id on the given screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the current user's record from the server with the stored token and returns the data
     * object of the reply.
     */
    private static com.google.gson.JsonObject serverUser() {
        String token = PreferenceUtils.Companion.getInstance().getString("user_token");
        return AppTest.post("v1/user/getUserInfo", "{}", token).getAsJsonObject("data");
    }
}
