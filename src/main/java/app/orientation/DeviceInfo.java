package app.orientation;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;

/**
 * Screen size and system-bar insets of an activity's window, read once when constructed.
 * Not related to app.device.DeviceInfo or device.DeviceInfo.
 */
public class DeviceInfo {
    private final int width;
    private final int height;
    private int leftInset;
    private int rightInset;
    private int bottomInset;

    public DeviceInfo(Activity activity) {
        // The real size includes the system bars and follows the current rotation.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // Insets are known only once the window is attached (API 23+); otherwise they stay 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                leftInset = insets.getSystemWindowInsetLeft();
                rightInset = insets.getSystemWindowInsetRight();
                bottomInset = insets.getSystemWindowInsetBottom();
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLeftInset() {
        return leftInset;
    }

    public int getRightInset() {
        return rightInset;
    }

    public int getBottomInset() {
        return bottomInset;
    }
}
