/*
 * Returns the OAID from OaidLibraryHelper after logging its support check; a null context or an
 * unsupported result returns null without calling getOaid.
 */
package oaid.suppliers;

import openid.OpenIdProvider;
import oaid.sdk.core.device.log.OaidLog;
import oaid.sdk.core.device.library.OaidLibraryHelper;

import android.content.Context;

/**
 * <pre>
 *     desc   : 通过 OaidLibraryHelper 获取OAID
 * </pre>
 */
public class LibraryOaidSupplier implements OpenIdProvider {

    @Override
    public String fetchOpenId(Context context) {
        if(context == null)
            return null;

        // The support check needs no context; only the lookup uses it.
        boolean isSupported = OaidLibraryHelper.isSupported();
        OaidLog.log("getOAID", "isSupported", isSupported);

        if(!isSupported)
            return null;

        return OaidLibraryHelper.getOaid(context);
    }
}
