/* Stands in for Google Play Billing library internals (a constructor marker type; always passed as null). */
package app.billing.internal;

public final class AcknowledgeParamsMarker {
    private AcknowledgeParamsMarker() {
    }
}
