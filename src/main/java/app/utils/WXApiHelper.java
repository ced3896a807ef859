/*
 * Wraps the WeChat open SDK for app registration, login and payment, keeping the SDK handle and
 * one pending callback per flow in static fields. register() must run before pay() or login(),
 * since both use api directly. Callers store a callback with setPayCallback() or
 * setLoginCallback(), start the flow, and the outcome is later pushed in through notifyPayResult()
 * or notifyLoginResult().
 */
package app.utils;

import app.cache.LoginManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.draveria.android.app.AppApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXApiHelper {
	/**
	 * Null until register() assigns it; pay() and login() dereference it without checking.
	 */
	public static IWXAPI api;
	public static final String SCOPE = "snsapi_userinfo";
	public static final String STATE = "wechat_sdk_demo_test_neng";
    private static PayCallback payCallback;
    private static LoginCallback loginCallback;

    /**
     * 微信支付
     */
    public static void pay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        // When WeChat is absent the method only shows a toast and returns, so a pay callback set
        // beforehand stays stored and is never notified.
        if (!WXApiHelper.api.isWXAppInstalled()) {
            Toast.makeText(AppApplication.Companion.getApplication(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue= "Sign=WXPay";
        req.nonceStr= nonceStr;
        req.timeStamp= timeStamp;
        req.sign= sign;
        WXApiHelper.api.sendReq(req);

    }
    /**
     * 微信登录
     *  接收结果
     */
    public static void notifyLoginResult(String result) {
        if (loginCallback != null) {
            loginCallback.onResult(result);
            // Cleared after delivery, so each login code reaches the callback at most once.
            loginCallback = null;
        }
    }

	public static void register(Context context) {
		// The last argument asks the SDK to check the app signature.
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",true);
		// 注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");
		// 广播注册
		BroadcastReceiver receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// Each refresh broadcast registers the app id again with WeChat.
				api.registerApp("YOUR_WECHAT_APP_ID");
			}
		};
		IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
		// WeChat sends this broadcast, so from Android 13 the receiver must say it is exported.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}

	/**
	 * 微信登录
	 */
	public static void login() {
		if (!WXApiHelper.api.isWXAppInstalled()) {
			Toast.makeText(AppApplication.Companion.getApplication(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
			return;
		}
		// 发送授权登录信息
		SendAuth.Req req = new SendAuth.Req();
		// 应用的作用域
		req.scope = SCOPE;
		// 用来验证和识别请求，发起后原样返回
		req.state = STATE;
		WXApiHelper.api.sendReq(req);
	}

    public static void setPayCallback(PayCallback callback) {
        payCallback = callback;
    }

    /**
     * Does nothing when no callback is stored, so the delayed user-info refresh is also skipped.
     * On success the refresh runs 2000 ms later on the main thread.
     */
    public static void notifyPayResult(boolean success) {
        if (payCallback != null) {
            if (success) {
                payCallback.onSuccess();
                // 延迟更新用户信息
                new Handler(Looper.getMainLooper()).postDelayed(LoginManager::updateUserInfo, 2000);
            } else {
                payCallback.onFailure();
            }
            // Cleared after one result, so a later result without a new setPayCallback() is
            // dropped.
            payCallback = null;
        }
    }

    /**
     * Replaces any earlier login callback, which then never gets a result.
     */
    public static void setLoginCallback(LoginCallback callback) {
        loginCallback = callback;
    }

    public interface PayCallback {
        void onSuccess();
        void onFailure();
    }

    public interface LoginCallback {
        void onResult(String result);
    }
}
