package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * The active network of the given manager, or of the context's when none is given; null when
     * there is neither or no network is active.
     */
    public static NetworkInfo getActiveNetworkInfo(ConnectivityManager manager, Context context) {
        if (manager == null && context != null) {
            manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
