/*
 * WebChromeClient that shows page video fullscreen by adding the page's custom view to the
 * WebView's parentView container, hiding the WebView, switching to landscape and hiding system
 * bars; onHideCustomView reverses this and returns to portrait. customView and customViewCallback
 * carry state from show to hide, so a hide acts only after a successful show. File chooser
 * requests go to an optional external callback.
 */
package app.bridge;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeExWebView;

/**
 * 默认支持全屏功能
 */
public class FullscreenChromeClient extends WebChromeClient {

    private @Nullable FileChooserCallback fileChooserCallback;
    /**
     * Non-null only while a fullscreen view is showing; onShowCustomView uses it to reject a
     * second one.
     */
    private @Nullable View customView;
    private @Nullable WebChromeClient.CustomViewCallback customViewCallback;
    @NonNull
    private final BridgeExWebView webView;

    public FullscreenChromeClient(@NonNull BridgeExWebView webView)
    {
        this.webView = webView;
    }

    public final @Nullable FileChooserCallback getFileChooserCallback() {
        return fileChooserCallback;
    }

    public final void setFileChooserCallback(@Nullable FileChooserCallback fileChooserCallback) {
        this.fileChooserCallback = fileChooserCallback;
    }

    /**
     * 文件选择交由外部处理，见 {@link #onShowFileChooser(WebView, ValueCallback, FileChooserParams)}
     */
    public interface FileChooserCallback {

        void handleFileChooser(@Nullable ValueCallback<Uri[]> valueCallback);

    }


    @NonNull
    @Override
    public Bitmap getDefaultVideoPoster() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); //transparent
    }

    @Override
    public void onHideCustomView() {
        ViewGroup parentView = webView.parentView;
        View customView = this.customView;
        // Acts only after a show that attached a view; otherwise only the superclass is called.
        if (parentView != null && customView != null) {
            webView.setVisibility(View.VISIBLE);
            customView.setVisibility(View.GONE);
            parentView.removeView(customView);
            if (customViewCallback != null) {
                // Notifies the WebView, as the custom view contract requires, that the view was
                // hidden.
                customViewCallback.onCustomViewHidden();
            }
            this.customView = null;
            Activity activity = webView.activity;
            if (activity != null) {
                StatusBarUtils.showSystemBars(activity);
                // Restores system bars, then forces portrait whatever the orientation was before
                // fullscreen.
                webView.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            super.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    /**
     * If a View already exists then immediately terminate the new one and can't support play at second full screen.
     */
    @Override
    public void onShowCustomView(@Nullable final View view, @Nullable final CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        ViewGroup parentView = webView.parentView;
        // No container, for example after BridgeWebFragment.onDestroyView cleared it, means the
        // request is ignored.
        if (parentView == null) {
            return;
        }
        if (customView != null) {
            if (callback != null) {
                // A second fullscreen request is declined at once by reporting its view as hidden,
                // keeping the first one.
                callback.onCustomViewHidden();
            }
            return;
        }
        customView = view;
        parentView.addView(view);
        customViewCallback = callback;
        // Hiding the WebView leaves the custom view in parentView as the visible content.
        webView.setVisibility(View.GONE);
        Activity activity = webView.activity;
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            StatusBarUtils.hideSystemBars(webView.activity);
        }
    }

    /**
     * Delegates to {@link FileChooserCallback#handleFileChooser} when a callback is set.
     */
    @Override
    public boolean onShowFileChooser(
            @Nullable WebView webView,
            @Nullable final ValueCallback<Uri[]> valueCallback,
            @Nullable final FileChooserParams fileChooserParams) {
        FileChooserCallback callback = this.fileChooserCallback;
        if (callback == null) {
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        callback.handleFileChooser(valueCallback);
        // Returning true tells WebView the callback now owns valueCallback and must eventually
        // deliver a result to it.
        return true;
    }
}
