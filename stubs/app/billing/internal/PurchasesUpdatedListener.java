/* Stands in for Google Play Billing library internals (PurchasesUpdatedListener). */
package app.billing.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/** Receives purchase updates; purchases is null when there are none. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases);
}
