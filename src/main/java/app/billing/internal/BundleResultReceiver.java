package app.billing.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import OOO0.OOOo.O0OOO0;

/**
 * Passes the result bundle to the callback after converting it with a helper; the result code is
 * not forwarded.
 */
public final class BundleResultReceiver extends ResultReceiver {
    public final BundleCallback callback;

    public BundleResultReceiver(BillingClientImpl helper, Handler handler, BundleCallback bundleCallback) {
        // With a handler, onReceiveResult runs on that handler's thread.
        super(handler);
        this.callback = bundleCallback;
    }

    @Override
    public final void onReceiveResult(int i, @O0OOO0 Bundle bundle) {
        callback.onResult(OOoO.OO0o.OOOO.OOOo.OOOO.OOOO.OOO0O.OO00(bundle, "BillingClient"));
    }
}
