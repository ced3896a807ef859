/*
 * Callable that queries purchases for the stored token through the helper and reports to the
 * callback, passing an empty list instead of null when the result has no token value.
 */
package app.billing.internal;

import java.util.concurrent.Callable;

public final class ResultTask implements Callable {
    public final BillingClientImpl helper;
    public final String token;
    public final QueryCallback callback;

    public ResultTask(BillingClientImpl helper, String token, QueryCallback callback) {
        this.helper = helper;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public final Object call() throws Exception {
        Purchase.QueryResult result = BillingClientImpl.queryPurchase(this.helper, this.token);
        if (result.getToken() != null) {
            this.callback.onQueryResult(result.getResult(), result.getToken());
        } else {
            // Collections.emptyList is immutable, so a callback cannot add to this list.
            this.callback.onQueryResult(result.getResult(), java.util.Collections.emptyList());
        }
        return null;
    }
}
