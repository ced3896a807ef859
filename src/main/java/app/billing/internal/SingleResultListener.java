package app.billing.internal;

import OOO0.OOOo.O0OOOO;

/**
 * Receives a single billing result, including disconnect reports.
 */
public interface SingleResultListener {
    void onResult(@O0OOOO BillingResult result);
}
