/*
 * Callback for consume outcomes that receives a non-null result and a non-null token.
 */
package app.billing.internal;

import androidx.annotation.NonNull;

public interface TokenCallback {
    void onConsumeResult(@NonNull BillingResult result, @NonNull String token);
}
