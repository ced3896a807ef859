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
        instance.setAcceptCookie(true);
        instance.setCookie(url,
                "jwtToken=" + PreferenceUtils.Companion.getInstance().getString("user_token") + ';'
                        + "appVersion=" + AppConfig.INSTANCE.getAppVersion() + ';');
        instance.flush();
    }
}
