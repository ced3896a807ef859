/*
 * Lazily creates one OpenIdProvider through OaidSupplier and asks it for an ID off the main
 * thread. It returns null if no provider exists or the fetch fails.
 */
package openid;

import security.sdk.core.lib.oaid.OaidSupplier;

import android.content.Context;
import android.os.Looper;

public class OpenIdHelper {
    public static OpenIdProvider provider;
    public static boolean initialized = false;

    public static synchronized String getOpenId(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null");
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        // Exceptions from provider creation are not caught here and reach the caller.
        ensureInitialized(context);
        if (provider != null) {
            try {
                return provider.fetchOpenId(context);
            } catch (Exception ignored) {
                return null;
            }
        }
        return null;
    }

    public static void ensureInitialized(Context context) {
        if (provider != null || initialized) return;
        synchronized (OpenIdHelper.class) {
            if (provider == null && !initialized) {
                provider = OaidSupplier.createProvider(context);
                // Set even when the provider is null, so creation is attempted only once.
                initialized = true;
            }
        }
    }
}
