/*
 * Base screen: onCreate runs initActivity, which sets the layout, applies the status bar, then
 * calls initView and then initData. A subclass changes the status bar by overriding the four
 * getters below, and opts out of the layout by returning 0. The loading dialog is shared and
 * counted, so nested showDialog calls and every request reporting here through onStart/onEnd keep
 * it up until the last matching hide. onDestroy empties the handler's queue and dismisses the
 * dialog.
 */
package com.draveria.android.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.WaitDialogBinding;

import com.draveria.base.BaseDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import com.zalsavo.miaoyinyue.R;

import okhttp3.Call;

/**
 * Base of the app's screens: sets the layout, then initView and initData; styles the status bar;
 * shows toasts and a loading dialog, which also covers every request made with this screen as its
 * HTTP listener.
 */
public abstract class AppActivity extends AppCompatActivity
        implements View.OnClickListener, OnHttpListener<Object>, OnTitleBarListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    private BaseDialog loadingDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog. It never goes below zero.
     */
    private int loadingCount;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        // A screen that sets its content itself returns 0.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // The builder takes the colour, font and fit from the getters below. A subclass overriding
        // createStatusBarConfig can add to the returned builder before init applies it.
        createStatusBarConfig().init();
        initView();
        initData();
    }

    public ImmersionBar createStatusBarConfig() {
        ImmersionBar bar = ImmersionBar.with(this)
                .statusBarColor(getStatusBarColor())
                .statusBarDarkFont(isStatusBarDarkFont())
                .fitsSystemWindows(shouldFitsSystemWindows());
        if (isHideStatusBar()) {
            bar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        return bar;
    }

    /** A colour resource. */
    public int getStatusBarColor() {
        return R.color.white;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    public boolean isHideStatusBar() {
        return false;
    }

    public boolean shouldFitsSystemWindows() {
        return true;
    }

    @Override
    public void onClick(View view) {
    }

    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onLeftClick(View view) {
        // The title bar's left button behaves like the system back key.
        onBackPressed();
    }

    public void toast(CharSequence text) {
        Toaster.show(text);
    }

    public void showToast(CharSequence text) {
        Toaster.show(text);
    }

    public void showToast(@StringRes int id) {
        Toaster.show(getString(id));
    }

    public void showMessage(CharSequence text) {
        Toaster.show(text);
    }

    /** Shows the loading dialog; it stays until each showDialog has had its hideDialog. */
    public void showDialog() {
        // Nothing is counted for a finishing or destroyed screen, so no dialog is made for it.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // With two overlapping requests, the two onStart calls raise the count to 2. The first
        // onEnd drops it to 1 and the dialog stays, and the second drops it to 0 and dismisses it.
        loadingCount++;
        if (loadingDialog == null) {
            loadingDialog = new BaseDialog(this);
            loadingDialog.setContentView(WaitDialogBinding.inflate(getLayoutInflater()).getRoot());
            // Not cancelable, so the user cannot close it while requests are still counted.
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideDialog() {
        // An unmatched hide leaves the count at zero rather than negative, so the next show still
        // works.
        if (loadingCount > 0) {
            loadingCount--;
        }
        if (loadingCount == 0 && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        showDialog();
    }

    public void hideLoading() {
        hideDialog();
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** A string extra of the intent that started this screen. */
    @Nullable
    public String getString(String key) {
        // Returns null when the intent has no such extra. This overload does not look up string
        // resources the way getString(int) does.
        return getIntent().getStringExtra(key);
    }

    public void openActivity(Class<? extends android.app.Activity> type) {
        startActivity(new Intent(this, type));
    }

    public void startPage(Class<? extends android.app.Activity> type) {
        openActivity(type);
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onStart(Call call) {
        showDialog();
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        // Only an exception with a message is shown. A null exception or one without text ends
        // silently.
        if (e != null && e.getMessage() != null) {
            toast(e.getMessage());
        }
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        // Drops runnables still queued by post and postDelayed, so none of them runs after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Dismissed whatever the count, since requests still counted will not hide it once the
        // screen is gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
