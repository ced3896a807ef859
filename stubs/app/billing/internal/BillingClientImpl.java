/* Stands in for Google Play Billing library internals (BillingClientImpl). Google Play's billing
   service cannot be reached here, so this client never connects: startConnection answers
   BILLING_UNAVAILABLE, every call that needs the service answers SERVICE_DISCONNECTED, product
   queries return no products and nothing is ever purchased. */
package app.billing.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class BillingClientImpl {
    private static final String TAG = "BillingClient";

    private final BillingBroadcastManager broadcastManager;

    public BillingClientImpl(@NonNull Context context, @NonNull PurchasesUpdatedListener listener) {
        Context app = context.getApplicationContext();
        this.broadcastManager = new BillingBroadcastManager(app != null ? app : context, listener);
    }

    /** Binding to the Play billing service fails: the listener gets BILLING_UNAVAILABLE at once. */
    public void startConnection(@NonNull SingleResultListener setupListener) {
        BillingHelper.logWarn(TAG, "Billing service unavailable on device.");
        setupListener.onResult(BillingResults.BILLING_UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public void endConnection() {
        // Nothing was bound or registered.
    }

    /** Product details query (PurchaseTask): no service, so no products. */
    public void querySkuDetails(String productType, List skus, @Nullable String unused,
                                @NonNull ResponseCallback listener) {
        listener.onResponse(BillingResults.SERVICE_DISCONNECTED, Collections.<String>emptyList());
    }

    /**
     * Purchase flow (LaunchFlowTask): nothing is launched. The failure goes to the receiver, as the
     * purchase screen's result would, or, without one, to the PurchasesUpdatedListener.
     */
    public void launchPurchaseFlow(Bundle params, Activity activity, @Nullable ResultReceiver receiver) {
        BillingResult result = BillingResults.SERVICE_DISCONNECTED;
        if (receiver != null) {
            Bundle extras = new Bundle();
            extras.putInt(BillingHelper.RESPONSE_CODE, result.getResponseCode());
            extras.putString(BillingHelper.DEBUG_MESSAGE, result.getDebugMessage());
            receiver.send(result.getResponseCode(), extras);
            return;
        }
        PurchasesUpdatedListener listener = broadcastManager.getListener();
        if (listener != null) {
            listener.onPurchasesUpdated(result, null);
        }
    }

    /** Acknowledge (ExecuteTask): no service. */
    public void acknowledgePurchase(AcknowledgeParams params, @NonNull SingleResultListener listener) {
        listener.onResult(BillingResults.SERVICE_DISCONNECTED);
    }

    /** Consume by params (ConnectTask): no service. */
    public void connect(@NonNull ConsumeParams params, @NonNull TokenCallback listener) {
        listener.onConsumeResult(BillingResults.SERVICE_DISCONNECTED, params.getToken());
    }

    /** Consume by token (DetailsTask): no service. */
    @NonNull
    public static ConsumeResult consumePurchase(BillingClientImpl helper, String token) {
        return new ConsumeResult(BillingResults.SERVICE_DISCONNECTED, token);
    }

    /** Purchases query (ResultTask, FetchCallable): no service, no purchases. */
    @NonNull
    public static Purchase.QueryResult queryPurchase(BillingClientImpl helper, String productType) {
        return new Purchase.QueryResult(BillingResults.SERVICE_DISCONNECTED, null);
    }
}
