package app.device;

import android.os.SystemClock;

public class RateLimiter {
    public static final long INTERVAL_MS = 3000;
    public static long lastCheckTime = -1;

    // Returns true when called again within INTERVAL_MS of the last accepted call.
    public static synchronized boolean isThrottled() {
        boolean throttled;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Only accepted calls move the window, so throttled calls never extend it.
        if (elapsedRealtime - lastCheckTime < INTERVAL_MS) {
            throttled = true;
        } else {
            lastCheckTime = elapsedRealtime;
            throttled = false;
        }
        return throttled;
    }
}
