/*
 * Shows an about screen: the overrides give AppActivity its layout and status-bar settings,
 * initView binds the views and wires the clicks, and initData writes the app's version name into
 * tvVersion, so initData needs initView to have run first. Tapping the phone or email row copies
 * the text shown in the matching TextView and shows a toast, while the terms and privacy rows both
 * open PrivacyAndTermsActivity. Other screens open this one through the companion start method.
 */
package com.draveria.android.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.zalsavo.miaoyinyue.R
import com.draveria.android.app.AppActivity

/**
 * 关于我们 Activity
 */
class AboutActivity : AppActivity() {
    /**
     * Each view is lateinit and assigned only in initView, so reading one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivBack: ImageView
    private lateinit var tvAppName: TextView
    private lateinit var tvVersion: TextView
    private lateinit var tvCompany: TextView
    private lateinit var llPhone: LinearLayout
    private lateinit var llEmail: LinearLayout
    private lateinit var llTerms: LinearLayout
    private lateinit var llPrivacy: LinearLayout
    private lateinit var tvPhone: TextView
    private lateinit var tvEmail: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun isHideStatusBar(): Boolean {
        return true
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

    override fun getStatusBarColor(): Int {
        return android.R.color.transparent
    }

    /**
     * Builds the bar setup from the getters above, with transparent status and navigation bars,
     * full-screen layout with the navigation bar hidden, content fitted to system windows and
     * keyboard adjustment on.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarColor(getStatusBarColor())
            .statusBarDarkFont(isHideStatusBar())
            .navigationBarColor(android.R.color.transparent)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
    }

    override fun initView() {
        ivBack = findViewById(R.id.iv_back)
        tvAppName = findViewById(R.id.tv_app_name)
        tvVersion = findViewById(R.id.tv_version)
        tvCompany = findViewById(R.id.tv_company)
        tvPhone = findViewById(R.id.tv_phone)
        tvEmail = findViewById(R.id.tv_email)
        llPhone = findViewById(R.id.ll_phone)
        llEmail = findViewById(R.id.ll_email)
        llTerms = findViewById(R.id.ll_terms)
        llPrivacy = findViewById(R.id.ll_privacy)

        ivBack.setOnClickListener { finish() }
        // The copied value is whatever tvPhone displays at tap time, not a constant held in code.
        llPhone.setOnClickListener { copyToClipboard(tvPhone.text.toString(), "电话号码已复制") }
        llEmail.setOnClickListener { copyToClipboard(tvEmail.text.toString(), "邮箱地址已复制") }
        // The terms and privacy rows make the same call with no extras.
        llTerms.setOnClickListener { PrivacyAndTermsActivity.start(this) }
        llPrivacy.setOnClickListener { PrivacyAndTermsActivity.start(this) }
    }

    override fun initData() {
        // Reads this app's own package info; if that throws, the trace is printed and tvVersion
        // keeps its layout text.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            tvVersion.text = "版本 $versionName"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 复制文本到剪贴板
     */
    private fun copyToClipboard(text: String, toastMessage: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The plain-text clip uses a fixed label and replaces the current primary clip.
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        toast(toastMessage)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }
    }
}
