package app.cache;

import com.hjq.http.EasyHttp;
import app.config.AppConfig;
import app.utils.PreferenceUtils;
import com.draveria.android.cache.ActivityStack;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.listener.HttpCallback;

import com.draveria.android.http.api.GetUserInfoApi;
import com.draveria.android.http.model.HttpData;
import com.draveria.android.model.UserDataModel;
import com.draveria.android.ui.activity.MainActivity;
import com.draveria.android.ui.activity.PhoneLoginActivity;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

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
        MainActivity activity = ActivityStack.Companion.getInstance().getMainActivity();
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
    public final java.lang.Class<? extends com.draveria.android.app.AppActivity> getLoginActivity() {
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
                && PreferenceUtils.Companion.getInstance().getInt("user_member_flag_" + getUid(), -1) > 0;
    }
    
    public final void loginOut() {
        mILoginCallBacks.clear();
        saveHead("");
        saveName("");
        saveMemberFlag(-1);
        PreferenceUtils.Companion.getInstance().putString("user_token", "");
        PreferenceUtils.Companion.getInstance().putString("login_phone", "");
        PreferenceUtils.Companion.getInstance().putString("login_email", "");
        saveUid(-1);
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
    
    public static abstract interface ILoginCallBack {
        
        public abstract void onLoginSuccess();
    }
}
