/*
 * Tests three device helpers against their clocks. RateLimiter throttles calls for 3 s after each
 * accepted one, measured on the Robolectric system clock. DeviceUtils must not build its id from
 * the fixed Wi-Fi MAC the platform reports. TimedCache keeps entries for 24 hours of wall-clock
 * age. Static state is set directly so each check starts from a known point.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.time.Duration;

import app.utils.DeviceUtils;

import device.TimedCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelpersTest {

    @Test
    public void rateLimiterThrottlesFor3SecondsAfterEachAcceptedCall() {
        // Placing the last check one interval in the past makes the first call pass at any uptime
        // t ≥ 0, since t − (−3000) ≥ 3000.
        RateLimiter.lastCheckTime = -RateLimiter.INTERVAL_MS;
        assertFalse(RateLimiter.isThrottled());
        // 2999 ms after the accepted call is still inside the window.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2999));
        assertTrue(RateLimiter.isThrottled());
        // The throttled call did not move the window.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(RateLimiter.isThrottled());
        // At exactly 3000 ms the call is accepted and restarts the window, so a second call at the
        // same instant is throttled.
        assertTrue(RateLimiter.isThrottled());
    }

    @Test
    public void deviceIdIsNotTheWifiPlaceholderEveryDeviceReads() {
        Context context = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The platform reports this same address on every device, so an id taken from it would not
        // tell devices apart.
        assertEquals("02:00:00:00:00:00", wifi.getConnectionInfo().getMacAddress());
        assertFalse(DeviceUtils.INSTANCE.getDeviceId(context).startsWith("wifi"));
    }

    @Test
    public void timedCacheKeepsEntriesFor24Hours() {
        long day = 24 * 60 * 60 * 1000L;
        TimedCache.putCached("k", "v");
        assertEquals("v", TimedCache.getCached("k"));
        // TimedCache reads the wall clock, so the entry is aged instead of the clock moved.
        TimedCache.entries.get("k").timestamp -= day - 60_000;
        assertEquals("v", TimedCache.getCached("k"));
        TimedCache.entries.get("k").timestamp -= 60_000;
        assertNull(TimedCache.getCached("k"));
        // An expired entry is dropped on read.
        assertFalse(TimedCache.entries.containsKey("k"));

        // A null value is read back as the empty string, while an absent key gives null, so
        // callers can tell the two apart.
        TimedCache.putCached("n", null);
        assertEquals("", TimedCache.getCached("n"));
        assertNull(TimedCache.getCached("missing"));
    }
}
