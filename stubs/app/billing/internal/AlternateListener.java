/* Stands in for Google Play Billing library internals (the alternative-billing listener; the
   existing files only pass it around, so it has no members here). */
package app.billing.internal;

public interface AlternateListener {
}
