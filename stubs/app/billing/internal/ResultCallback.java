/* Stands in for Google Play Billing library internals (ResultCallback). */
package app.billing.internal;

import androidx.annotation.NonNull;

/** Receives one billing result. */
public interface ResultCallback {
    void onResult(@NonNull BillingResult result);
}
