/* Stand-in for the Getui GTC SDK (com.getui.gtc.i.c): the SDK's log. */
package com.getui.gtc.i.c;

import android.util.Log;

public class a {

    /** Logs a warning. */
    public static void b(String msg) {
        Log.w("GTC", String.valueOf(msg));
    }
}
