/*
 * Replays the calls the web bridge makes for a subscription on a device without Google Play: init,
 * then connectService because no connection exists, then a purchase attempt. The listener records
 * successes, and sends both kinds of failure into one list. Every step must fail with a non-empty
 * message, and nothing may succeed.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {

    @Test
    public void subscriptionWithoutGooglePlayFailsAndNeverSucceeds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> successes = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        // Both failure callbacks feed one list, so the total of 3 counts init's failure plus two
        // more from the later calls, whichever callback reports them.
        PayUtil.OnPayListener listener = new PayUtil.OnPayListener() {
            @Override
            public void onPaySuccess(String subscribeId) {
                successes.add(subscribeId);
            }

            @Override
            public void onPayFailure(String msg) {
                failures.add(msg);
            }

            @Override
            public void onQueryProductDetailsFailure(String msg) {
                failures.add(msg);
            }
        };

        // First "webStartPayment": JsBridgeUtils.pay creates the PayUtil and calls only init.
        PayUtil payUtil = new PayUtil();
        payUtil.init(activity, "vip_month", listener);
        assertEquals(1, failures.size());
        // The message doubles as the assertion text, so a mismatch shows what was reported.
        assertTrue(failures.get(0), failures.get(0).contains("unavailable"));
        assertFalse(payUtil.isServiceConnected());

        // Next "webStartPayment": not connected, so pay() calls connectService.
        if (payUtil.isServiceConnected()) {
            payUtil.startSubPurchase("vip_month");
        } else {
            payUtil.connectService("vip_month");
        }
        // Buying without a connection is refused too.
        payUtil.startSubPurchase("vip_month");

        assertEquals(3, failures.size());
        for (String msg : failures) {
            assertFalse(msg.isEmpty());
        }
        assertTrue(successes.isEmpty());
    }
}
