/*
 * Owns one purchases-updated receiver bound to a context and passes register, unregister and
 * listener lookups on to it. register subscribes the receiver to the purchases-updated broadcast
 * action and unregister removes it. The receiver tracks its own registered state, so repeated
 * register calls subscribe only once.
 */
package app.billing.internal;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

public final class BillingBroadcastManager {
    private final Context context;
    private final PurchasesUpdatedReceiver receiver;

    public BillingBroadcastManager(
            Context context, AlternateListener listener) {
        this.context = context;
        // The receiver built here keeps null for both of its listeners.
        this.receiver = new PurchasesUpdatedReceiver(this, (AlternateListener) null,
                (EmptyMarker) null);
    }

    public BillingBroadcastManager(
            Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.receiver = new PurchasesUpdatedReceiver(this, listener, null);
    }

    /**
     * Static accessor that the receiver uses to get the object it passes to registerReceiver and
     * unregisterReceiver.
     */
    public static PurchasesUpdatedReceiver getReceiver(
            BillingBroadcastManager broadcastManager) {
        return broadcastManager.receiver;
    }

    @Nullable
    public final PurchasesUpdatedListener getListener() {
        return PurchasesUpdatedReceiver.getListener(receiver);
    }

    // Always returns null.
    @Nullable
    public final AlternateListener getPendingListener() {
        PurchasesUpdatedReceiver.getAlternateListener(this.receiver);
        return null;
    }

    public final void unregister() {
        receiver.unregister(this.context);
    }

    public final void register() {
        receiver.register(this.context, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
    }
}
