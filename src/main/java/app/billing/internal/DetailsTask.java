/*
 * Callable that consumes the purchase for the stored token through the helper, then passes the
 * result and token from the returned ConsumeResult to the callback on the executing thread; it
 * returns null.
 */
package app.billing.internal;

import java.util.concurrent.Callable;

public final class DetailsTask implements Callable {
    public final BillingClientImpl helper;
    public final String token;
    public final ConsumeCallback callback;

    public DetailsTask(BillingClientImpl helper, String token, ConsumeCallback callback) {
        this.helper = helper;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final Object call() throws Exception {
        ConsumeResult result = BillingClientImpl.consumePurchase(this.helper, this.token);
        this.callback.onConsumeResult(result.getResult(), result.getToken());
        return null;
    }
}
