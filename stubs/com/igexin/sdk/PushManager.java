/* Stand-in for the Getui push SDK (com.igexin.sdk): there is no push service here, so it keeps
 * the application context and a client id made at initialize, in memory, and hands the id to the
 * app's GTIntentService (the service of the app's manifest that extends it) on the main thread, as
 * the real SDK does once its client has registered. No network. */
package com.igexin.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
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
        deliverClientId(appContext, clientId);
    }

    /** Calls onReceiveClientId of each GTIntentService that the app's manifest declares. */
    private static void deliverClientId(Context context, String id) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.services == null) {
            return;
        }
        for (ServiceInfo service : info.services) {
            GTIntentService receiver;
            try {
                Class<?> type = Class.forName(service.name, false, context.getClassLoader());
                if (!GTIntentService.class.isAssignableFrom(type)) {
                    continue;
                }
                receiver = (GTIntentService) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "cannot start " + service.name, e);
                continue;
            }
            new Handler(Looper.getMainLooper()).post(() -> receiver.onReceiveClientId(context, id));
        }
    }
}
