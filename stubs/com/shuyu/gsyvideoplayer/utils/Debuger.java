/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): switch for the player's debug log. */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";
    private static boolean debug = false;

    public static void enable() {
        debug = true;
    }

    public static void disable() {
        debug = false;
    }

    /** Logs the message only while debugging is enabled. */
    public static void printfLog(String log) {
        if (debug && log != null) {
            Log.i(TAG, log);
        }
    }
}
