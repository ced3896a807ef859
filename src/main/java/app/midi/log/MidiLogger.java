/*
 * Writes MIDI diagnostics to the Android log under one tag, each call gated by a shared switch.
 */
package app.midi.log;

import android.util.Log;

public class MidiLogger {
    private static final String TAG = "MidiHelper";
    /**
     * Public and mutable: false silences all three methods, stack traces included.
     */
    public static boolean enabled = true;

    public static void logInfo(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    public static void logError(String err) {
        if (enabled) {
            Log.e(TAG, err);
        }
    }

    public static void logException(Throwable throwable) {
        if (enabled) {
            // The trace goes to standard error; only toString reaches the log.
            throwable.printStackTrace();
            Log.e(TAG, throwable.toString());
        }
    }

}
