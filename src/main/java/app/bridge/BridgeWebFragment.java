/*
 * Fragment hosting a BridgeExWebView from an overridable layout, set up for bridge calls and
 * fullscreen video. onCreateView configures the WebView, hands it the fullscreen container and
 * activity and registers this fragment as listener; onDestroyView undoes these steps. Subclasses
 * customise through the hook methods and receive bridge events in onEvent.
 */
package app.bridge;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.annotation.ColorInt;

import app.web.jsbridge.res.R;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeExWebView;

public class BridgeWebFragment extends Fragment implements BridgeExWebView.Listener {

    private BridgeExWebView webView;
    private ViewGroup fullscreenContainer;
    private ViewGroup rootView;

    @Override
    public void onDestroyView() {
        // Unregistering first stops events reaching a fragment whose view is going away; the
        // WebView is then detached from its parent before being destroyed.
        webView.removeListener(this);
        ViewGroup webParent = castIfInstance(webView.getParent(), ViewGroup.class);
        if (webParent != null) {
            webParent.removeView(webView);
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.removeAllViews();
        webView.destroy();
        // Clearing these drops references to the activity and container, so code reading
        // webView.parentView, such as FullscreenChromeClient, sees null.
        webView.activity = null;
        webView.parentView = null;
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout from an overridden getLayoutId needs a ViewGroup root and views with ids
        // webView and fullVideoLayout, or the cast or the settings calls below throw.
        View v = inflater.inflate(getLayoutId(), container, false);
        rootView = (ViewGroup) v;
        webView = v.findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(100);
        settings.setUserAgentString(customizeUserAgent(settings.getUserAgentString()));
        fullscreenContainer = v.findViewById(R.id.fullVideoLayout);
        Integer color = getBackgroundColor();
        if (color != null) {
            webView.setBackgroundColor(color);
        }
        // FullscreenChromeClient places fullscreen views in parentView and uses activity for
        // orientation and system bars.
        webView.parentView = fullscreenContainer;
        webView.activity = getActivity();
        webView.addListener(this);
        return v;
    }

    private <T> T castIfInstance(final Object instance, Class<T> clazz) {
        // Also returns null for a null instance, since isInstance(null) is false.
        return clazz.isInstance(instance) ? (T) instance : null;
    }

    /**
     * 覆盖后返回非空颜色
     * @return 背景色
     */
    @ColorInt
    public Integer getBackgroundColor() {
        // Null keeps the WebView's own background; a non-null override is applied in onCreateView.
        return null;
    }

    public String customizeUserAgent(String authAgent){
        return authAgent;
    }

    public void loadUrl(final String url) {
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onEvent(@NonNull BridgeExWebView webView, @NonNull String name, String data, @NonNull ResponseCallback callback) {
    }

    public void sendToWeb(final String data, final boolean app) {
        // Calls the WebView directly on the main thread, otherwise posts the same call through
        // MainHandler.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            this.webView.callHandlerDefault("nativeCallWeb", data);
        } else {
            MainHandler.get().post(() -> webView.callHandlerDefault("nativeCallWeb", data));
        }
    }

    private void callNative(final String data) {
        this.webView.callHandlerDefault("nativeCallWeb", data);
    }

    @NonNull
    public BridgeExWebView getWebView() {
        return webView;
    }

    @NonNull
    public ViewGroup getFullscreenContainer() {
        return fullscreenContainer;
    }

    @NonNull
    public ViewGroup getRootView() {
        return rootView;
    }

    public int getLayoutId() {
        return R.layout.bridge_web_view;
    }

    public void goBack() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            if (getActivity() != null) {
                // With no history left, the back action closes the host activity instead.
                getActivity().finishAfterTransition();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }
}
