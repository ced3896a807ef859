package app.cache;

import com.hjq.http.EasyHttp;
import app.utils.PreferenceUtils;
import app.utils.ContextCheckKt;
import common.util.StrUtils;
import com.draveria.android.cache.ActivityStack;

import com.hjq.http.listener.HttpCallback;

import kotlin.Metadata;

import android.util.Log;

import com.igexin.sdk.PushManager;
import com.draveria.android.http.api.UploadPushIdApi;
import com.draveria.android.http.api.UploadStateApi;
import com.draveria.android.ui.activity.MainActivity;
import com.draveria.android.http.model.HttpData;

import java.util.LinkedHashMap;
import java.util.Map;

@Metadata(d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0007\u001a\u00020\u0004J\u0006\u0010\b\u001a\u00020\u0004J\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fJ\u0006\u0010\r\u001a\u00020\nJ\u0006\u0010\u000e\u001a\u00020\nJ\u000e\u0010\u000f\u001a\u00020\n2\u0006\u0010\u0010\u001a\u00020\u0004J\u0006\u0010\u0011\u001a\u00020\nJ\u0010\u0010\u0011\u001a\u00020\n2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0004J&\u0010\u0013\u001a\u00020\n2\u0006\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00172\u000e\u0010\u0018\u001a\n\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0019R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a"}, d2 = {"Lcom/draveria/android/manager/GTPushManager;", "", "()V", "TAG", "", "mUploadSuccess", "", "getPushId", "getPushState", "init", "", "app", "Landroid/app/Application;", "login", "logout", "putPushState", "state", "uploadPushId", "cId", "uploadPushStatus", "lifecycleOwner", "Landroidx/lifecycle/LifecycleOwner;", "status", "", "callback", "Lcom/hjq/http/listener/HttpCallback;", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class GTPushManager {
    @org.jetbrains.annotations.NotNull()
    public static final app.cache.GTPushManager INSTANCE = new GTPushManager();
    @org.jetbrains.annotations.NotNull()
    private static final java.lang.String TAG = "GTPushManager";
    private static boolean mUploadSuccess = false;
    
    private GTPushManager() {
        super();
    }
    
    public final void uploadPushId(@org.jetbrains.annotations.Nullable()
    java.lang.String cId) {
        if (cId == null || cId.length() == 0) {
            Log.i(TAG, "uploadPushId cid null");
            return;
        }
        MainActivity activity = ActivityStack.Companion.getInstance().getMainActivity();
        if (!ContextCheckKt.checkContext(activity)) {
            Log.i(TAG, "uploadPushId mainActivity \u9500\u6bc1");
            return;
        }
        if (mUploadSuccess) {
            Log.i(TAG, "uploadPushId \u5df2\u4e0a\u4f20\u6210\u529f\u8fc7  \u672c\u6b21\u4e0d\u5904\u7406");
            return;
        }
        LinkedHashMap map = StrUtils.newMap("clientId", cId);
        EasyHttp.post(activity).api(new UploadPushIdApi()).json(map).request(new HttpCallback<HttpData<String>>(null) {
            @Override
            public void onFail(@org.jetbrains.annotations.Nullable() Exception e) {
                super.onFail(e);
                Log.i(TAG, "uploadPushId failed " + (e == null ? null : e.getMessage()));
            }
            
            @Override
            public void onSucceed(@org.jetbrains.annotations.NotNull() HttpData<String> data) {
                Log.i(TAG, "uploadPushId success " + cId);
                mUploadSuccess = data.isSuccess();
            }
        });
    }
    
    public final void putPushState(@org.jetbrains.annotations.NotNull()
    java.lang.String state) {
        PreferenceUtils.Companion.getInstance().putString("dqq_new_key_push_state", state);
    }
    
    public final void uploadStoredPushId() {
        String pushId = getPushId();
        if (pushId.length() == 0) {
            return;
        }
        uploadPushId(pushId);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPushState() {
        String state = PreferenceUtils.Companion.getInstance().getString("dqq_new_key_push_state", "");
        return state != null ? state : "";
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPushId() {
        String pushId = PreferenceUtils.Companion.getInstance().getString("key_push_cid", "");
        return pushId != null ? pushId : "";
    }
    
    // Allows the stored push id to be uploaded again for the new session.
    public final void login() {
        mUploadSuccess = false;
        uploadStoredPushId();
    }
    
    public final void init(@org.jetbrains.annotations.NotNull()
    android.app.Application app) {
        PushManager.getInstance().preInit(app);
        PushManager.getInstance().initialize(app);
    }
    
    public final void logout() {
        mUploadSuccess = false;
        uploadStoredPushId();
    }
    
    public final void uploadPushStatus(@org.jetbrains.annotations.NotNull()
    androidx.lifecycle.LifecycleOwner lifecycleOwner, int status, @org.jetbrains.annotations.Nullable()
    com.hjq.http.listener.HttpCallback<java.lang.Boolean> callback) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("status", String.valueOf(status));
        EasyHttp.post(lifecycleOwner).api(new UploadStateApi()).json(map).request(new HttpCallback<HttpData<String>>(null) {
            @Override
            public void onFail(@org.jetbrains.annotations.Nullable() Exception e) {
                super.onFail(e);
                if (callback != null) {
                    callback.onFail(new Exception("\u8bf7\u6c42\u5931\u8d25"));
                }
            }
            
            @Override
            public void onSucceed(@org.jetbrains.annotations.NotNull() HttpData<String> data) {
                if (data.isSuccess()) {
                    GTPushManager.INSTANCE.putPushState(String.valueOf(status));
                    if (callback != null) {
                        callback.onSucceed(Boolean.TRUE);
                    }
                } else {
                    if (callback != null) {
                        callback.onFail(new Exception("\u8bf7\u6c42\u5931\u8d25"));
                    }
                }
            }
        });
    }
}
