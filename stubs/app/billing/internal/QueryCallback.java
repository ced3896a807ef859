/* Stands in for Google Play Billing library internals (QueryCallback). */
package app.billing.internal;

import androidx.annotation.NonNull;

import java.util.List;

/** Receives a purchases query. */
public interface QueryCallback {
    void onQueryResult(@NonNull BillingResult result, @NonNull List<Purchase> purchases);
}
