/*
 * Supplies a fixed two-page ViewPager2 in which each page is a web-content fragment. Its URL is
 * built from AppConfig's base URL and language flag, read when the fragment is created, so a page
 * created later picks up whatever settings are current then.
 */
package com.draveria.android.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.config.AppConfig;

/**
 * 隐私与条款页的两个分页：0 隐私协议，1 用户条款。每页是一个显示网页的 {@link WebContentFragment}，
 * 地址与 WebUtils 打开的相同。
 */
public final class PrivacyPagerAdapter extends FragmentStateAdapter {

    private static final int PAGE_PRIVACY = 0;
    private static final int PAGE_TERMS = 1;
    private static final int PAGE_COUNT = 2;

    public PrivacyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every position other than PAGE_TERMS gets the privacy URL; with PAGE_COUNT at 2, only
        // positions 0 and 1 are ever asked for.
        return WebContentFragment.newInstance(position == PAGE_TERMS ? getTermsUrl() : getPrivacyUrl());
    }

    /** Same address as WebUtils.startPrivacyPage. */
    private static String getPrivacyUrl() {
        AppConfig config = AppConfig.INSTANCE;
        // The English and Chinese privacy paths differ in more than the language segment, so each
        // is written out whole.
        return config.getBaseUrl() + (config.isEnglish()
                ? "sites/privacy/draveria/en/index.html"
                : "privacy/draveria/cn/index.html");
    }

    /** Same address as WebUtils.startUserPage. */
    private static String getTermsUrl() {
        // Only the language segment changes here: en when isEnglish is true, otherwise cn.
        return AppConfig.INSTANCE.getBaseUrl() + "sites/termsofuse/draveria/" + (AppConfig.INSTANCE.isEnglish() ? "en" : "cn") + "/index.html";
    }
}
