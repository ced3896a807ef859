/*
 * Shows a titled screen with two swipeable pages, a linked tab strip and a back icon that closes
 * it. initView looks up the views, sets the title and calls setupViewPager, which installs the
 * page adapter and ties the tabs to the pager, naming each tab through configureTab. The status
 * bar overrides give a white bar with dark icons, while the navigation bar is hidden. The static
 * start delegates to Companion.start, which launches the screen with a plain intent.
 */
package com.draveria.android.ui.activity;

import com.draveria.android.app.AppActivity;
import com.draveria.android.ui.adapter.PrivacyPagerAdapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zalsavo.miaoyinyue.R;

public final class PrivacyAndTermsActivity extends AppActivity {
    private TextView tvTitle;
    private ImageView ivBack;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    @org.jetbrains.annotations.NotNull()
    public static final com.draveria.android.ui.activity.PrivacyAndTermsActivity.Companion Companion = new com.draveria.android.ui.activity.PrivacyAndTermsActivity.Companion();
    
    public PrivacyAndTermsActivity() {
        super();
    }
    
    private final void setupViewPager() {
        PrivacyPagerAdapter adapter = new PrivacyPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // attach must come after setAdapter; the mediator then creates one tab per adapter page
        // and calls configureTab for each one.
        new TabLayoutMediator(tabLayout, viewPager, PrivacyAndTermsActivity::configureTab).attach();
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.common_accent_color));
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_secondary),
                getResources().getColor(R.color.common_accent_color));
    }
    
    /**
     * Positions 0 and 1 get fixed labels; any other position gets empty text, so a third page
     * would show a blank tab.
     */
    private static final void configureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        // 第一页为隐私协议，第二页为用户条款
        tab.setText(position != 0 ? position != 1 ? "" : "\u7528\u6237\u6761\u6b3e" : "\u9690\u79c1\u534f\u8bae");
    }
    
    @java.lang.Override()
    public boolean isHideStatusBar() {
        return false;
    }
    
    @java.lang.Override()
    public boolean isStatusBarDarkFont() {
        return true;
    }
    
    @java.lang.Override()
    public int getStatusBarColor() {
        return R.color.white;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.gyf.immersionbar.ImmersionBar createStatusBarConfig() {
        // The builder reads getStatusBarColor and isStatusBarDarkFont, so changing those overrides
        // also changes this configuration.
        return ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .statusBarDarkFont(isStatusBarDarkFont())
                .navigationBarColor(R.color.white)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .fitsSystemWindows(true)
                .keyboardEnable(true);
    }
    
    @java.lang.Override()
    public int getLayoutId() {
        return R.layout.activity_privacy_and_terms;
    }
    
    @java.lang.Override()
    public void initData() {
    }
    
    @java.lang.Override()
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        tvTitle.setText("\u9690\u79c1\u4e0e\u6761\u6b3e");
        ivBack.setOnClickListener(view -> finish());
        // Runs last because it needs tabLayout and viewPager, which are assigned above.
        setupViewPager();
    }
    
    public static void start(Context context) {
        Companion.start(context);
    }

    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final void start(@org.jetbrains.annotations.NotNull()
        Context context) {
            // The intent carries no extras or flags.
            context.startActivity(new Intent(context, PrivacyAndTermsActivity.class));
        }
    }
}
