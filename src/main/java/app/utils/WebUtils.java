/*
 * Opens the terms, payment and privacy pages in WebActivity, building each URL from AppConfig's
 * base URLs and language settings; a null context makes each method do nothing.
 */
package app.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config.AppConfig;

import android.content.Context;

import com.draveria.android.ui.activity.WebActivity;

public final class WebUtils {
    @NotNull
    public static final WebUtils INSTANCE = new WebUtils();

    private WebUtils() {
    }

    public final void startUserPage(@Nullable Context context) {
        if (context != null) {
            boolean isEnglish = AppConfig.INSTANCE.isEnglish();
            // English gives base URL + "sites/termsofuse/draveria/en/index.html", otherwise the
            // same path with "cn".
            WebActivity.Companion.start(context, AppConfig.INSTANCE.getBaseUrl() + "sites/termsofuse/draveria/" + (isEnglish ? "en" : "cn") + "/index.html", true);
        }
    }

    public final void startPaymentPage(@Nullable Context context) {
        if (context != null) {
            // The query passes the language and the isTest flag as text, and "#/pPay" selects the
            // page; this is the only call passing false as WebActivity's third argument.
            WebActivity.Companion.start(context, AppConfig.INSTANCE.getH5BaseUrl() + "index.html?language=" + AppConfig.INSTANCE.getLanguage() + "&isPre=" + AppConfig.INSTANCE.isTest() + "#/pPay", false);
        }

    }

    public final void startPrivacyPage(@Nullable Context context) {
        if (context != null) {
            AppConfig appEnv =  AppConfig.INSTANCE;
            boolean isEnglish = appEnv.isEnglish();
            // The two language paths differ in shape: only the English one sits under "sites/".
            String url = appEnv.getBaseUrl() + (!isEnglish ? "privacy/draveria/cn/index.html" : "sites/privacy/draveria/en/index.html");
            System.out.print("url:" + url);
            WebActivity.Companion.start(context, url, true);
        }
    }
}
