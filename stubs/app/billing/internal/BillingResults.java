/* Stands in for Google Play Billing library internals (the shared BillingResult constants). */
package app.billing.internal;

public final class BillingResults {
    public static final BillingResult SERVICE_DISCONNECTED = of(
            BillingResult.ResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    public static final BillingResult BILLING_UNAVAILABLE = of(
            BillingResult.ResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    public static final BillingResult INTERNAL_ERROR = of(
            BillingResult.ResponseCode.ERROR, "An internal error occurred.");

    private BillingResults() {
    }

    private static BillingResult of(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
