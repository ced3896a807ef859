/*
 * Callable that runs the helper's sku details query for the stored product type and sku list, with
 * the stored callback receiving the answer; call returns null.
 */
package app.billing.internal;

import java.util.List;
import java.util.concurrent.Callable;

public final class PurchaseTask implements Callable {
    public final BillingClientImpl helper;
    public final String productType;
    public final List skus;
    public final ResponseCallback listener;

    public PurchaseTask(BillingClientImpl helper, String productType, List skus, String unused, ResponseCallback listener) {
        this.helper = helper;
        this.productType = productType;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public final Object call() throws Exception {
        this.helper.querySkuDetails(this.productType, this.skus, null, this.listener);
        return null;
    }
}
