/* Stand-in for the OAID vendor SDK (oaid.sdk.core.device): reads the id from the vendor's
 * provider, which is not present here, so it reports no support and no id. */
package oaid.sdk.core.device.provider;

import android.content.Context;

public class OaidProviderHelper {

    public static void init(Context context) {
    }

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
