/*
 * Empty class passed as a null argument to the PurchasesUpdatedReceiver constructors; it carries
 * no data.
 */
package app.billing.internal;

public final class EmptyMarker {
}
