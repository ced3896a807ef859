package app.utils;

import android.app.Activity;

import kotlin.Metadata;

@Metadata(d1 = {"\0\f\n\0\n\u0002\u0010\u000b\n\u0002\u0018\u0002\n\0\u001a\f\u0010\0\u001a\u00020\u0001*\u0004\u0018\u00010\u0002\u00a8\u0006\u0003"}, d2 = {"checkContext", "", "Landroid/content/Context;", "app_CNProRelease"}, k = 2, mv = {1, 6, 0}, xi = 48)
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
