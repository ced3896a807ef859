/*
 * Checks how WXEntryActivity handles WeChat answers. Each answer builds the activity from an
 * intent that WeChatApp makes out of a BaseResp, idles the main looper, and then inspects the
 * login callback set on WXApiHelper and the latest toast. A successful login must hand its code
 * over once; refusals, share results and errors only show a toast and close the screen.
 */
package com.zalsavo.miaoyinyue.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.utils.WXApiHelper;

import com.draveria.android.app.AppApplication;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.AppTest;
import support.WeChatApp;

/**
 * The screens WeChat answers the app through (job 30): the login code goes to WXApiHelper's
 * LoginCallback, a payment's outcome to its PayCallback (see PaymentTest for the payment).
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        AppApplication.Companion.initSdk(RuntimeEnvironment.getApplication());
    }

    /**
     * Idling after setup runs work the activity posted to the main looper, such as its toast,
     * before the caller checks it.
     */
    private static Activity answer(BaseResp resp) {
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class,
                WeChatApp.answer(WXEntryActivity.class, resp)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    @Test
    public void weChatLoginHandsItsCodeToTheWaitingCallerOnce() {
        List<String> codes = new ArrayList<>();
        // The callback only collects codes, so the list shows how often it was called and with
        // what.
        WXApiHelper.setLoginCallback(codes::add);
        SendAuth.Resp login = new SendAuth.Resp();
        login.errCode = BaseResp.ErrCode.ERR_OK;
        login.code = "071aBcDe";

        assertTrue(answer(login).isFinishing());
        assertEquals(List.of("071aBcDe"), codes);
        // A second successful answer with a new code must leave the list unchanged, so only the
        // first code is delivered.
        login.code = "071second";
        answer(login);
        assertEquals(List.of("071aBcDe"), codes);
    }

    @Test
    public void refusalsSharesAndErrorsShowWhatHappenedAndClose() {
        List<String> codes = new ArrayList<>();
        WXApiHelper.setLoginCallback(codes::add);
        SendAuth.Resp login = new SendAuth.Resp();
        login.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // A denied login closes the screen and shows a toast, and the callback receives nothing.
        assertTrue(answer(login).isFinishing());
        assertEquals("登录失败", String.valueOf(AppTest.latestToast()));
        assertTrue(codes.isEmpty());

        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_OK;
        answer(share);
        assertEquals("分享成功", String.valueOf(AppTest.latestToast()));
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer(share);
        assertEquals("分享失败", String.valueOf(AppTest.latestToast()));

        // ERR_SENT_FAILED is -3, and that number appears in the toast text.
        login.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        assertTrue(answer(login).isFinishing());
        assertEquals("微信授权异常,code:-3", String.valueOf(AppTest.latestToast()));
    }
}
