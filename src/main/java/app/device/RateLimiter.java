package app.device;

import android.os.SystemClock;

public class RateLimiter {
    public static final long INTERVAL_MS = 3000;
    public static long lastCheckTime = -1;

    // Returns true when called again within INTERVAL_MS of the last accepted call.
    public static synchronized boolean isThrottled() {
        boolean z;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long j = lastCheckTime;
        // Only accepted calls move the window, so throttled calls never extend it.
        if (elapsedRealtime - j < INTERVAL_MS) {
            z = true;
        } else {
            lastCheckTime = elapsedRealtime;
            z = false;
        }
        return z;
    }
}
