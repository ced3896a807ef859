package com.draveria.android.ui.activity;

import com.draveria.android.app.AppActivity;
import com.draveria.android.ui.adapter.PrivacyPagerAdapter;

import kotlin.Metadata;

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

@Metadata(d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000b\u001a\u00020\fH\u0014J\b\u0010\r\u001a\u00020\u000eH\u0014J\b\u0010\u000f\u001a\u00020\u000eH\u0014J\b\u0010\u0010\u001a\u00020\u0011H\u0014J\b\u0010\u0012\u001a\u00020\u0011H\u0014J\b\u0010\u0013\u001a\u00020\u0014H\u0014J\b\u0010\u0015\u001a\u00020\u0014H\u0016J\b\u0010\u0016\u001a\u00020\u0011H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {"Lcom/draveria/android/ui/activity/PrivacyAndTermsActivity;", "Lcom/draveria/android/app/AppActivity;", "()V", "ivBack", "Landroid/widget/ImageView;", "tabLayout", "Lcom/google/android/material/tabs/TabLayout;", "tvTitle", "Landroid/widget/TextView;", "viewPager", "Landroidx/viewpager2/widget/ViewPager2;", "createStatusBarConfig", "Lcom/gyf/immersionbar/ImmersionBar;", "getLayoutId", "", "getStatusBarColor", "initData", "", "initView", "isHideStatusBar", "", "isStatusBarDarkFont", "setupViewPager", "Companion", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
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
        new TabLayoutMediator(tabLayout, viewPager, PrivacyAndTermsActivity::configureTab).attach();
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.common_accent_color));
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_secondary),
                getResources().getColor(R.color.common_accent_color));
    }
    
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
        setupViewPager();
    }
    
    @kotlin.Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lcom/draveria/android/ui/activity/PrivacyAndTermsActivity$Companion;", "", "()V", "start", "", "context", "Landroid/content/Context;", "app_CNProRelease"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public final void start(@org.jetbrains.annotations.NotNull()
        Context context) {
            context.startActivity(new Intent(context, PrivacyAndTermsActivity.class));
        }
    }
}
