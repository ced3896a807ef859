/* Stands in for Google Play Billing library internals (ConsumeCallback). */
package app.billing.internal;

import androidx.annotation.NonNull;

/** Receives a consume result with its purchase token. */
public interface ConsumeCallback {
    void onConsumeResult(@NonNull BillingResult result, String token);
}
