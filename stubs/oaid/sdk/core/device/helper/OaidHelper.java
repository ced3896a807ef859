/* Stand-in for the OAID vendor SDK (oaid.sdk.core.device): the vendor's OAID service is not
 * present here, so it reports no support and no id. */
package oaid.sdk.core.device.helper;

import android.content.Context;

public class OaidHelper {

    public static boolean isSupported(Context context) {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
