/*
 * Callback interface that receives one non-null BillingResult each time it is notified.
 */
package app.billing.internal;

import androidx.annotation.NonNull;

public interface SingleResultListener {
    void onResult(@NonNull BillingResult result);
}
