/*
 * Runnable that tells the token callback the service is disconnected, passing along the token
 * taken from the stored consume params.
 */
package app.billing.internal;

public final class ServiceResultRunnable implements Runnable {
    public final TokenCallback listener;
    public final ConsumeParams result;

    public ServiceResultRunnable(TokenCallback callback, ConsumeParams params) {
        this.listener = callback;
        this.result = params;
    }

    @Override
    public final void run() {
        TokenCallback tokenCallback = this.listener;
        ConsumeParams consumeParams = this.result;
        tokenCallback.onConsumeResult(BillingResults.SERVICE_DISCONNECTED, consumeParams.getToken());
    }
}
