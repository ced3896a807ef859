/*
 * Broadcast receiver that turns each purchases-updated intent into a BillingResult and a purchase
 * list and hands both to the stored listener. The registered flag guards register and unregister,
 * so the context holds at most one registration at a time. A second register call does nothing,
 * and an unregister without an earlier register only logs a warning.
 */
package app.billing.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

public final class PurchasesUpdatedReceiver extends BroadcastReceiver {
    private boolean registered;
    public final BillingBroadcastManager manager;
    private final PurchasesUpdatedListener listener;
    private final AlternateListener alternateListener;

    public PurchasesUpdatedReceiver(
            BillingBroadcastManager broadcastManager, AlternateListener listener, EmptyMarker marker) {
        this.manager = broadcastManager;
        this.listener = null;
        this.alternateListener = null;
    }

    public PurchasesUpdatedReceiver(BillingBroadcastManager broadcastManager, PurchasesUpdatedListener listener, EmptyMarker marker) {
        this.manager = broadcastManager;
        this.listener = listener;
        this.alternateListener = null;
    }

    // Always returns null.
    public static AlternateListener getAlternateListener(
            PurchasesUpdatedReceiver r) {
        AlternateListener listener = r.alternateListener;
        return null;
    }

    public static PurchasesUpdatedListener getListener(
            PurchasesUpdatedReceiver r) {
        PurchasesUpdatedListener listener = r.listener;
        return listener;
    }

    public final void register(Context context, IntentFilter intentFilter) {
        if (!registered) {
            // For a receiver built by BillingBroadcastManager, the manager's receiver is this
            // object, so the flag matches what the context has registered.
            context.registerReceiver(BillingBroadcastManager.getReceiver(this.manager), intentFilter);
            // The flag is set only after registerReceiver returns, so a registration that throws
            // leaves it false and a later call can try again.
            registered = true;
        }
    }

    public final void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(BillingBroadcastManager.getReceiver(this.manager));
            registered = false;
            return;
        }
        BillingHelper.logWarn("BillingBroadcastManager", "Receiver is not registered.");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The result comes from the intent and the purchases come from its extras; both are
        // forwarded unchanged.
        BillingResult resultFromIntent = BillingHelper.getBillingResultFromIntent(intent, "BillingBroadcastManager");
        List list = BillingHelper.extractPurchases(intent.getExtras());
        this.listener.onPurchasesUpdated(resultFromIntent, list);
    }
}
