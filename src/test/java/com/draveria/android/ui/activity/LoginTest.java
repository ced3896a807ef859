/*
 * Robolectric tests of phone login and the refresh of user info against the stub server. They
 * cover an existing user logging in from the profile tab, a new user being sent to
 * EditProfileActivity, the checks on number, agreement and code, and membership read back from the
 * server. The SMS code is taken from StubServer.lastSmsCode, so the test types the code the stub
 * issued. After the login screen finishes, the tests read the login state from
 * LoginManager.INSTANCE.
 */
package com.draveria.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.cache.LoginManager;
import app.utils.PreferenceUtils;

import com.draveria.android.app.AppApplication;
import com.zalsavo.miaoyinyue.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;
import support.AppTest;

/** J22 log in, J23 user info and membership refresh. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs before each test: the same start, privacy agreement and SDK initialisation as the other
     * test classes.
     */
    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
    }

    @Test
    public void existingUserLogsInFromTheProfileTab() {
        String phone = "13800220001";
        // The account must already exist on the server, so that this run counts as an existing
        // user.
        registerOnServer(phone);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.ll_nav_profile).performClick();
        // idle() lets the profile tab show before tv_login is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.tv_login).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());

        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, next).setup().get();
        TextView sendCode = login.findViewById(R.id.tv_send_code);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        sendCode.performClick();
        // The wait needs both the code stored on the server and a countdown label ending in
        // seconds.
        AppTest.idleUntil(() -> StubServer.lastSmsCode(phone) != null && sendCode.getText().toString().endsWith("秒"));
        assertFalse("the code waits 60 s before it can be sent again", sendCode.isEnabled());
        ((EditText) login.findViewById(R.id.et_code)).setText(StubServer.lastSmsCode(phone));
        login.findViewById(R.id.tv_login).performClick();
        // The agreement box is not ticked yet: agreeing in the dialog ticks it and goes on.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        // The login screen finishes only after the login request has succeeded.
        AppTest.idleUntil(login::isFinishing);

        assertTrue(LoginManager.INSTANCE.hasLogin());
        assertEquals(phone, LoginManager.INSTANCE.getLoginPhone());
        // The user's name arrives later than the login itself, so the test waits for it.
        AppTest.idleUntil(() -> "用户0001".equals(LoginManager.INSTANCE.getName()));
        // The profile is checked after the main screen has been paused and resumed.
        main.pause().resume();
        assertEquals(View.GONE, main.get().findViewById(R.id.cl_not_login).getVisibility());
        assertEquals("用户0001", ((TextView) main.get().findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("非会员", ((TextView) main.get().findViewById(R.id.tv_member_badge)).getText().toString());
    }

    @Test
    public void newUserIsSentToCreateAProfile() {
        String phone = "13800220002";
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_send_code).performClick();
        AppTest.idleUntil(() -> StubServer.lastSmsCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(StubServer.lastSmsCode(phone));
        login.findViewById(R.id.tv_login).performClick();
        AppTest.idleUntil(login::isFinishing);

        assertTrue(LoginManager.INSTANCE.hasLogin());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        // The default given here is true, so a false value shows the extra was sent as false.
        assertFalse(next.getBooleanExtra("isEdit", true));
    }

    @Test
    public void loginNeedsAMobileNumberTheAgreementAndTheRightCode() {
        String phone = "13800220003";
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        EditText phoneInput = login.findViewById(R.id.et_phone);
        TextView sendCode = login.findViewById(R.id.tv_send_code);
        // A number starting with 12 leaves the send button disabled.
        phoneInput.setText("12800220003");
        assertFalse("not a mainland mobile number", sendCode.isEnabled());
        phoneInput.setText(phone);
        sendCode.performClick();
        AppTest.idleUntil(() -> StubServer.lastSmsCode(phone) != null);
        // Picks a code that differs from the one the stub sent, whichever that code is.
        String wrongCode = "000000".equals(StubServer.lastSmsCode(phone)) ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.et_code)).setText(wrongCode);

        login.findViewById(R.id.tv_login).performClick();
        // With the box unticked, the login tap opens the agreement dialog. Quitting the dialog
        // leaves the box unticked.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_quit).performClick();
        assertFalse(((CheckBox) login.findViewById(R.id.cb_protocol)).isChecked());

        login.findViewById(R.id.tv_login).performClick();
        // Confirming this time goes on with the wrong code. The result is an error toast, no
        // login, and the screen stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        AppTest.idleUntil(() -> "验证码错误或已过期".contentEquals(String.valueOf(AppTest.latestToast())));
        assertFalse(LoginManager.INSTANCE.hasLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void membershipIsReadFromTheServerAndNotAssumedBeforehand() {
        // AppTest.login returns the user id that StubServer.setMember needs.
        int userId = AppTest.login("13800220004");
        assertFalse("a flag never read is no membership", LoginManager.INSTANCE.isVipUser());
        StubServer.setMember(userId, true);
        // Opening MainActivity leads to the user info being fetched. The member flag, name and
        // phone then come from the server.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.idleUntil(LoginManager.INSTANCE::isVipUser);
        assertEquals("用户0004", LoginManager.INSTANCE.getName());
        assertEquals("13800220004", LoginManager.INSTANCE.getLoginPhone());

        StubServer.setMember(userId, false);
        // updateUserInfo reads the server again, and the flag set to false clears membership.
        LoginManager.updateUserInfo();
        AppTest.idleUntil(() -> !LoginManager.INSTANCE.isVipUser());
    }

    /** Makes the phone's account on the server, leaving this device logged out. */
    private static void registerOnServer(String phone) {
        AppTest.login(phone);
        // Emptying user_token leaves the account on the server but this device without a token.
        PreferenceUtils.Companion.getInstance().putString("user_token", "");
    }
}
