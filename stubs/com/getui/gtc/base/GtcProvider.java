/* Stand-in for the Getui GTC SDK (com.getui.gtc.base): holds the application context that the
 * SDK's helpers use. PushManager sets it. */
package com.getui.gtc.base;

import android.content.Context;

public class GtcProvider {

    private static volatile Context context;

    public static Context context() {
        return context;
    }

    /** Called by PushManager with the application context. */
    public static void setContext(Context appContext) {
        context = appContext;
    }
}
