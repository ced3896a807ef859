/*
 * Callable that queries purchases for the stored token through the helper and returns the helper's
 * result unchanged to whoever waits on the future.
 */
package app.billing.internal;

import java.util.concurrent.Callable;

public final class FetchCallable implements Callable {
    public final BillingClientImpl helper;
    public final String token;

    public FetchCallable(BillingClientImpl helper, String token) {
        this.helper = helper;
        this.token = token;
    }

    @Override
    public final Object call() throws Exception {
        return BillingClientImpl.queryPurchase(this.helper, this.token);
    }
}
