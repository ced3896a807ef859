/*
 * Runs payment flows on the web payment page that a logged-in non-member reaches by tapping the
 * third recommended song on the main screen. openPaymentPageFromPaidSong logs in, waits for the
 * song list and the user's stored member flag, lays the list out so the item's holder exists,
 * clicks it, and builds the web activity from the started intent. Each test then talks to the page
 * through H5Page. send and reply handle answers that arrive later, while call and await wait for
 * one. The tests check the WeChat, Alipay and Google Play outcomes, toasts and membership.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.LoginManager;
import app.config.AppConfig;

import com.draveria.android.app.AppApplication;
import com.draveria.android.ui.activity.MainActivity;
import com.draveria.android.ui.activity.MyWebActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalsavo.miaoyinyue.R;
import com.zalsavo.miaoyinyue.wxapi.WXPayEntryActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import support.AppTest;
import support.H5Page;
import support.WeChatApp;

/** The payment page a non-member reaches from a paid song, and paying in it (jobs 28 and 29). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * The page's WeChat request. Its prepayId must reach the intent sent to WeChat unchanged.
     */
    private static final String WX_PAY = "{\"apiKey\":\"webStartWxPayment\",\"partnerId\":\"1900000109\","
            + "\"prepayId\":\"wx201410272009395522657a690389285100\",\"nonceStr\":\"5K8264ILTKCH16CQ\","
            + "\"timeStamp\":\"1412000000\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}";
    /**
     * The page's Alipay request, with the order string inside data.
     */
    private static final String ALI_PAY = "{\"apiKey\":\"webStartAliPay\",\"data\":{\"orderInfo\":\"app_id=2021&biz_content=x&sign=y\"}}";

    private Application app;
    /**
     * Set by openPaymentPageFromPaidSong so tests can change the stub server's record for the
     * logged-in user.
     */
    private int userId;

    @Before
    public void setUp() {
        AppTest.start();
        AppTest.agreePrivacy();
        app = RuntimeEnvironment.getApplication();
        AppApplication.Companion.initSdk(app);
    }

    /** A logged-in non-member on the home screen taps a paid song (土耳其进行曲, the third song). */
    private MyWebActivity openPaymentPageFromPaidSong(String phone) {
        userId = AppTest.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView songs = main.findViewById(R.id.rv_recommend);
        // Waits for two things: at least three items, so position 2 exists, and this user's stored
        // member flag reading 0 instead of the −1 default that means not yet stored.
        AppTest.idleUntil(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() > 2
                && PreferenceUtils.Companion.getInstance().getInt("user_member_flag_" + userId, -1) == 0);
        // A RecyclerView creates no view holders until it is measured and laid out, so the lookup
        // below would return null.
        songs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        songs.layout(0, 0, 1080, 5000);
        songs.findViewHolderForAdapterPosition(2).itemView.performClick();

        // The click only records the intent, so the payment activity is built from it by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MyWebActivity.class, next).setup().get();
    }

    @Test
    public void nonMemberTappingAPaidSongGetsThePaymentPage() {
        MyWebActivity payment = openPaymentPageFromPaidSong("13800000301");
        H5Page page = H5Page.loaded(payment);

        assertEquals(AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=zh#pPay", page.url());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.iv_close).getVisibility());
        payment.findViewById(R.id.iv_close).performClick();
        assertTrue(payment.isFinishing());
    }

    @Test
    public void weChatPayInThePageMakesTheUserAMemberAfterTheRefresh() {
        // Installing WeChat makes the app's installed check pass, so the request is forwarded.
        WeChatApp.install();
        MyWebActivity payment = openPaymentPageFromPaidSong("13800000302");
        H5Page page = H5Page.loaded(payment);

        // send returns an id because the reply comes only after WeChat answers.
        String id = page.send(WX_PAY);
        shadowOf(Looper.getMainLooper()).idle();
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals(WeChatApp.PACKAGE, toWeChat.getComponent().getPackageName());
        assertEquals("wx201410272009395522657a690389285100", toWeChat.getStringExtra("_wxapi_payreq_prepayid"));

        // The server has the payment; WeChat answers the app.
        StubServer.setMember(userId, true);
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // WeChat's answer arrives as a new launch of the entry activity carrying the PayResp.
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                WeChatApp.answer(WXPayEntryActivity.class, paid)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(entry.isFinishing());
        assertEquals("支付成功", String.valueOf(AppTest.latestToast()));
        JsonObject reply = page.reply(id);
        assertTrue(reply.get("result").getAsBoolean());
        assertEquals("支付成功", reply.get("message").getAsString());
        // The page is answered before membership changes. The refresh runs only after main-looper
        // time passes, so 2 s are idled and then the test polls.
        assertFalse(LoginManager.INSTANCE.isVipUser());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppTest.idleUntil(LoginManager.INSTANCE::isVipUser);
    }

    @Test
    public void weChatPayFailsOnBadOrderMissingWeChatOrCancel() {
        MyWebActivity payment = openPaymentPageFromPaidSong("13800000303");
        H5Page page = H5Page.loaded(payment);

        // A request carrying only a partner id is answered at once with an error message.
        assertEquals("参数异常", page.call("{\"apiKey\":\"webStartWxPayment\",\"partnerId\":\"1\"}").get("message").getAsString());
        page.call(WX_PAY);
        // Without WeChat installed, the app shows a toast and starts no activity.
        assertEquals("您还未安装微信客户端", String.valueOf(AppTest.latestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());

        WeChatApp.install();
        String id = page.send(WX_PAY);
        shadowOf(Looper.getMainLooper()).idle();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.answer(WXPayEntryActivity.class, cancelled)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("支付失败", String.valueOf(AppTest.latestToast()));
        assertFalse(page.reply(id).get("result").getAsBoolean());
        assertEquals("支付失败", page.reply(id).get("message").getAsString());
        // Even after 3 s of looper time the user is not a member, so a cancelled payment starts no
        // refresh that grants membership.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(LoginManager.INSTANCE.isVipUser());
    }

    @Test
    public void aliPayAnswersTheSdkResultAndTakesOnePaymentAtATime() {
        MyWebActivity payment = openPaymentPageFromPaidSong("13800000304");
        H5Page page = H5Page.loaded(payment);

        // An Alipay request with empty data is rejected at once.
        assertEquals("参数异常", page.call("{\"apiKey\":\"webStartAliPay\",\"data\":{}}").get("message").getAsString());
        // Alipay cannot be reached here, and the SDK answers a failure status.
        JsonObject failed = page.await(ALI_PAY);
        assertFalse(failed.get("result").getAsBoolean());
        assertEquals("支付失败", failed.get("message").getAsString());

        // While the SDK is busy with a payment (it holds this class's lock while it checks for a
        // double tap), a second payment is refused at once. The payment thread lets go of the app's
        // lock just after it has answered.
        AppTest.idleUntil(() -> !AliPayHelper.getPayLock().get());
        String first;
        synchronized (com.alipay.sdk.m.u.b.class) {
            first = page.send(ALI_PAY);
            // Sent while the first payment is still in flight, so it is refused at once and the
            // first has no reply yet.
            JsonObject second = page.call(ALI_PAY);
            assertFalse(second.get("result").getAsBoolean());
            assertEquals("支付失败", second.get("message").getAsString());
            assertNull(page.reply(first));
        }
        // After the synchronized block ends, the first payment can finish and its reply arrives.
        AppTest.idleUntil(() -> page.reply(first) != null);
        assertFalse(LoginManager.INSTANCE.isVipUser());
    }

    @Test
    public void googlePlayPaymentAnswersFailure() {
        MyWebActivity payment = openPaymentPageFromPaidSong("13800000305");
        H5Page page = H5Page.loaded(payment);

        // A request without purchaseId is answered with exactly this message.
        assertEquals("purchaseId is null", page.call("{\"apiKey\":\"webStartPayment\"}").get("message").getAsString());
        // Product details cannot be fetched here, so the page gets a failure reply.
        JsonObject reply = page.call("{\"apiKey\":\"webStartPayment\",\"purchaseId\":\"vip_year\"}");
        assertFalse(reply.get("result").getAsBoolean());
        assertEquals("资费获取失败", reply.get("message").getAsString());
        assertFalse(LoginManager.INSTANCE.isVipUser());
    }
}
