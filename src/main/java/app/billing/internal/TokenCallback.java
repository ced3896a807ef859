package app.billing.internal;

import OOO0.OOOo.O0OOOO;

/**
 * Receives a consume result together with its purchase token.
 */
public interface TokenCallback {
    void onConsumeResult(@O0OOOO BillingResult result, @O0OOOO String token);
}
