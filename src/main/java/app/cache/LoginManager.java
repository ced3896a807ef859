package app.cache;

import com.hjq.http.EasyHttp;
import app.config.AppConfig;
import app.utils.PreferenceUtils;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.listener.HttpCallback;

import kotlin.Metadata;

import com.draveria.android.http.api.GetUserInfoApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.UserDataModel;
import com.draveria.android.ui.activity.MainActivity;
import com.draveria.android.ui.activity.PhoneLoginActivity;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

@Metadata(d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0015\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001)B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0005J\u0006\u0010\t\u001a\u00020\nJ\b\u0010\u000b\u001a\u0004\u0018\u00010\fJ\u000e\u0010\r\u001a\n\u0012\u0006\b\u0001\u0012\u00020\u000f0\u000eJ\b\u0010\u0010\u001a\u0004\u0018\u00010\fJ\b\u0010\u0011\u001a\u0004\u0018\u00010\fJ\b\u0010\u0012\u001a\u0004\u0018\u00010\fJ\u0006\u0010\u0013\u001a\u00020\nJ\u0006\u0010\u0014\u001a\u00020\u0015J\u0006\u0010\u0016\u001a\u00020\u0015J\u0006\u0010\u0017\u001a\u00020\u0007J\u0006\u0010\u0018\u001a\u00020\u0007J\u000e\u0010\u0019\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0005J\u000e\u0010\u001a\u001a\u00020\u00072\u0006\u0010\u001b\u001a\u00020\nJ\u0010\u0010\u001c\u001a\u00020\u00072\b\u0010\u001d\u001a\u0004\u0018\u00010\fJ\u000e\u0010\u001e\u001a\u00020\u00072\u0006\u0010\u001f\u001a\u00020\fJ\u000e\u0010 \u001a\u00020\u00072\u0006\u0010!\u001a\u00020\fJ\u000e\u0010\"\u001a\u00020\u00072\u0006\u0010#\u001a\u00020\nJ\u0010\u0010$\u001a\u00020\u00072\b\u0010%\u001a\u0004\u0018\u00010\fJ\u000e\u0010&\u001a\u00020\u00072\u0006\u0010'\u001a\u00020\nJ\b\u0010(\u001a\u00020\u0007H\u0007R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006*"}, d2 = {"Lcom/draveria/android/manager/LoginManager;", "", "()V", "mILoginCallBacks", "Ljava/util/concurrent/ConcurrentLinkedQueue;", "Lcom/draveria/android/manager/LoginManager$ILoginCallBack;", "addLoginCallBack", "", "callback", "getAge", "", "getHead", "", "getLoginActivity", "Ljava/lang/Class;", "Lcom/draveria/android/app/AppActivity;", "getLoginEmail", "getLoginPhone", "getName", "getUid", "hasLogin", "", "isVipUser", "loginOut", "notifyLoginCallBack", "removeLoginCallBack", "saveAge", "age", "saveHead", "url", "saveLoginEmail", "email", "saveLoginPhone", "phone", "saveMemberFlag", "memberFlag", "saveName", "name", "saveUid", "uId", "updateUserInfo", "ILoginCallBack", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class LoginManager {
    @org.jetbrains.annotations.NotNull()
    public static final app.cache.LoginManager INSTANCE = new LoginManager();
    @org.jetbrains.annotations.NotNull()
    private static final java.util.concurrent.ConcurrentLinkedQueue<app.cache.LoginManager.ILoginCallBack> mILoginCallBacks = new ConcurrentLinkedQueue<>();
    
    private LoginManager() {
        super();
    }
    
    @kotlin.jvm.JvmStatic()
    public static final void updateUserInfo() {
        if (!INSTANCE.hasLogin()) {
            return;
        }
        MainActivity activity = ActivityStackManager.Companion.getInstance().getMainActivity();
        if (!(activity instanceof LifecycleOwner)) {
            return;
        }
        EasyHttp.post(activity).api(new GetUserInfoApi()).request(new HttpCallback<HttpData<UserDataModel>>(null) {
            @Override
            public void onSucceed(@org.jetbrains.annotations.NotNull() HttpData<UserDataModel> data) {
                UserDataModel model = data.getData();
                if (model != null) {
                    LoginManager manager = LoginManager.INSTANCE;
                    manager.saveName(model.getUserName());
                    manager.saveHead(model.getHeadIcon());
                    manager.saveAge(model.getAge());
                    manager.saveMemberFlag(model.getMemberFlag());
                    String phoneNumber = model.getPhoneNumber();
                    if (phoneNumber != null && phoneNumber.length() > 0) {
                        manager.saveLoginPhone(phoneNumber);
                    }
                }
            }
        });
    }
    
    public final void saveName(@org.jetbrains.annotations.Nullable()
    java.lang.String name) {
        if (hasLogin()) {
            PreferenceUtils.Companion.getInstance().putString("user_name_" + getUid(), name);
        }
    }
    
    public final void saveUid(int uId) {
        PreferenceUtils.Companion.getInstance().putInt("user_id", uId);
    }
    
    public final boolean hasLogin() {
        String token = PreferenceUtils.Companion.getInstance().getString("user_token");
        return token != null && token.length() > 0;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getName() {
        if (hasLogin()) {
            return PreferenceUtils.Companion.getInstance().getString("user_name_" + getUid());
        }
        return null;
    }
    
    public final int getUid() {
        return PreferenceUtils.Companion.getInstance().getInt("user_id", 0);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getHead() {
        if (hasLogin()) {
            return PreferenceUtils.Companion.getInstance().getString("user_head_" + getUid());
        }
        return null;
    }
    
    public final void addLoginCallBack(@org.jetbrains.annotations.NotNull()
    app.cache.LoginManager.ILoginCallBack callback) {
        mILoginCallBacks.add(callback);
    }
    
    public final int getAge() {
        if (hasLogin()) {
            return PreferenceUtils.Companion.getInstance().getInt("user_age_" + getUid(), -1);
        }
        return -1;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLoginPhone() {
        return PreferenceUtils.Companion.getInstance().getString("login_phone");
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.Class<? extends app.base.AppActivity> getLoginActivity() {
        AppConfig.INSTANCE.getChannel();
        return PhoneLoginActivity.class;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLoginEmail() {
        return PreferenceUtils.Companion.getInstance().getString("login_email");
    }
    
    public final void saveMemberFlag(int memberFlag) {
        if (hasLogin()) {
            PreferenceUtils.Companion.getInstance().putInt("user_member_flag_" + getUid(), memberFlag);
        }
    }
    
    public final void saveLoginEmail(@org.jetbrains.annotations.NotNull()
    java.lang.String email) {
        PreferenceUtils.Companion.getInstance().putString("login_email", email);
    }
    
    public final void saveLoginPhone(@org.jetbrains.annotations.NotNull()
    java.lang.String phone) {
        PreferenceUtils.Companion.getInstance().putString("login_phone", phone);
    }
    
    public final void notifyLoginCallBack() {
        Iterator<ILoginCallBack> iterator = mILoginCallBacks.iterator();
        while (iterator.hasNext()) {
            iterator.next().onLoginSuccess();
        }
        updateUserInfo();
        GTPushManager.INSTANCE.login();
    }
    
    public final boolean isVipUser() {
        return hasLogin()
                && PreferenceUtils.Companion.getInstance().getInt("user_member_flag_" + getUid(), -1) != 0;
    }
    
    public final void loginOut() {
        mILoginCallBacks.clear();
        PreferenceUtils.Companion.getInstance().putString("user_token", "");
        PreferenceUtils.Companion.getInstance().putString("login_phone", "");
        PreferenceUtils.Companion.getInstance().putString("login_email", "");
        saveHead("");
        saveName("");
        saveUid(-1);
        saveMemberFlag(-1);
        GTPushManager.INSTANCE.logout();
    }
    
    public final void saveHead(@org.jetbrains.annotations.Nullable()
    java.lang.String url) {
        if (hasLogin()) {
            PreferenceUtils.Companion.getInstance().putString("user_head_" + getUid(), url);
        }
    }
    
    public final void removeLoginCallBack(@org.jetbrains.annotations.NotNull()
    app.cache.LoginManager.ILoginCallBack callback) {
        mILoginCallBacks.remove(callback);
    }
    
    public final void saveAge(int age) {
        if (hasLogin()) {
            PreferenceUtils.Companion.getInstance().putInt("user_age_" + getUid(), age);
        }
    }
    
    @kotlin.Metadata(d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"}, d2 = {"Lcom/draveria/android/manager/LoginManager$ILoginCallBack;", "", "onLoginSuccess", "", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static abstract interface ILoginCallBack {
        
        public abstract void onLoginSuccess();
    }
}
