/*
 * Lists account and app settings and routes each row's tap through one onClick. The rows' values
 * are filled not in initView but in refresh, which onResume runs, so changes made on the profile
 * or phone screens show on return. refresh reads name, age, avatar, phone and login state from
 * LoginManager, and the cache size from CacheDataManager. Profile and phone rows go through
 * checkLogin, which sends a logged-out user to the login screen instead. About, privacy, clear
 * cache and logout need no check.
 */
package com.draveria.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draveria.android.app.AppActivity;
import com.zalsavo.miaoyinyue.R;

import org.jetbrains.annotations.NotNull;

import app.cache.CacheDataManager;
import app.cache.LoginManager;
import app.config.AppConfig;
import app.image.glide.ImageLoader;
import app.ui.binding.SettingsBinding;

/**
 * Settings, reached from the profile: profile (nickname, age, avatar → EditProfileActivity in edit
 * mode), bind phone, about, privacy policy and terms, clear cache, version, and log out (shown
 * only when logged in). Gender, piano level, member, feedback and delete account have no screen
 * yet and are left as they are.
 */
public final class SettingsActivity extends AppActivity {

    public static final Companion Companion = new Companion();

    private SettingsBinding binding;
    /**
     * Looked up by id rather than through the binding; onClick compares against this reference.
     */
    private View clearCacheLayout;
    private TextView cacheSizeText;

    public static final class Companion {
        private Companion() {
        }

        public final void start(@NotNull Context context) {
            Intent intent = new Intent(context, SettingsActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        ViewGroup content = findViewById(android.R.id.content);
        binding = SettingsBinding.bind(content.getChildAt(0));
        // Not part of SettingsBinding: the clear-cache row added to activity_settings.
        clearCacheLayout = findViewById(R.id.cl_clear_cache);
        cacheSizeText = findViewById(R.id.tv_cache_size);

        binding.titleText.setText("设置");
        binding.saveText.setVisibility(View.GONE);
        binding.logoutText.setText("退出登录");
        // The version is set once, since it cannot change while the screen is open.
        binding.versionInfoText.setText(AppConfig.INSTANCE.getVersionName());

        // Each row is registered together with its inner text or image, so a tap anywhere on the
        // row lands in the same onClick branch.
        setOnClickListener(binding.backButton, binding.nicknameLayout, binding.nicknameText,
                binding.ageLayout, binding.ageText, binding.avatarLayout, binding.avatarPreview,
                binding.phoneLayout, binding.phoneStatusText, binding.bindPhoneText,
                binding.aboutLayout, binding.privacyLayout, binding.termsLayout,
                binding.logoutText, clearCacheLayout);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile or the phone may have changed on the screens opened from here.
        refresh();
    }

    private void refresh() {
        LoginManager loginManager = LoginManager.INSTANCE;
        boolean login = loginManager.hasLogin();

        String name = loginManager.getName();
        // An empty name, and an age of 0 or below, show as blank text.
        binding.nicknameText.setText(TextUtils.isEmpty(name) ? "" : name);
        int age = loginManager.getAge();
        binding.ageText.setText(age > 0 ? String.valueOf(age) : "");
        String head = loginManager.getHead();
        // Without a head url the preview is cleared, so an avatar from an earlier login does not
        // linger.
        if (!TextUtils.isEmpty(head)) {
            ImageLoader.with(this).load(head).into(binding.avatarPreview);
        } else {
            binding.avatarPreview.setImageDrawable(null);
        }

        String phone = loginManager.getLoginPhone();
        boolean hasPhone = !TextUtils.isEmpty(phone);
        // The number itself serves as the status text, and the action text switches between
        // changing and binding.
        binding.phoneStatusText.setText(hasPhone ? phone : "未绑定");
        binding.bindPhoneText.setText(hasPhone ? "更换手机号" : "绑定手机号");

        // Rechecked on each resume, so logout appears only while logged in.
        binding.logoutText.setVisibility(login ? View.VISIBLE : View.GONE);
        cacheSizeText.setText(getCacheSize());
    }

    /** getTotalCacheSize throws when external storage is mounted but has no cache dir. */
    private String getCacheSize() {
        try {
            return CacheDataManager.INSTANCE.getTotalCacheSize(this);
        } catch (RuntimeException e) {
            return "0K";
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.backButton) {
            finish();
        } else if (view == binding.nicknameLayout || view == binding.nicknameText
                || view == binding.ageLayout || view == binding.ageText
                || view == binding.avatarLayout || view == binding.avatarPreview) {
            if (checkLogin()) {
                // Passing true opens the profile screen in edit mode, unlike the false passed for
                // a new user after login.
                EditProfileActivity.launcher.start(this, true);
            }
        } else if (view == binding.phoneLayout || view == binding.phoneStatusText || view == binding.bindPhoneText) {
            if (checkLogin()) {
                PhoneBindingActivity.Companion.start(this);
            }
        } else if (view == binding.aboutLayout) {
            AboutActivity.Companion.start(this);
        } else if (view == binding.privacyLayout || view == binding.termsLayout) {
            PrivacyAndTermsActivity.Companion.start(this);
        } else if (view == clearCacheLayout) {
            CacheDataManager.INSTANCE.clearAllCache(this);
            // The size is recomputed right after clearing, so the row shows what is left.
            cacheSizeText.setText(getCacheSize());
            toast("缓存已清除");
        } else if (view == binding.logoutText) {
            // Clears the session, then the screen closes.
            LoginManager.INSTANCE.loginOut();
            toast("已退出登录");
            finish();
        }
    }

    /** True when logged in; otherwise opens the login screen. */
    private boolean checkLogin() {
        if (LoginManager.INSTANCE.hasLogin()) {
            return true;
        }
        // getLoginActivity decides which login screen opens. The tapped action is not resumed
        // after login.
        startActivity(new Intent(this, LoginManager.INSTANCE.getLoginActivity()));
        return false;
    }
}
