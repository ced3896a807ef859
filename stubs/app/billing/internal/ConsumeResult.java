/* Stands in for Google Play Billing library internals (a consume call's result and its purchase token). */
package app.billing.internal;

import androidx.annotation.NonNull;

public final class ConsumeResult {
    private final BillingResult result;
    private final String token;

    public ConsumeResult(@NonNull BillingResult result, String token) {
        this.result = result;
        this.token = token;
    }

    @NonNull
    public BillingResult getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }
}
