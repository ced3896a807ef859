/*
 * Reports whether a context can still be used: null gives false, an Activity gives true only while
 * neither finishing nor destroyed.
 */
package app.utils;

import android.app.Activity;

public final class ContextCheckKt {
    
    public static final boolean checkContext(@org.jetbrains.annotations.Nullable()
    android.content.Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
