package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalsavo.miaoyinyue.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The H5 page of a web screen, as its script uses the JS bridge: it calls
 * AndroidBridge.send(json) with a message for the "messageFromWeb" handler, and reads what the app
 * evaluates in it: the bridge logs each message it sends to the page when BridgeWebView.DEBUG is on.
 */
public final class H5Page {
    private static final String TO_PAGE = "native -> page: ";

    private final WebView webView;
    private final Object bridge;
    private static int nextId;

    private H5Page(WebView webView) {
        this.webView = webView;
        this.bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge");
    }

    /** The page of a web screen, once it has loaded (the bridge script is then in the page). */
    public static H5Page loaded(Activity activity) {
        BridgeWebView.DEBUG = true;
        WebView webView = activity.findViewById(R.id.wv_browser_view);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        return new H5Page(webView);
    }

    /** The URL the screen loaded. */
    public String url() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Sends {apiKey,...} to the app and returns the message id its answer will carry. */
    public String send(String apiKeyJson) {
        String id = "js_cb_" + (++nextId);
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("handlerName", "messageFromWeb");
        message.addProperty("data", apiKeyJson);
        try {
            Method send = bridge.getClass().getMethod("send", String.class);
            send.setAccessible(true);
            send.invoke(bridge, message.toString());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return id;
    }

    /** Sends a call and returns the app's answer, or null when the app answered nothing. */
    public JsonObject call(String apiKeyJson) {
        String id = send(apiKeyJson);
        shadowOf(Looper.getMainLooper()).idle();
        return reply(id);
    }

    /** Sends a call and waits for the answer that comes from another thread or the network. */
    public JsonObject await(String apiKeyJson) {
        String id = send(apiKeyJson);
        AppTest.idleUntil(() -> reply(id) != null);
        return reply(id);
    }

    /** The app's answer to the message with this id, or null. */
    public JsonObject reply(String id) {
        for (JsonObject message : messages()) {
            if (id.equals(stringOf(message, "id")) && !message.has("handlerName")) {
                return JsonParser.parseString(message.get("data").getAsString()).getAsJsonObject();
            }
        }
        return null;
    }

    /** What the app has sent to the page's "messageFromNative" handler: {apiKey, data?}. */
    public List<JsonObject> fromApp() {
        List<JsonObject> calls = new ArrayList<>();
        for (JsonObject message : messages()) {
            if ("messageFromNative".equals(stringOf(message, "handlerName"))) {
                calls.add(JsonParser.parseString(message.get("data").getAsString()).getAsJsonObject());
            }
        }
        return calls;
    }

    private List<JsonObject> messages() {
        List<JsonObject> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BridgeWebView")) {
            if (item.msg.startsWith(TO_PAGE)) {
                messages.add(JsonParser.parseString(item.msg.substring(TO_PAGE.length())).getAsJsonObject());
            }
        }
        return messages;
    }

    private static String stringOf(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : null;
    }

    /** No longer needed, as the page reads the bridge's log; kept for tests that name it in @Config. */
    @Deprecated
    @Implements(WebView.class)
    public static class Scripts extends ShadowWebView {
    }
}
