package app.utils;

import org.jetbrains.annotations.Nullable;

import app.config.AppConfig;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.draveria.android.app.AppApplication;

@Metadata(d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\b\u001a\u00020\u0006H\u0002J\u0006\u0010\t\u001a\u00020\nJ\u0010\u0010\u000b\u001a\u00020\u00062\u0006\u0010\f\u001a\u00020\rH\u0002J\u0006\u0010\u000e\u001a\u00020\nR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f"}, d2 = {"Lcom/draveria/android/utils/WebViewUtil;", "", "()V", "isSuccess", "", "webView", "Landroid/webkit/WebView;", "webView1", "createWebView", "destroy", "", "loadUrl", "url", "", "preLoadWebView", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class WebViewUtil {
    private boolean isSuccess;
    @Nullable
    private WebView songsWebView;
    @Nullable
    private WebView practiceWebView;

    private final WebView loadUrl(String url) {
        WebView view = createWebView();
        CookieUtil.setCookieForWebView(url);
        view.loadUrl(url);
        return view;
    }

    private final WebView createWebView() {
        Application application = AppApplication.Companion.getApplication();
        Intrinsics.checkNotNull(application);
        WebView webView = new WebView(application);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        return webView;
    }

    public final void destroy() {
        WebView view = this.songsWebView;
        if (view != null) {
            view.destroy();
        }

        this.songsWebView = null;
        WebView practiceView = this.practiceWebView;
        if (practiceView != null) {
            practiceView.destroy();
        }

        this.practiceWebView = null;
    }

    public final void preLoadWebView() {
        if (!this.isSuccess) {
            AppConfig appConfig = AppConfig.INSTANCE;
            String songsUrl = appConfig.getSongsUrl() + "?isPreload=true#/room";
            String practiceUrl = appConfig.getPracticeUrl() + "?isPreload=true#/practice";

            Log.d("WebViewUtil", "预加载URL - Songs: " + songsUrl);
            Log.d("WebViewUtil", "预加载URL - Practice: " + practiceUrl);
            Log.d("WebViewUtil", "当前环境 - isTest: " + appConfig.isTest());
            this.songsWebView = loadUrl(songsUrl);
            this.practiceWebView = loadUrl(practiceUrl);
            this.isSuccess = true;
        }
    }
}
