package com.draveria.android.ui.activity;

import app.config.AppConfig;
import app.ui.album.PrivacyDialog;
import app.utils.PreferenceUtils;

import kotlin.Metadata;

import android.app.Application;
import android.content.Intent;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.zalsavo.miaoyinyue.R;
import com.draveria.android.app.AppApplication;

@Metadata(d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\b\u0010\u0007\u001a\u00020\bH\u0014J\b\u0010\t\u001a\u00020\bH\u0014J\b\u0010\n\u001a\u00020\bH\u0014J\b\u0010\u000b\u001a\u00020\bH\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/draveria/android/ui/activity/SplashActivity;", "Lcom/draveria/android/app/AppActivity;", "()V", "privacyDialog", "Lcom/draveria/android/ui/dialog/PrivacyDialog;", "getLayoutId", "", "initActivity", "", "initData", "initView", "onBackPressed", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class SplashActivity extends com.draveria.android.app.AppActivity {
    @org.jetbrains.annotations.Nullable()
    private app.ui.album.PrivacyDialog privacyDialog;
    
    public SplashActivity() {
        super();
    }
    
    @java.lang.Override()
    public int getLayoutId() {
        return R.layout.splash_activity;
    }
    
    @java.lang.Override()
    public void initActivity() {
        // 非任务栈根部时从桌面图标再次启动，直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null && intent.hasCategory("android.intent.category.LAUNCHER")
                    && "android.intent.action.MAIN".equals(intent.getAction())) {
                finish();
                return;
            }
        }
        super.initActivity();
    }
    
    @java.lang.Override()
    public void initView() {
        ImageFilterView imageView = findViewById(R.id.imageFilterView);
        if (imageView != null) {
            imageView.setImageResource(AppConfig.Companion.isEnglish() ? R.mipmap.bg_splash_en : R.mipmap.bg_flash_cn);
        }
        if (!PreferenceUtils.Companion.getInstance().getBoolean("first_open", false)) {
            privacyDialog = new PrivacyDialog(this);
            if (privacyDialog != null) {
                privacyDialog.show();
            }
            if (privacyDialog != null) {
                privacyDialog.setYesClickListener(new PrivacyDialog.YesListener() {
                    @Override
                    public void onYesClick() {
                        PreferenceUtils.Companion.getInstance().putBoolean("first_open", true);
                        Application application = SplashActivity.this.getApplication();
                        AppApplication.Companion.initSdk(application);
                        MainActivity.Companion.start$default(MainActivity.Companion, SplashActivity.this, false, 2, null);
                        SplashActivity.this.postDelayed(() -> SplashActivity.this.finish(), 350L);
                    }
                });
            }
        } else {
            postDelayed(() -> {
                MainActivity.Companion.start$default(MainActivity.Companion, this, false, 2, null);
                postDelayed(() -> finish(), 350L);
            }, 1500L);
        }
    }
    
    @java.lang.Override()
    public void initData() {
    }
    
    @java.lang.Override()
    public void onBackPressed() {
    }
}
