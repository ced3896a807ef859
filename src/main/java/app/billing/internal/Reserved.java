/*
 * Empty class with no fields, methods or constructors declared.
 */
package app.billing.internal;

public final class Reserved {
}
