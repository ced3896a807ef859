/* Stand-in for the OAID vendor SDK (oaid.sdk.core.device): its debug log, on android.util.Log. */
package oaid.sdk.core.device.log;

import android.util.Log;

public class OaidLog {

    private static final String TAG = "OaidLog";

    public static void log(String tag, String key, Object value) {
        Log.d(TAG, tag + ": " + key + " = " + value);
    }
}
