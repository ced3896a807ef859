/*
 * Returns the OAID from OaidServiceHelper after logging whether it reports support; a null context
 * or no support returns null before any lookup.
 */
package oaid.suppliers;

import openid.OpenIdProvider;
import oaid.sdk.core.device.log.OaidLog;
import sdk.cache.OaidServiceHelper;

import android.content.Context;

/**
 * <pre>
 *     desc   : 通过 OaidServiceHelper 获取OAID
 * </pre>
 */
public class VendorOaidSupplier implements OpenIdProvider {

    @Override
    public String fetchOpenId(Context context) {
        if(context == null)
            return null;

        // The support check takes no context; only getOaid receives it.
        boolean isSupported = OaidServiceHelper.isSupported();
        OaidLog.log("getOAID", "isSupported", isSupported);

        if(!isSupported)
            return null;

        return OaidServiceHelper.getOaid(context);
    }
}
