/*
 * WebView subclass that relays JavaScript bridge calls to listeners, supplies a no-op response
 * callback for calls whose answer is ignored, installs a FullscreenChromeClient as its chrome
 * client, and can keep parent views from taking over its touch gestures. registerHandler(url)
 * binds a bridge name to dispatchHandler. dispatchHandler passes the name, data and response
 * callback to every registered listener in the order they were added.
 */
package com.github.lzyzsd.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bridge.FullscreenChromeClient;
import app.web.bridge.core.JsWebViewClient;
import app.bridge.ResponseCallback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class BridgeExWebView extends BridgeWebView {

    /**
     * Replaced by a new instance each time generateBridgeWebViewClient runs.
     */
    @Nullable private FullscreenChromeClient selectPictureClient;

    /**
     * Created on first use by getDefaultHandler and reused after that; it discards any response
     * data.
     */
    private ResponseCallback defaultHandler;

    /**
     * Once enableTouchLock sets this it stays true, since nothing here clears it.
     */
    private boolean touchLock = false;

    @Nullable
    public Activity activity;

    @Nullable
    public ViewGroup parentView;

    /**
     * addListener keeps this free of equal duplicates. dispatchHandler walks it with a for-each
     * loop, so an onEvent that adds or removes a listener would throw
     * ConcurrentModificationException.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public BridgeExWebView(final Context context) {
        super(context);
    }

    public BridgeExWebView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BridgeExWebView(
            final Context context, final AttributeSet attributeSet, final int defaultStyle) {
        super(context, attributeSet, defaultStyle);
    }

    @NonNull private ResponseCallback getDefaultHandler() {
        if (defaultHandler == null) {
            defaultHandler = data -> {};
        }
        return defaultHandler;
    }

    private void dispatchHandler(final String url, final String data, final ResponseCallback callback) {
        // Every listener gets the same callback. With no listeners, nothing runs and the callback
        // is never invoked.
        for (Listener listener : listeners) {
            listener.onEvent(this, url, data, callback);
        }
    }

    public void addListener(@NonNull final Listener listener) {
        // A listener equal to one already present is ignored, so each is notified at most once per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * The chrome client is installed before super.generateBridgeWebViewClient() runs. setSelectPictureAction does nothing
     * until this method has run.
     */
    @Override public JsWebViewClient generateBridgeWebViewClient() {
        // Each call creates and installs a new client, replacing whichever client
        // setSelectPictureAction configured earlier.
        selectPictureClient = new FullscreenChromeClient(this);
        this.setWebChromeClient(selectPictureClient);
        return super.generateBridgeWebViewClient();
    }

    public void callHandler(
            @NonNull final String url, @Nullable final String data, @NonNull final ResponseCallback callback) {
        super.callHandler(url, data, callback);
    }

    public void callHandlerDefault(@NonNull final String url, @Nullable final String data) {
        // Used when the page's response is not needed, through the shared no-op callback.
        callHandler(url, data, getDefaultHandler());
    }

    public void enableTouchLock() {
        this.touchLock = true;
    }

    public void removeListener(@Nullable final Listener listener) {
        // A null listener is ignored, and removing one that is absent changes nothing.
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void registerHandler(@NonNull final String url) {
        // The lambda captures url so that listeners can tell which bridge name fired.
        registerHandler(url, (data, callback) -> dispatchHandler(url, data, callback));
    }

    @Override public boolean dispatchTouchEvent(final MotionEvent event) {
        // While locked, ACTION_DOWN asks the parent not to intercept, and ACTION_UP or
        // ACTION_CANCEL lifts that request, so the whole gesture stays with this view. Other
        // actions pass straight through. The view must have a parent while the lock is on.
        if (this.touchLock) {
            final ViewParent parent = this.getParent();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void setSelectPictureAction(final FullscreenChromeClient.FileChooserCallback callback) {
        if (selectPictureClient != null) {
            selectPictureClient.setFileChooserCallback(callback);
        }
    }

    /**
     * Implemented by code passed to addListener. url is the name given to registerHandler, and
     * callback is the one the bridge supplied for answering the page.
     */
    public interface Listener {

        void onEvent(@NonNull final BridgeExWebView view,
                     @NonNull final String url,
                     @Nullable final String data,
                     @NonNull final ResponseCallback callback);
    }
}
