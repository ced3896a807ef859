package app.utils;

import android.app.Activity;

public final class ContextCheckKt {
    
    public static final boolean checkContext(@org.jetbrains.annotations.Nullable()
    android.content.Context $this$checkContext) {
        if ($this$checkContext == null) {
            return false;
        }
        if ($this$checkContext instanceof Activity) {
            Activity activity = (Activity) $this$checkContext;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
