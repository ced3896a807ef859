package app.bridge;

import OOO0.OO00.Oo0o.O00000;
import OOO0.OO00.Oo0o.OOOO0OO;
import OOO0.OO00.Oo0o.OOOOO00;
import OOO0.OOOo.O0OOOO;

import android.app.Activity;
import android.view.Window;

/**
 * setStatusBarDark and setStatusBarLight form a pair. They pass false and true to O00000.OOO0 on
 * the same window, and call OOoO and OoOo with the same OOOOO00.OO0OO.OO00() value.
 * FullscreenChromeClient calls the first on show and the second on hide.
 */
public class StatusBarUtils {

    /**
     * 设置沉浸式状态栏
     * @param webActivity 页面所在Activity
     */
    public static void setStatusBarDark(@O0OOOO final Activity webActivity) {
        final Window webActivityWindow = webActivity.getWindow();
        O00000.OOO0(webActivityWindow, false);
        final OOOO0OO windowInsetsControllerCompat = O00000.OOOO(webActivityWindow, webActivityWindow.getDecorView());
        windowInsetsControllerCompat.OOoO(OOOOO00.OO0OO.OO00());
        windowInsetsControllerCompat.OoOO(2);
    }

    /**
     * 恢复显示系统栏
     * @param hostActivity 宿主Activity
     */
    public static void setStatusBarLight(@O0OOOO final Activity hostActivity) {
        final Window fullscreenActivityWindow = hostActivity.getWindow();
        O00000.OOO0(fullscreenActivityWindow, true);
        final OOOO0OO windowInsetsControllerCompat = O00000.OOOO(fullscreenActivityWindow, fullscreenActivityWindow.getDecorView());
        windowInsetsControllerCompat.OoOo(OOOOO00.OO0OO.OO00());
    }
}
