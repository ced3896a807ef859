/* Stand-in for Toaster (com.hjq.toast): shows android.widget.Toast messages from any thread,
   with the app's view style and an optional interceptor. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;
    private static IToastStyle sStyle;
    private static IToastInterceptor sInterceptor;
    private static boolean sDebugMode;
    private static Toast sToast;

    private Toaster() {
    }

    public static void init(Application application, IToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static void setInterceptor(IToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static void show(CharSequence text) {
        if (sApplication == null) {
            // Before init this stub throws only in debug mode and otherwise drops the toast, while
            // Toaster throws IllegalStateException whenever it has not been initialized.
            if (sDebugMode) {
                throw new IllegalStateException("Toaster.init() has not been called");
            }
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (sInterceptor != null && sInterceptor.intercept(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    @SuppressWarnings("deprecation")
    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        View view = sStyle != null ? sStyle.createView(sApplication) : null;
        Toast toast;
        if (view == null) {
            toast = Toast.makeText(sApplication, text, duration);
        } else {
            View message = view.findViewById(android.R.id.message);
            if (message instanceof TextView) {
                ((TextView) message).setText(text);
            } else if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            toast = new Toast(sApplication);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(sStyle.getGravity(), sStyle.getXOffset(), sStyle.getYOffset());
        }
        sToast = toast;
        toast.show();
    }
}
