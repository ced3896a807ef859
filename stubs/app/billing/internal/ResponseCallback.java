/* Stands in for Google Play Billing library internals (ResponseCallback). */
package app.billing.internal;

import androidx.annotation.NonNull;

import java.util.List;

/** Receives a product details query: the details come as the service's JSON strings. */
public interface ResponseCallback {
    void onResponse(@NonNull BillingResult result, @NonNull List<String> details);
}
