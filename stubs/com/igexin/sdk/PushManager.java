/* Stand-in for the Getui push SDK (com.igexin.sdk): there is no push service here, so it only
 * keeps the application context and a client id made at initialize, in memory. No network. */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

import com.getui.gtc.base.GtcProvider;

import java.util.UUID;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private Context appContext;
    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context for the later initialize. */
    public synchronized void preInit(Context context) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        GtcProvider.setContext(appContext);
    }

    /** Starts the (local) push client: makes a client id once per process. */
    public synchronized void initialize(Context context) {
        if (appContext == null) {
            preInit(context);
        }
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        Log.i(TAG, "initialize, clientId=" + clientId);
    }
}
