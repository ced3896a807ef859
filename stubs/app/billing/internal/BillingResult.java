/* Stands in for Google Play Billing library internals (BillingResult): a response code and a debug message. */
package app.billing.internal;

import androidx.annotation.NonNull;

public final class BillingResult {

    /** Response codes of the Play Billing service. */
    public interface ResponseCode {
        /**
         * Only codes -1 to 6 are defined in this stub; the Play Billing library also has
         * FEATURE_NOT_SUPPORTED (-2), ITEM_ALREADY_OWNED (7) and ITEM_NOT_OWNED (8).
         */
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    private final int responseCode;
    @NonNull
    private final String debugMessage;

    private BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage == null ? "" : debugMessage;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    @NonNull
    public String getDebugMessage() {
        return debugMessage;
    }

    @NonNull
    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }

    public static final class Builder {
        private int responseCode;
        private String debugMessage = "";

        private Builder() {
        }

        @NonNull
        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @NonNull
        public Builder setDebugMessage(@NonNull String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        @NonNull
        public BillingResult build() {
            return new BillingResult(responseCode, debugMessage);
        }
    }
}
