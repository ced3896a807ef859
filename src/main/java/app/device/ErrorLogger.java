package app.device;

import android.util.Log;

/**
 * Logs errors that the device helpers catch and do not pass on.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable t) {
        Log.w(TAG, t);
    }
}
