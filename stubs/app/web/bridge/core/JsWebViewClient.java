/* Stand-in for the JsBridge web view client (app.web.bridge.core): when a page has loaded it injects
   the small window.WebViewJavascriptBridge script and lets the BridgeWebView send its queued messages. */
package app.web.bridge.core;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class JsWebViewClient extends WebViewClient {

    /*
     * Page side of the bridge. Messages are JSON {id, handlerName, data}; data is passed as a string.
     * A message with a handlerName calls that handler (its reply goes back with the same id); a
     * message with only an id is the reply to an earlier callHandler.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function str(d){return typeof d==='string'?d:JSON.stringify(d);}"
            + "function send(m){if(m.data==null)delete m.data;else m.data=str(m.data);"
            + "AndroidBridge.send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var m={handlerName:name,data:data};"
            + "if(typeof cb==='function'){m.id='js_cb_'+(++uid);callbacks[m.id]=cb;}send(m);},"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.handlerName){var h=handlers[m.handlerName];if(!h)return;"
            + "h(m.data,function(r){if(m.id)send({id:m.id,data:r});});}"
            + "else if(m.id&&callbacks[m.id]){var cb=callbacks[m.id];delete callbacks[m.id];cb(m.data);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final BridgeWebView webView;

    public JsWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.setBridgeReady(false);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.evaluateJavascript(BRIDGE_JS, null);
        } else {
            view.loadUrl("javascript:" + BRIDGE_JS);
        }
        webView.setBridgeReady(true);
    }
}
