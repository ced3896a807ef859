/* Stand-in for the OAID vendor SDK (oaid.sdk.core.device): a client of the vendor's OAID service.
 * The service is not present here, so init fails and no id is given. */
package oaid.sdk.core.device.client;

import android.content.Context;

public class OaidClient {

    /** Result of init when there is no service on the device (1 would mean success). */
    private static final int NOT_SUPPORTED = -1;

    /** Told the id once the service gives it. */
    public interface Listener {
        void onOaid(String oaid);
    }

    /** Connects to the vendor service; the listener is never called since there is none. */
    public int init(Context context, Listener listener) {
        return NOT_SUPPORTED;
    }

    public boolean isSupported() {
        return false;
    }

    public String getOaid() {
        return null;
    }
}
