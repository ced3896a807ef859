/*
 * Returns the OAID through one OaidClient that is built and initialized on the first call with a
 * non-null context; later calls reuse that client and its init result.
 */
package oaid.suppliers;

import openid.OpenIdProvider;
import oaid.sdk.core.device.client.OaidClient;
import oaid.sdk.core.device.log.OaidLog;

import android.content.Context;

/**
 * <pre>
 *     desc   : 通过 OaidClient 获取OAID，首次调用时初始化
 * </pre>
 */
public class HelperOaidSupplier implements OpenIdProvider {

    public static final int SUCCESS_CODE = 1;

    public OaidClient helper;
    public boolean initialized = false;
    public boolean supported = false;

    @Override
    public String fetchOpenId(Context context) {
        if(context == null)
            return null;

        if(!initialized) {
            helper = new OaidClient();
            // Only an init result of 1 counts as supported, and since init is not retried, a
            // failure keeps every later call returning null.
            supported = helper.init(context, null) == SUCCESS_CODE;
            initialized = true;
        }

        OaidLog.log("getOAID", "isSupported", supported);

        // Both the stored init result and the client's own check must pass before getOaid is
        // called.
        if(supported && helper.isSupported())
            return helper.getOaid();
        return null;
    }
}
