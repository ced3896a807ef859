/* Stands in for Google Play Billing library internals (Purchase): a purchase as the Play service
   reports it, its JSON data plus signature. */
package app.billing.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(@NonNull String originalJson, @NonNull String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    @NonNull
    public String getOriginalJson() {
        return originalJson;
    }

    @NonNull
    public String getSignature() {
        return signature;
    }

    @Nullable
    public String getOrderId() {
        String orderId = json.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    @NonNull
    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    /** The product ids: "productIds" when present, else the single "productId". */
    @NonNull
    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    /** The raw state 4 is pending; any other is purchased. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    @NonNull
    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    /** A purchase query's outcome; getToken() holds the purchases, null when there are none. */
    public static final class QueryResult {
        private final BillingResult result;
        @Nullable
        private final List<Purchase> purchases;

        public QueryResult(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        @NonNull
        public BillingResult getResult() {
            return result;
        }

        @Nullable
        public List<Purchase> getToken() {
            return purchases;
        }
    }
}
