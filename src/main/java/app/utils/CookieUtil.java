/*
 * Writes the stored user token and the app version as two cookies for the given URL into the
 * shared WebView cookie store.
 */
package app.utils;

import app.config.AppConfig;

import android.webkit.CookieManager;

public final class CookieUtil {
    @org.jetbrains.annotations.NotNull()
    public static final app.utils.CookieUtil INSTANCE = new app.utils.CookieUtil();
    
    private CookieUtil() {
        super();
    }
    
    @kotlin.jvm.JvmStatic()
    public static final void setCookieForWebView(@org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        CookieManager instance = CookieManager.getInstance();
        // The store also accepts cookies that pages in the WebView set.
        instance.setAcceptCookie(true);
        // One cookie per call: in a single value, what follows the first ';' is read as attributes.
        instance.setCookie(url,
                "jwtToken=" + PreferenceUtils.Companion.getInstance().getString("user_token") + ';');
        instance.setCookie(url, "appVersion=" + AppConfig.INSTANCE.getAppVersion() + ';');
        // Writes the cookies held in memory to persistent storage right away, rather than waiting
        // for the store's own sync.
        instance.flush();
    }
}
