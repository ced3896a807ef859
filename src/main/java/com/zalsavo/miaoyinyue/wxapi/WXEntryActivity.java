/*
 * Activity that receives WeChat OpenSDK callbacks. On creation and on each new intent it passes
 * the intent to an IWXAPI instance, which calls back into onReq or onResp. onResp maps the
 * response's error code and type to a toast and, for login success and for pay results, a
 * WXApiHelper notification, then finishes the activity.
 */
package com.zalsavo.miaoyinyue.wxapi;

import common.util.StrUtils;
import com.hjq.toast.Toaster;

import app.utils.WXApiHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent relies on onCreate having run first.
     */
    private IWXAPI api;

    @Override public void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The third argument turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(this.getIntent(), this);
    }

    @Override public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Denied and cancelled share one branch, where only the type chooses the message. Types
        // other than 1, 2 and 5 match no inner case, so no toast or notification follows.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (resp.getType()) {
                    case 1: // login
                        Toaster.show("登录失败");
                        break;
                    case 2: // share
                        Toaster.show("分享失败");
                        break;
                    case 5: // pay
                        Toaster.show("支付失败");
                        // Only a pay failure is also reported to WXApiHelper. A failed login only
                        // shows a toast.
                        WXApiHelper.notifyPayResult(false);
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case 1: // login
                        // The cast relies on type 1 responses being SendAuth.Resp. The
                        // authorization code is passed on unchanged.
                        final String code = ((SendAuth.Resp) resp).code;
                        WXApiHelper.notifyLoginResult(code);
                        break;
                    case 2: // share
                        Toaster.show("分享成功");
                        break;
                    case 5: // pay
                        Toaster.show("支付成功");
                        WXApiHelper.notifyPayResult(true);
                        break;
                }
                break;
            default:
                // Any other code is shown with its number appended; for example, -3 gives the
                // prefix followed by -3. No helper is notified on this path.
                Toaster.show(StrUtils.builder("微信授权异常,code:")
                        .append(resp.errCode)
                        .toString());
                break;
        }
        // Runs after every branch, so the activity closes after a single response.
        this.finish();
    }
}
