/* Stand-in for the OAID vendor SDK (sdk.cache): the vendor's OAID service is not present here,
 * so it reports no support and no id. */
package sdk.cache;

import android.content.Context;

public class OaidServiceHelper {

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
