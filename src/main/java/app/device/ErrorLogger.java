package app.device;

import android.util.Log;

import app.report.Reporter;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Logs errors that the device helpers and the reporter catch and do not pass on. Each one is also
 * passed, as its stack trace text, to the listener set with setListener.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private static volatile Reporter.LogListener listener;

    private ErrorLogger() {
    }

    public static void log(Throwable t) {
        Log.w(TAG, t);
        notifyListener(t);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "exception", t);
        notifyListener(t);
    }

    /** Null stops the forwarding. */
    public static void setListener(Reporter.LogListener l) {
        listener = l;
    }

    private static void notifyListener(Throwable t) {
        Reporter.LogListener l = listener;
        if (l == null || t == null) {
            return;
        }
        StringWriter text = new StringWriter();
        t.printStackTrace(new PrintWriter(text));
        try {
            l.onLog(text.toString());
        } catch (RuntimeException e) {
            // The host's listener must not turn a swallowed error into a thrown one.
            Log.w(TAG, "log listener failed", e);
        }
    }
}
