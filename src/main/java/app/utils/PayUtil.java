package app.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import app.billing.internal.AcknowledgeParams;
import app.billing.internal.BillingClientImpl;
import app.billing.internal.BillingResult;
import app.billing.internal.Purchase;
import timber.log.Timber;

/**
 * Google Play subscription purchase for the H5 payment page (JsBridgeUtils "webStartPayment").
 *
 * <p>init creates the billing client and connects; once connected it buys the given subscription:
 * query the product, launch the purchase flow, and report the outcome to the listener through the
 * PurchasesUpdatedListener. Later requests call startSubPurchase when connected, or connectService,
 * which connects and then buys. Each purchase request gets one answer.
 */
public final class PayUtil {
    private static final String SUBS = "subs";
    private static final int OK = BillingResult.ResponseCode.OK;

    private Activity activity;
    private OnPayListener listener;
    private BillingClientImpl client;
    /** The subscription being bought; null when no request waits for an answer. */
    private String purchasingId;

    public interface OnPayListener {
        void onPaySuccess(String subscribeId);

        void onPayFailure(String msg);

        void onQueryProductDetailsFailure(String msg);
    }

    public PayUtil() {
    }

    /** Sets up the client, then connects and buys purchaseId. */
    public void init(@NonNull Activity activity, @NonNull String purchaseId, @NonNull OnPayListener listener) {
        this.activity = activity;
        this.listener = listener;
        if (client != null) {
            client.endConnection();
        }
        client = new BillingClientImpl(activity, this::onPurchasesUpdated);
        connectService(purchaseId);
    }

    public boolean isServiceConnected() {
        return client != null && client.isReady();
    }

    /** Connects to Google Play billing, then buys purchaseId. */
    public void connectService(@NonNull String purchaseId) {
        purchasingId = purchaseId;
        if (client == null) {
            payFailure("Google Play billing is not initialised");
            return;
        }
        client.startConnection(result -> {
            if (result.getResponseCode() == OK) {
                startSubPurchase(purchaseId);
            } else {
                payFailure("Google Play billing is unavailable (" + describe(result) + ")");
            }
        });
    }

    /** Queries the subscription purchaseId and launches its purchase flow. */
    public void startSubPurchase(@NonNull String purchaseId) {
        purchasingId = purchaseId;
        if (!isServiceConnected()) {
            payFailure("Google Play billing is not connected");
            return;
        }
        client.querySkuDetails(SUBS, Collections.singletonList(purchaseId), null, (result, details) -> {
            if (result.getResponseCode() != OK) {
                queryFailure("Could not get the subscription " + purchaseId + " (" + describe(result) + ")");
            } else if (details.isEmpty()) {
                queryFailure("The subscription " + purchaseId + " is not offered on Google Play");
            } else {
                Bundle params = new Bundle();
                params.putString("productId", purchaseId);
                params.putString("productType", SUBS);
                params.putString("productDetails", details.get(0));
                // The outcome comes back through onPurchasesUpdated.
                client.launchPurchaseFlow(params, activity, null);
            }
        });
    }

    private void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
        String wanted = purchasingId;
        int code = result.getResponseCode();
        if (code == BillingResult.ResponseCode.USER_CANCELED) {
            payFailure("The purchase was cancelled");
            return;
        }
        if (code != OK) {
            payFailure("The purchase failed (" + describe(result) + ")");
            return;
        }
        boolean pending = false;
        Purchase bought = null;
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                boolean isWanted = wanted != null && purchase.getProducts().contains(wanted);
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    pending |= isWanted;
                    continue;
                }
                acknowledge(purchase);
                if (isWanted && bought == null) {
                    bought = purchase;
                }
            }
        }
        if (bought != null) {
            purchasingId = null;
            if (listener != null) {
                listener.onPaySuccess(bought.getPurchaseToken());
            }
        } else if (wanted != null) {
            payFailure(pending ? "The payment for " + wanted + " is pending"
                    : "Google Play reported no purchase of " + wanted);
        }
    }

    /** A subscription must be acknowledged, or Google Play refunds it after three days. */
    private void acknowledge(Purchase purchase) {
        if (purchase.isAcknowledged()) {
            return;
        }
        AcknowledgeParams params = AcknowledgeParams.newBuilder().setToken(purchase.getPurchaseToken()).build();
        client.acknowledgePurchase(params, result -> {
            if (result.getResponseCode() != OK) {
                Timber.w("acknowledge failed for %s: %s", purchase.getOrderId(), describe(result));
            }
        });
    }

    private void payFailure(String message) {
        Timber.w("pay failure: %s", message);
        if (purchasingId == null) {
            return; // no request waits for an answer
        }
        purchasingId = null;
        if (listener != null) {
            listener.onPayFailure(message);
        }
    }

    private void queryFailure(String message) {
        Timber.w("product details failure: %s", message);
        if (purchasingId == null) {
            return; // no request waits for an answer
        }
        purchasingId = null;
        if (listener != null) {
            listener.onQueryProductDetailsFailure(message);
        }
    }

    private static String describe(BillingResult result) {
        String debug = result.getDebugMessage();
        return "code " + result.getResponseCode() + (debug.isEmpty() ? "" : ": " + debug);
    }
}
