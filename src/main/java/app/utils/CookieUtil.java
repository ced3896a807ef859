package app.utils;

import app.config.AppConfig;

import android.webkit.CookieManager;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007\u00a8\u0006\u0007"}, d2 = {"Lcom/draveria/android/utils/CookieUtil;", "", "()V", "setCookieForWebView", "", "url", "", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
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
                "jwtToken=" + MMKVUtil.Companion.getInstance().getString("user_token") + ';'
                        + "appVersion=" + AppConfig.INSTANCE.getAppVersion() + ';');
        instance.flush();
    }
}
