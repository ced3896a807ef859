/*
 * Callable that acknowledges a purchase through the helper with the stored params and callback, so
 * it can run on an executor; the listener field holds the AcknowledgeParams, and call returns
 * null.
 */
package app.billing.internal;

import java.util.concurrent.Callable;

public final class ExecuteTask implements Callable {
    public final BillingClientImpl helper;
    public final AcknowledgeParams listener;
    public final SingleResultListener callback;

    public ExecuteTask(BillingClientImpl helper, AcknowledgeParams listener, SingleResultListener callback) {
        this.helper = helper;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final Object call() throws Exception {
        this.helper.acknowledgePurchase(listener, callback);
        return null;
    }
}
