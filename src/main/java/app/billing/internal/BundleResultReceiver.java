/*
 * Result receiver that reads a response code from the delivered bundle through BillingHelper and
 * hands it to the stored callback on the given handler's thread.
 */
package app.billing.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

public final class BundleResultReceiver extends ResultReceiver {
    public final BundleCallback callback;

    public BundleResultReceiver(BillingClientImpl helper, Handler handler, BundleCallback bundleCallback) {
        super(handler);
        this.callback = bundleCallback;
    }

    @Override
    public final void onReceiveResult(int resultCode, @Nullable Bundle bundle) {
        callback.onResult(BillingHelper.getResponseCodeFromBundle(bundle, "BillingClient"));
    }
}
