/*
 * Result receiver that builds a BillingResult from the delivered result code and a debug message
 * read from the bundle, then passes it to the stored callback on the handler's thread.
 */
package app.billing.internal;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class ProxyResultReceiver extends ResultReceiver {
    public final ResultCallback callback;

    public ProxyResultReceiver(BillingClientImpl helper, Handler handler, ResultCallback resultCallback) {
        super(handler);
        this.callback = resultCallback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        BillingResult.Builder newBuilder = BillingResult.newBuilder();
        newBuilder.setResponseCode(resultCode);
        newBuilder.setDebugMessage(BillingHelper.getDebugMessageFromBundle(bundle, "BillingClient"));
        this.callback.onResult(newBuilder.build());
    }
}
