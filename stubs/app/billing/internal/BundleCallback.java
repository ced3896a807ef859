/* Stands in for Google Play Billing library internals (BundleCallback). */
package app.billing.internal;

/** Receives the response code of a result bundle. */
public interface BundleCallback {
    void onResult(int responseCode);
}
