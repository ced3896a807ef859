/* Stand-in for the OAID vendor SDK (oaid.sdk.core.device): the vendor's id library is not
 * present here, so it reports no support and no id. */
package oaid.sdk.core.device.library;

import android.content.Context;

public class OaidLibraryHelper {

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
