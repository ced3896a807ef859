/*
 * Runnable that reports the service-disconnected result to the stored listener each time it runs.
 */
package app.billing.internal;

public final class ListenerRunnable implements Runnable {
    public final SingleResultListener listener;

    public ListenerRunnable(SingleResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onResult(BillingResults.SERVICE_DISCONNECTED);
    }
}
