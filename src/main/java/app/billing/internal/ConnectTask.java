/*
 * Callable that runs the helper's connect call with the stored consume params and token callback,
 * so the call can be submitted to an executor; it always returns null.
 */
package app.billing.internal;

import java.util.concurrent.Callable;

public final class ConnectTask implements Callable {
    public final BillingClientImpl helper;
    public final ConsumeParams param;
    public final TokenCallback listener;

    public ConnectTask(BillingClientImpl helper, ConsumeParams param, TokenCallback listener) {
        this.helper = helper;
        this.param = param;
        this.listener = listener;
    }

    @Override
    public final Object call() throws Exception {
        this.helper.connect(param, listener);
        return null;
    }
}
