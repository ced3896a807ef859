/* Stand-in for XPopup (com.lxj.xpopup): size helpers. */
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

public final class XPopupUtils {

    private XPopupUtils() {
    }

    /** Width in pixels of the app's window (without system decorations where the platform says so). */
    public static int getAppWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return wm.getCurrentWindowMetrics().getBounds().width();
        }
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }
}
