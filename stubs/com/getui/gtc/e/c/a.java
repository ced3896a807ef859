/* Stand-in for the Getui GTC SDK (com.getui.gtc.e.c): the SDK's small store; its field b records
 * when each extension was last loaded, in SharedPreferences. */
package com.getui.gtc.e.c;

import android.content.Context;

import com.getui.gtc.base.GtcProvider;

public class a {

    private static final a INSTANCE = new a();

    public final Times b = new Times();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    /** Load times, keyed by task. */
    public static class Times {

        /** Records the time for the key; dropped when no context has been set yet. */
        public void a(String key, long time) {
            Context context = GtcProvider.context();
            if (context == null || key == null) {
                com.getui.gtc.i.c.a.b("no context, time of " + key + " not stored");
                return;
            }
            context.getSharedPreferences("gtc_times", Context.MODE_PRIVATE).edit().putLong(key, time).apply();
        }
    }
}
