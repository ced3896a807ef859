/* Stands in for Google Play Billing library internals (the bundle/intent helpers): reads the response
   code, debug message and purchases out of what the Play service sends back. */
package app.billing.internal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class BillingHelper {
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String DEBUG_MESSAGE = "DEBUG_MESSAGE";
    public static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    public static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";

    private BillingHelper() {
    }

    /** RESPONSE_CODE of the bundle: OK when absent, ERROR for a null bundle or a non-integer value. */
    public static int getResponseCodeFromBundle(@Nullable Bundle bundle, String tag) {
        if (bundle == null) {
            logWarn(tag, "Unexpected null bundle received!");
            return BillingResult.ResponseCode.ERROR;
        }
        Object code = bundle.get(RESPONSE_CODE);
        if (code == null) {
            logVerbose(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return BillingResult.ResponseCode.OK;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        logWarn(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return BillingResult.ResponseCode.ERROR;
    }

    /** DEBUG_MESSAGE of the bundle, or "" when there is none. */
    @NonNull
    public static String getDebugMessageFromBundle(@Nullable Bundle bundle, String tag) {
        if (bundle == null) {
            logWarn(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get(DEBUG_MESSAGE);
        if (message == null) {
            logVerbose(tag, "getDebugMessageFromBundle() got null debug message, assuming empty");
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        logWarn(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }

    @NonNull
    public static BillingResult getBillingResultFromIntent(@Nullable Intent intent, String tag) {
        if (intent == null) {
            logWarn(tag, "Got null intent!");
            return BillingResults.INTERNAL_ERROR;
        }
        Bundle extras = intent.getExtras();
        return BillingResult.newBuilder()
                .setResponseCode(getResponseCodeFromBundle(extras, tag))
                .setDebugMessage(getDebugMessageFromBundle(extras, tag))
                .build();
    }

    /**
     * The purchases in INAPP_PURCHASE_DATA_LIST with their INAPP_DATA_SIGNATURE_LIST (or the single
     * INAPP_PURCHASE_DATA / INAPP_DATA_SIGNATURE); null when the bundle has none or one fails to parse.
     */
    @Nullable
    public static List<Purchase> extractPurchases(@Nullable Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        List<String> data = bundle.getStringArrayList(INAPP_PURCHASE_DATA_LIST);
        List<String> signatures = bundle.getStringArrayList(INAPP_DATA_SIGNATURE_LIST);
        List<Purchase> purchases = new ArrayList<>();
        try {
            if (data != null && signatures != null) {
                for (int i = 0; i < data.size() && i < signatures.size(); i++) {
                    purchases.add(new Purchase(data.get(i), signatures.get(i)));
                }
                return purchases;
            }
            String single = bundle.getString(INAPP_PURCHASE_DATA);
            String signature = bundle.getString(INAPP_DATA_SIGNATURE);
            if (single == null || signature == null) {
                logWarn("BillingHelper", "Couldn't find purchase data in the bundle.");
                return null;
            }
            purchases.add(new Purchase(single, signature));
            return purchases;
        } catch (JSONException e) {
            logWarn("BillingHelper", "Got an exception trying to decode the purchase: " + e);
            return null;
        }
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    private static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }
}
