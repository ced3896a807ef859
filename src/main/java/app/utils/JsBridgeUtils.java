/*
 * Connects a BridgeWebView page to native features. The page sends JSON messages with an "apiKey"
 * through the "messageFromWeb" handler. Native code answers through that call's ResponseCallback,
 * or pushes events back through the "messageFromNative" handler. Nothing from the page is handled
 * until registerJSCallNativeMethod has run, while the constructor already wires ModelUtils so its
 * pitch results reach the page as "nativePitchResult". Most answers go through sendResult, which
 * wraps them as {result, data, message} and delivers them on the UI thread; recording, payment,
 * Bluetooth, music and download work is handed to the activity and helper objects.
 */
package app.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge.ResponseCallback;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import app.audio.ModelUtils;
import app.audio.ResultCallback;
import app.config.AppConfig;
import app.common.PermissionRequestCallback;
import app.cache.SoundPoolManager;
import app.cache.LoginManager;
import app.ui.album.PermissionDialogBuilder;
import com.draveria.android.utils.PageEventListener;
import com.draveria.android.utils.UrlUtils;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import timber.log.Timber;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.draveria.android.ui.activity.WebActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one activity and its web view, and keeps per-page state: the recognizer, the
 * lazily built PayUtil and the callback of the latest payment request.
 */
public final class JsBridgeUtils {
    private final BridgeWebView webView;
    private final WebActivity activity;
    private final ModelUtils modelUtils;
    private final RecognizeManager recognizeManager;
    private final PageEventListener handlerCallBack;
    /**
     * Created on the first payment request and reused afterwards, so its listener is registered
     * only once.
     */
    private PayUtil payUtil;
    /**
     * The callback that payment results answer; pay overwrites it on every call.
     */
    private ResponseCallback payFunction;
    // web 传入的音效名 -> 音效编号
    private final Map<String, Integer> soundMap = MapsKt.<String, Integer>mutableMapOf(
            new Pair("001", 3),
            new Pair("002", 4)
    );

    public JsBridgeUtils(WebActivity activity, BridgeWebView webView,
                  PageEventListener handlerCallBack, ModelUtils modelUtils) {
        this.activity = activity;
        this.webView = webView;
        this.handlerCallBack = handlerCallBack;
        this.modelUtils = modelUtils;
        // The manager gets this bridge and the activity lifecycle, so recognition is tied to the
        // page that created it.
        recognizeManager = new RecognizeManager(activity.getLifecycle(), this, modelUtils);

        // Replaces whatever callback ModelUtils had, so pitch results from any recognition session
        // are routed to this page.
        modelUtils.setCallback(new ResultCallback() {
            @Override
            public void onResult(@NotNull List<String> results, int recogType) {
                // An empty result list sends nothing to the page; only the first element is ever
                // read below.
                if (results.isEmpty()) return;

                try {
                    JSONObject data = new JSONObject();
                    Timber.d("model result[" + modelUtils.getType() + "]: recogType:" + recogType + "|"+recognizeManager.getCurrentType()+" " + results);
                    // The model type decides the shape of results.get(0): type 1 is an object
                    // whose "result" array is taken, type 2 is the array itself. For example, type
                    // 2 with ["[60,62]"] sends
                    // {"apiKey":"nativePitchResult","data":{"pitchs":[60,62]}}.
                    switch (modelUtils.getType()) {
                        case 1:
                            JSONObject json = new JSONObject(results.get(0));
                            data.put("pitchs", json.getJSONArray("result"));
                            break;
                        case 2:
                            data.put("pitchs", new JSONArray(results.get(0)));
                            break;
                        default:
                            // Unknown types are only logged, but the empty data object is still
                            // sent, so the page gets "data":{} with no "pitchs".
                            Timber.i("not support class type: " + modelUtils.getType() + ", " + results);
                            break;
                    }
                    // Calls into the web view are posted to the UI thread, as WebView calls must
                    // be made there.
                    activity.runOnUiThread(() -> {
                        nativeCallJSMethod("nativePitchResult", data);
                    });
                } catch (JSONException e) {
                    // A malformed result string surfaces as an unchecked exception instead of
                    // being dropped.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /**
     * Registers the one handler the page uses for every request; each branch below picks its
     * action by the "apiKey" string.
     */
    public void registerJSCallNativeMethod() {
        webView.registerHandler("messageFromWeb", (messageFromWeb, function) -> {
            Timber.d("messageFromWeb: " + messageFromWeb);
            try {
                // The message is parsed before the finishing check, so malformed JSON throws even
                // while the activity is closing.
                JSONObject web = new JSONObject(messageFromWeb);

                // Requests that arrive while the activity is finishing are ignored and get no
                // answer.
                if (activity.isFinishing()) return;

                // opt returns null when "apiKey" is absent; null equals none of the keys, so such
                // a message ends in the final "not implemented" failure.
                Object apiKey = web.opt("apiKey");

                // This key and "webClosePage" both close the activity and send no answer.
                if (Objects.equals(apiKey, "webPageBack")) {
                    activity.finish();
                } else if (Objects.equals(apiKey, "webGetToken")) {
                    // The token is only released when UrlUtils.isAppUrl accepts the page's current
                    // URL; otherwise the page gets a failure with no data.
                    if (!UrlUtils.isAppUrl(webView.getUrl())) {
                        sendResult(false, null, "获取token失败", function);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token", PreferenceUtils.UserPrefs.getInstance().getString("user_token"));
                    sendResult(true, jsonObject, "获取token成功", function);
                } else if (Objects.equals(apiKey, "webRecordStart")) {
                    // A missing "groundTruth" defaults to "{}", which is rejected the same as an
                    // empty string, so recording never starts without reference data.
                    String gtData = web.optString("groundTruth", "{}");
                    if (gtData == null || gtData.isEmpty() || Objects.equals(gtData, "{}")) {
                        sendResult(false, null, "groundTruth is null", function);
                    } else {
                        startRecording(gtData, function);
                    }
                } else if (Objects.equals(apiKey, "webRecordEnd")) {
                    // Stopping is reported as success right away, without waiting on the
                    // recognizer.
                    recognizeManager.stopRecognize();
                    sendResult(true, null, "关闭成功", function);
                } else if (Objects.equals(apiKey, "webGoSetRecord")) {
                    // Navigation-only branches like this one send no answer through function.
                    SettingsNavigator.openRecordSettings(activity);
                } else if (Objects.equals(apiKey, "webGetCamLocation")) {
                    getNotchParams(function);
                } else if (Objects.equals(apiKey, "webStartPayment")) {
                    String purchaseId = web.optString("purchaseId", "");
                    if (TextUtils.isEmpty(purchaseId)) {
                        sendResult(false, null, "purchaseId is null", function);
                    } else {
                        pay(purchaseId, function);
                    }
                } else if (Objects.equals(apiKey, "webOpenPaymentPage")) {
                    WebUtils.INSTANCE.startPaymentPage(activity);
                } else if (Objects.equals(apiKey, "webClosePage")) {
                    activity.finish();
                } else if (Objects.equals(apiKey, "webPointResource")) { // 获取练习来源
                    JSONObject jsonObject = new JSONObject();
                    // The value comes from the launching intent, so it is null when the page was
                    // opened without a "pointSource" extra.
                    jsonObject.put("pointResource", activity.getIntent().getStringExtra("pointSource"));
                    // replyWithData does not post to the UI thread itself, so this branch posts
                    // it.
                    activity.runOnUiThread(() -> {
                        try {
                            // This answer carries only "data", without the "result" and "message"
                            // fields that sendResult adds.
                            replyWithData(jsonObject, function);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    });
                } else if (Objects.equals(apiKey, "webMusicInit")) { // 伴奏初始化
                    String url = web.optString("url", "");
                    // The boolean returned by initMusic is passed straight back as the result,
                    // with an empty message.
                    sendResult(activity.initMusic(url), null, "", function);
                } else if (Objects.equals(apiKey, "webMusicPlay")) { // 伴奏播放
                    // The music playback branches act on the activity and send no answer.
                    activity.playMusic();
                } else if (Objects.equals(apiKey, "webMusicResume")) {
                    activity.musicResume();
                } else if (Objects.equals(apiKey, "webMusicStop") || Objects.equals(apiKey, "webMusicPaused")) { // 伴奏停止
                    activity.musicPause();
                } else if (Objects.equals(apiKey, "webMusicReplay")) { // 伴奏重播
                    activity.musicReplay(0);
                } else if (Objects.equals(apiKey, "webMusicProgress")) { // 调整伴奏进度
                    // A missing "time" defaults to 0, which makes this the same as
                    // "webMusicReplay".
                    long time = web.optLong("time", 0);
                    activity.musicReplay(time);
                } else if (Objects.equals(apiKey, "webGetEnv")) { // 获取环境，环境变量
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("env", AppConfig.INSTANCE.isPre() ? "pre" : "prod");
                    // Locale.ROOT keeps the upper-casing independent of the device locale; for
                    // example "en" becomes "EN".
                    jsonObject.put("language", AppConfig.INSTANCE.getLanguage().toUpperCase(Locale.ROOT));
                    sendResult(true, jsonObject, "获取成功", function);
                } else if (Objects.equals(apiKey, "webPointFinished")) {
                    // The page-finished events are only forwarded when a listener was given, and
                    // neither sends an answer.
                    if (handlerCallBack != null) handlerCallBack.onMessageDone("webPointFinished", null);
                } else if (Objects.equals(apiKey, "webLessonFinished")) {
                    if (handlerCallBack != null) handlerCallBack.onMessageDone("webLessonFinished", null);
                } else if (Objects.equals(apiKey, "webPlaySound")) {
                    String name = web.optString("name", "");
                    // An empty name answers with a failure, while an unknown name or a played
                    // sound sends no answer at all.
                    if (name == null || name.isEmpty()) {
                        sendResult(false, null, "播放失败", function);
                    } else {
                        // Names missing from soundMap are ignored silently.
                        Integer resId = soundMap.get(name);
                        if (resId != null) {
                            // The pool manager is fetched from the application on each request,
                            // and a null return just skips playback.
                            SoundPoolManager manager = SoundPoolManager.Companion.init(activity.getApplication());
                            if (manager != null) {
                                manager.play(resId);
                            }
                        }
                    }
                } else if (Objects.equals(apiKey, "webStartWxPayment")) {
                    String partnerId = web.optString("partnerId", "");
                    String prepayId = web.optString("prepayId", "");
                    String nonceStr = web.optString("nonceStr", "");
                    String timeStamp = web.optString("timeStamp", "");
                    String sign = web.optString("sign", "");

                    // All five signing fields must be non-empty; if any one is missing the payment
                    // is not started.
                    if (partnerId == null || partnerId.isEmpty()
                            || prepayId == null || prepayId.isEmpty()
                            || nonceStr == null || nonceStr.isEmpty()
                            || timeStamp == null || timeStamp.isEmpty()
                            || sign == null || sign.isEmpty()) {
                        sendResult(false, null, "参数异常", function);
                    } else {
                        // The callback is registered before pay is called, so it is in place when
                        // the result comes back.
                        WXApiHelper.setPayCallback(new WXApiHelper.PayCallback() {
                            @Override
                            public void onSuccess() {
                                sendResult(true, null, "支付成功", function);
                            }

                            @Override
                            public void onFailure() {
                                sendResult(false, null, "支付失败", function);
                            }
                        });
                        WXApiHelper.pay(partnerId, prepayId, nonceStr, timeStamp, sign);
                    }
                } else if (Objects.equals(apiKey, "webStartAliPay")) {
                    JSONObject data = web.optJSONObject("data");
                    // The order string sits inside a nested "data" object; a missing object and a
                    // missing "orderInfo" both end as the parameter failure.
                    String prepay = data == null ? null : data.optString("orderInfo", "");
                    if (prepay == null || prepay.isEmpty()) {
                        sendResult(false, null, "参数异常", function);
                    } else {
                        AliPayHelper.INSTANCE.startPay(activity, prepay, new AliPayHelper.AliPayAction() {
                            @Override
                            public void onSuccess() {
                                sendResult(true, null, "支付成功", function);
                            }

                            @Override
                            public void onPending() {
                                // A pending payment is answered as result false, with its own
                                // message to tell it apart from a failure.
                                sendResult(false, null, "支付处理中", function);
                            }

                            @Override
                            public void onFailed() {
                                sendResult(false, null, "支付失败", function);
                            }

                            @Override
                            public void onCancelled() {
                                sendResult(false, null, "用户取消", function);
                            }
                        });
                    }
                } else if (Objects.equals(apiKey, "webGetAppVersion")) {
                    // Answers {"client":"android","version":…,"versionCode":…} taken from
                    // AppConfig.
                    sendResult(true, new JSONObject(MapsKt.<String, Object>mapOf(
                            new Pair<>("client", "android"),
                            new Pair<>("version", AppConfig.VERSION_NAME),
                            new Pair<>("versionCode", AppConfig.VERSION_CODE)
                    )), "", function);
                } else if (Objects.equals(apiKey, "webOpenH5InApp")) {
                    String url = web.optString("url", "");
                    if (url == null || url.isEmpty()) {
                        sendResult(false, null, "参数异常", function);
                    } else {
                        // The URL opens in a new WebActivity inside the app, and success is
                        // answered as soon as the start call returns.
                        WebActivity.Companion.start(activity, url, true);
                        sendResult(true, null, "打开成功", function);
                    }
                } else if (Objects.equals(apiKey, "webStartLoginPage")) {
                    // Both outcomes answer result true; only the message tells whether the login
                    // page was opened.
                    if (!LoginManager.INSTANCE.hasLogin()) {
                        activity.startPage(LoginManager.INSTANCE.getLoginActivity());
                        sendResult(true, null, "打开成功", function);
                    } else {
                        sendResult(true, null, "用户已登录", function);
                    }
                } else if (Objects.equals(apiKey, "webOpenH5OutApp")) {
                    String url = web.optString("url", "");
                    if (url == null || url.isEmpty()) {
                        sendResult(false, null, "参数异常", function);
                    } else {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            // When no app can handle the URL, the failure is sent and the return
                            // stops a second, successful answer.
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            sendResult(false, null, "打开失败", function);
                            return;
                        }
                        sendResult(true, null, "打开成功", function);
                    }
                } else if (Objects.equals(apiKey, "postSkipNote")) {
                    // Resets the recognition model to skip the current note, then confirms.
                    modelUtils.reset();
                    sendResult(true, null, "跳过成功", function);
                } else if (Objects.equals(apiKey, "getReceiveMode")) {
                    // "status" is always 1 here; "mode" is the recognizer's current type and
                    // "bluetooth" the address BleTool reports.
                    sendResult(true, new JSONObject(MapsKt.<String, Object>mapOf(
                            new Pair<>("status", 1),
                            new Pair<>("mode", recognizeManager.getCurrentType()),
                            new Pair<>("bluetooth", BleTool.INSTANCE.getConnectedAddress())
                    )), "", function);
                } else if (Objects.equals(apiKey, "postReceiveMode")) {
                    // optInt gives 0 when "mode" is absent, so a message without it still asks to
                    // switch to type 0.
                    int type = web.optInt("mode");
                    String needBluetoothState = web.optString("bluetooth");
                    recognizeManager.switchRecognizeType(type, needBluetoothState, new RecognizeManager.RecognizeTypeCallback() {
                        @Override
                        public void onSuccess() {
                            // On success the request is answered first, then the page is also told
                            // of the new input type through "onReceiveInputChanged".
                            sendResult(true, null, "切换成功", function);
                            nativeCallJSMethod("onReceiveInputChanged", new JSONObject(MapsKt.<String, Object>mapOf(new Pair<>("current", type))));
                        }

                        @Override
                        public void onFail(String message) {
                            sendResult(false, null, message, function);
                        }
                    });
                } else if (Objects.equals(apiKey, "postReceiveBluetoothEnd")) {//关闭蓝牙扫描模式
                    activity.stopBleScan();
                    sendResult(true, null, "", function);
                } else if (Objects.equals(apiKey, "webGetBleConnected")) {
                    JSONObject jsonObject = new JSONObject();
                    // Reports the stored connection flag from preferences, not a live query of the
                    // adapter; it is false when never written.
                    jsonObject.put("connected", PreferenceUtils.UserPrefs.getInstance().getBoolean("BLUETOOTH_CONNECT_STATE", false));
                    sendResult(true, jsonObject, "获取蓝牙状态成功", function);
                } else if (Objects.equals(apiKey, "webShowBluetoothList")) {

                } else if (Objects.equals(apiKey, "getBluetoothPermission")) {
                    // The activity's permission status is passed through unchanged as "status".
                    int permission = activity.getBlePermission();
                    sendResult(true, new JSONObject(MapsKt.<String, Object>mapOf(
                            new Pair<>("status", permission)
                    )), "", function);


                } else if (Objects.equals(apiKey, "postGoSetting")) {
                    // 跳转系统得位置设置下
                    XXPermissions.startPermissionActivity(activity, Manifest.permission.ACCESS_FINE_LOCATION);
                } else if (Objects.equals(apiKey, "postGoBleSetting")) {
                    // 获取蓝牙适配器
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

                    // 检查蓝牙是否开启
                    final boolean hasEnable = adapter != null && adapter.isEnabled();
                    // 蓝牙已开启时跳转位置设置，否则跳转蓝牙设置
                    Intent intent = new Intent(hasEnable ? Settings.ACTION_LOCATION_SOURCE_SETTINGS : Settings.ACTION_BLUETOOTH_SETTINGS);
                    // Without an activity that handles the settings intent, startActivity would
                    // throw ActivityNotFoundException, so the request returns with no answer.
                    if (intent.resolveActivity(activity.getPackageManager()) == null) {
                        return;
                    }
                    activity.startActivity(intent);
                } else if (Objects.equals(apiKey, "postReceiveBluetoothStart")) { //开启蓝牙扫描模式
                    System.out.print("here1");
                    activity.startBle();
                } else if (Objects.equals(apiKey, "callbackBluetoothGroup")) {
                } else if (Objects.equals(apiKey, "webDownloadUrl")) {
                    // Downloads the URL into the local cache file unless CacheFileUtil already
                    // reports it cached.
                    String url = web.optString("url", "");
                    if ((url == null || url.isEmpty())) {
                        sendResult(false, null, "参数异常", function);
                    } else {
                        // A cached URL is answered right away and no download starts.
                        if (CacheFileUtil.INSTANCE.isCacheLocalDataSuccess(url)) {
                            sendResult(true, null, "本地已有缓存", function);
                            return;
                        }
                        EasyHttp.download(activity)
                                .method(HttpMethod.GET)
                                .file(CacheFileUtil.INSTANCE.getLocalCacheFile(url))
                                .url(url)
                                .listener(new OnDownloadListener() {
                                    @Override
                                    public void onProgress(@NotNull File file, int progress) {
                                        Log.d("dqq1", "progress:" + progress + " updateUrl:" + url);
                                    }

                                    @Override
                                    public void onComplete(@NotNull File file) {
                                        sendResult(true, null, "下载成功", function);
                                    }

                                    @Override
                                    public void onStart(@Nullable File file) {
                                        Log.d("dqq1", "开始下载:" + url);
                                    }

                                    @Override
                                    public void onError(@NotNull File file, @NotNull Exception e) {
                                        // The file is deleted on error, so no partial download
                                        // stays at the cache path.
                                        file.delete();
                                        sendResult(false, null, "下载失败", function);
                                    }

                                    @Override
                                    public void onEnd(@NotNull File file) {

                                    }
                                }).start();
                    }
                } else {
                    // Every key not matched above, including a missing one, gets this failure.
                    sendResult(false, null, "方法未实现", function);
                }
            } catch (JSONException e) {
                // A body that is not valid JSON surfaces as an unchecked exception from the
                // handler, and the page gets no answer.
                throw new RuntimeException(e);
            }
        });
    }

    private void startRecording(String gtData, ResponseCallback function) {
        // The explanation dialog only appears when the permission is still missing, but the
        // request below is made either way.
        if (!XXPermissions.isGranted(activity, Manifest.permission.RECORD_AUDIO)) {
            new PermissionDialogBuilder.Builder(activity).message("录音权限使用说明 \n用于收音，让应用识别是否弹奏正确").cancelable(false).show();
        }
        XXPermissions.with(activity).permission(Manifest.permission.RECORD_AUDIO).request(new PermissionRequestCallback() {
            @Override
            public void onPermissionResult(@NotNull List<String> permissions, boolean success) {
                // The ground truth is loaded before recognition starts, so the model has its
                // reference data from the first result.
                if (success) {
                    modelUtils.loadJson(gtData);
                    recognizeManager.startRecognize();
                }
                // The page is answered on both grant and denial, with the success flag as the
                // result.
                sendResult(success, null, success ? "录音开启成功" : "录音权限获取失败", function);
            }
        });

    }

    /**
     * Builds {"result":…,"data":…,"message":…}, leaving out "data" when it is null. For example,
     * sendResult(true, null, "x", f) sends {"result":true,"message":"x"}.
     */
    private void sendResult(boolean isSuccess, @Nullable JSONObject data, String message, ResponseCallback function) {
        try {
            JSONObject json = new JSONObject();
            json.put("result", isSuccess);
            if (data != null) {
                json.put("data", data);
            }
            json.put("message", message);
            Timber.d("web send result:" + isSuccess + " message:" + message);
            // Delivery is posted to the UI thread, so callers on any thread can use this; a null
            // callback just drops the answer.
            activity.runOnUiThread(() -> {
                if (function != null) {
                    function.onResponse(json.toString());
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static and not posted to the UI thread, so callers must be on the UI thread already.
     */
    private static void replyWithData(JSONObject data, ResponseCallback function) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("data", data);
        if (function != null) {
            function.onResponse(json.toString());
        }
    }

    private void getNotchParams(ResponseCallback function) {
        // Cutout insets exist only from Android P (API 28); older versions answer with a failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decorView = activity.getWindow().getDecorView();
            // The read is posted to the decor view, so it runs on the UI thread;
            // getRootWindowInsets returns null while the view is not attached, which leads to the
            // failure answer below.
            decorView.post(() -> {
                try {
                    WindowInsets windowInsets = decorView.getRootWindowInsets();
                    if (windowInsets != null) {
                        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                        List<Rect> rects = displayCutout == null ? null : displayCutout.getBoundingRects();
                        // No cutout and a cutout with no rectangles both count as "not a notch
                        // screen".
                        if (rects == null || rects.isEmpty()) {
                            sendResult(false, null, "不是刘海屏", function);
                        } else {
                            JSONObject data = new JSONObject();
                            // A Rect is no JSON value: each goes as its four edges.
                            JSONArray edges = new JSONArray();
                            for (Rect rect : rects) {
                                // For example, one cutout Rect(400,0,680,80) gives
                                // "rect":[{"left":400,"top":0,"right":680,"bottom":80}].
                                edges.put(new JSONObject().put("left", rect.left).put("top", rect.top)
                                        .put("right", rect.right).put("bottom", rect.bottom));
                            }
                            data.put("rect", edges);
                            sendResult(true, data, "刘海屏区域获取成功", function);
                        }
                    } else {
                        sendResult(false, null, "刘海屏区域获取失败", function);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            });
        } else {
            sendResult(false, null, "获取不到刘海屏区域", function);
        }
    }

    private void pay(String purchaseId, ResponseCallback function) {
        // The listener is made once, so it answers the request of the latest call.
        payFunction = function;
        // The first call builds PayUtil and hands it the purchase id during init. Later calls
        // start the purchase directly when the service is connected, and otherwise reconnect with
        // that id.
        if (payUtil == null) {
            payUtil = new PayUtil();
            payUtil.init(activity, purchaseId, new PayUtil.OnPayListener() {
                @Override
                public void onPaySuccess(String subscribeId) {
                    // Success returns the subscription id given by PayUtil as "subscribeId".
                    sendResult(true, new JSONObject(MapsKt.<String, Object>mapOf(
                            new Pair<>("subscribeId", subscribeId)
                    )), "支付成功", payFunction);
                }

                @Override
                public void onPayFailure(String message) {
                    // Both failure callbacks send the same message and do not forward their own
                    // message argument.
                    sendResult(false, null, "资费获取失败", payFunction);
                }

                @Override
                public void onQueryProductDetailsFailure(String message) {
                    sendResult(false, null, "资费获取失败", payFunction);
                }
            });
        } else if (payUtil.isServiceConnected()) {
            payUtil.startSubPurchase(purchaseId);
        } else {
            payUtil.connectService(purchaseId);
        }
    }

    public WebActivity getActivity() {
        return activity;
    }

    public ModelUtils getModelUtils() {
        return modelUtils;
    }

    /**
     * 调用 web 端方法，附带消息
     */
    public void nativeCallJSMethodBgmEnd(@NotNull String methodName, @Nullable String message) throws JSONException {
        // Sends {"apiKey":methodName,"message":message} and leaves out "message" when it is null.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("apiKey", methodName);
        if (message != null) {
            jsonObject.put("message", message);
        }
        // Whatever the page sends back is logged and shown as a toast.
        webView.callHandler("messageFromNative", jsonObject.toString(),
                nativeMessage -> {
                    Timber.i(nativeMessage);
                    // Unlike nativeCallJSMethod, this method lets a JSONException reach the
                    // caller.
                    Toaster.show(nativeMessage);
                });
    }

    /**
     * 调用 web 端方法，附带数据
     */
    public void nativeCallJSMethod(@NotNull String methodName, @Nullable JSONObject data) {
        // Wraps a JSONException in an unchecked exception, so callers need no try block.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("apiKey", methodName);
            if (data != null) {
                // The data object is nested under "data" next to "apiKey", the same wrapping the
                // page uses when it calls native code.
                jsonObject.put("data", data);
            }
            // Must be called on the UI thread, as it calls into the web view; the constructor's
            // pitch callback posts there before calling this.
            webView.callHandler("messageFromNative", jsonObject.toString(),
                    jsMessage -> {
                        Timber.i(jsMessage);
                        Toaster.show(jsMessage);
                    });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
