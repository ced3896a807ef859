package com.draveria.android.app;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.toast.Toaster;
import com.hjq.permissions.XXPermissions;
import app.config.AppConfig;
import com.app.core.config.AppToastStyle;
import com.app.core.config.AppToastInterceptor;
import com.app.core.config.AppTitleBarStyle;
import com.app.core.config.LogAdapter;
import com.app.core.config.SdkInitializer;
import app.cache.LoginManager;
import app.cache.GTPushManager;
import com.draveria.android.cache.ActivityStack;
import app.image.glide.ImageLoader;
import app.utils.WXApiHelper;
import app.utils.PreferenceUtils;
import app.utils.DeviceUtils;
import com.app.track.TrackSdk;

import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalsavo.miaoyinyue.R;
import com.hjq.bar.TitleBar;
import com.draveria.android.http.model.RequestHandler;
import com.draveria.android.http.model.RequestServer;
import com.draveria.android.other.MaterialHeader;
import com.draveria.android.other.SmartBallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.VideoConfig;
import com.tencent.mmkv.MMKV;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class AppApplication extends Application {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    private static AppApplication application = null;
    private static boolean isInitSdk = false;

    @Nullable
    public static AppApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        XXPermissions.setCheckMode(false);
        MMKV.initialize(application);
        ActivityStack.Companion.getInstance().init(this);
        // The remaining SDKs are only set up once the first_open flag has been stored
        if (PreferenceUtils.INSTANCE.getMMKV().getBoolean("first_open", false)) {
            Companion.initSdk(this);
        }
        VideoConfig.INSTANCE.setEnglish(AppConfig.INSTANCE.isEnglish());
        BridgeWebView.DEBUG = AppConfig.INSTANCE.isDebug();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (!isInitSdk) {
            return;
        }
        ImageLoader.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (!isInitSdk) {
            return;
        }
        ImageLoader.get(this).onTrimMemory(level);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Nullable
        public final AppApplication getApplication() {
            return AppApplication.application;
        }

        public final void setApplication(@Nullable AppApplication appApplication) {
            AppApplication.application = appApplication;
        }

        public final boolean isInitSdk() {
            return AppApplication.isInitSdk;
        }

        public final void setInitSdk(boolean initialized) {
            AppApplication.isInitSdk = initialized;
        }

        public final void initSdk(@NotNull final Application application) {
            TitleBar.setDefaultStyle(new AppTitleBarStyle());
            if (AppConfig.INSTANCE.isDebug()) {
                Debuger.enable();
            }
            SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
            SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
            SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> initRefreshLayout(context, layout));
            Toaster.init(application, new AppToastStyle());
            Toaster.setDebugMode(AppConfig.INSTANCE.isDebug());
            Toaster.setInterceptor(new AppToastInterceptor());
            SdkInitializer.INSTANCE.init(application);
            TrackSdk.INSTANCE.init(application, AppConfig.INSTANCE.isLogEnabled());
            OkHttpClient okhttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
            EasyConfig.with(okhttpClient)
                    .setLogEnabled(AppConfig.INSTANCE.isLogEnabled())
                    .setServer(new RequestServer())
                    .setHandler(new RequestHandler(application))
                    .setRetryCount(0)
                    .setInterceptor((api, params, headers) -> {
                        headers.put("Jwt-Token", PreferenceUtils.INSTANCE.getMMKV().getString("user_token"));
                        headers.put("userId", String.valueOf(LoginManager.INSTANCE.getUid()));
                        headers.put("device", "android");
                        headers.put("version", AppConfig.INSTANCE.getVersionName());
                        headers.put("versionCode", String.valueOf(AppConfig.INSTANCE.getVersionCode()));
                        headers.put("deviceId", DeviceUtils.INSTANCE.getNewDeviceId(application));
                        headers.put("clientType", "android");
                        headers.put("clientId", GTPushManager.INSTANCE.getPushId());
                        headers.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
                        try {
                            headers.put("language", AppConfig.INSTANCE.getLanguage());
                            headers.put("timeZone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    })
                    .into();
            GsonFactory.setJsonCallback((typeToken, json, jsonToken) -> onTypeException(typeToken, json, jsonToken));
            if (AppConfig.INSTANCE.isLogEnabled()) {
                Timber.plant(new LogAdapter());
            }
            WXApiHelper.register(application);
            GTPushManager.INSTANCE.init(application);
            isInitSdk = true;
        }

        private static final RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
            return new MaterialHeader(context, null).setPrimaryColor(ContextCompat.getColor(context, R.color.common_accent_color));
        }

        private static final RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
            return new SmartBallPulseFooter(context, null);
        }

        private static final void initRefreshLayout(Context context, RefreshLayout refreshLayout) {
            refreshLayout.setEnableHeaderTranslationContent(true).setEnableFooterTranslationContent(true)
                    .setEnableFooterFollowWhenNoMoreData(true).setEnableLoadMoreWhenContentNotFull(false)
                    .setEnableOverScrollDrag(false);
        }

        private static final void onTypeException(TypeToken<?> typeToken, String json, JsonToken jsonToken) {
            Log.d("dqq1", "\u7c7b\u578b\u89e3\u6790\u5f02\u5e38\uff1a" + typeToken + "#" + json + "\uff0c\u540e\u53f0\u8fd4\u56de\u7684\u7c7b\u578b\u4e3a\uff1a" + jsonToken);
        }
    }
}
