/*
 * Empty class; AcknowledgeParams.Builder takes it as a constructor argument that carries no data.
 */
package app.billing.internal;

public final class Constants {
}
