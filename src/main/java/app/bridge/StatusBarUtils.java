package app.bridge;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import android.app.Activity;
import android.view.Window;

/**
 * hideSystemBars and showSystemBars form a pair. They pass false and true to
 * WindowCompat.setDecorFitsSystemWindows on the same window, and hide and show the same
 * WindowInsetsCompat.Type.systemBars().
 * FullscreenChromeClient calls the first on show and the second on hide.
 */
public class StatusBarUtils {

    /**
     * 设置沉浸式状态栏
     * @param webActivity 页面所在Activity
     */
    public static void hideSystemBars(@NonNull final Activity webActivity) {
        final Window webActivityWindow = webActivity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(webActivityWindow, false);
        final WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(webActivityWindow, webActivityWindow.getDecorView());
        windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
        windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * 恢复显示系统栏
     * @param hostActivity 宿主Activity
     */
    public static void showSystemBars(@NonNull final Activity hostActivity) {
        final Window fullscreenActivityWindow = hostActivity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(fullscreenActivityWindow, true);
        final WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(fullscreenActivityWindow, fullscreenActivityWindow.getDecorView());
        windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars());
    }
}
