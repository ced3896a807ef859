package app.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.config.AppConfig;

import kotlin.Metadata;

import android.content.Context;

import com.draveria.android.ui.activity.WebActivity;

@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u0010\u0010\u0007\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u0010\u0010\b\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\t"}, d2 = {"Lcom/draveria/android/utils/WebUtils;", "", "()V", "startPayment", "", "context", "Landroid/content/Context;", "startPrivacyPage", "startUserPage", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class WebUtils {
    @NotNull
    public static final WebUtils INSTANCE = new WebUtils();

    private WebUtils() {
    }

    public final void startUserPage(@Nullable Context context) {
        if (context != null) {
            WebActivity.Companion companion = WebActivity.Companion;
            AppConfig.INSTANCE.isEnglish();
            companion.start(context, AppConfig.INSTANCE.getBaseUrl() + "sites/termsofuse/draveria/cn/index.html", true);
        }
    }

    public final void startPayment(@Nullable Context context) {
        if (context != null) {
            WebActivity.Companion companion = WebActivity.Companion;
            String h5BaseUrl = AppConfig.INSTANCE.getH5BaseUrl();
            WebActivity.Companion.start$default(companion, context, h5BaseUrl + "index.html?language=" + AppConfig.INSTANCE.getLanguage() + "&isPre=" + AppConfig.INSTANCE.isTest() + "#/pPay", false, 4, null);
        }

    }

    public final void startPrivacyPage(@Nullable Context context) {
        if (context != null) {
            AppConfig appEnv =  AppConfig.INSTANCE;
            boolean isEnglish = appEnv.isEnglish();
            String url = appEnv.getBaseUrl() + (!isEnglish ? "privacy/draveria/cn/index.html" : "sites/privacy/draveria/en/index.html");
            System.out.print("url:" + url);
            WebActivity.Companion.start(context, url, true);
        }
    }
}
