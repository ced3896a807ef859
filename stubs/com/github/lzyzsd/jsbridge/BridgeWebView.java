/* Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView that trades JSON messages
   (app.bridge.BridgeMessage) between native handlers and the page's window.WebViewJavascriptBridge,
   through a JavaScript interface one way and evaluateJavascript the other way. */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bridge.BridgeHandler;
import app.bridge.BridgeMessage;
import app.bridge.DefaultBridgeHandler;
import app.bridge.ResponseCallback;
import app.web.bridge.core.JsWebViewClient;

public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";
    /** Name of the Java object the page script calls: AndroidBridge.send(json). */
    private static final String INTERFACE_NAME = "AndroidBridge";
    private static final String CALLBACK_ID_PREFIX = "native_cb_";

    /** When true, every message in and out is logged. */
    public static boolean DEBUG = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, ResponseCallback> callbacks = new HashMap<>();
    private final BridgeHandler defaultHandler = new DefaultBridgeHandler();
    /** Messages for the page, held until the bridge script is in the page. */
    private final List<String> pending = new ArrayList<>();
    private boolean bridgeReady;
    private long nextCallbackId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(generateBridgeWebViewClient());
        addJavascriptInterface(new JsInterface(), INTERFACE_NAME);
    }

    public JsWebViewClient generateBridgeWebViewClient() {
        return new JsWebViewClient(this);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        runOnMain(() -> handlers.put(handlerName, handler));
    }

    /** Calls the page handler registered under handlerName; callback (may be null) gets its reply. */
    public void callHandler(String handlerName, String data, ResponseCallback callback) {
        runOnMain(() -> {
            BridgeMessage message = new BridgeMessage();
            message.setHandlerName(handlerName);
            message.setData(data);
            if (callback != null) {
                String id = CALLBACK_ID_PREFIX + (++nextCallbackId);
                callbacks.put(id, callback);
                message.setId(id);
            }
            sendToPage(message);
        });
    }

    /**
     * Called by JsWebViewClient: false when a page starts loading (messages are queued), true once
     * the bridge script is injected (queued messages are sent).
     */
    public void setBridgeReady(boolean ready) {
        bridgeReady = ready;
        if (ready) {
            List<String> queued = new ArrayList<>(pending);
            pending.clear();
            for (String json : queued) {
                evaluate(json);
            }
        }
    }

    private void sendToPage(BridgeMessage message) {
        String json = message.toJson();
        if (json == null) {
            return;
        }
        if (bridgeReady) {
            evaluate(json);
        } else {
            pending.add(json);
        }
    }

    private void evaluate(String json) {
        if (DEBUG) {
            Log.d(TAG, "native -> page: " + json);
        }
        // JSON allows U+2028/U+2029 in strings, older JavaScript string literals do not.
        String literal = JSONObject.quote(json).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        String script = "window.WebViewJavascriptBridge._handleMessageFromNative(" + literal + ");";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, null);
        } else {
            loadUrl("javascript:" + script);
        }
    }

    /** Runs on the main thread: a call from the page, or the page's reply to callHandler. */
    private void handleFromPage(String json) {
        if (DEBUG) {
            Log.d(TAG, "page -> native: " + json);
        }
        BridgeMessage message = BridgeMessage.fromJson(json);
        String id = message.getId();
        String handlerName = message.getHandlerName();
        if (handlerName == null && id != null && callbacks.containsKey(id)) {
            ResponseCallback callback = callbacks.remove(id);
            if (callback != null) {
                callback.onResponse(message.getData());
            }
            return;
        }
        BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        handler.handle(message.getData(), reply -> {
            // The page asked for no reply when it sent no id.
            if (id == null) {
                return;
            }
            BridgeMessage response = new BridgeMessage();
            response.setId(id);
            response.setData(reply);
            runOnMain(() -> sendToPage(response));
        });
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /** Object the page calls; WebView invokes it on a background thread. */
    private final class JsInterface {
        @JavascriptInterface
        public void send(String json) {
            mainHandler.post(() -> handleFromPage(json));
        }
    }
}
