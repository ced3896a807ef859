/*
 * Base for fragments that inflate the layout from getLayoutId, then run initView and initData once
 * the view exists. It also serves as an OnHttpListener. onStart and onEnd show and hide the host
 * AppActivity's dialog around a request unless isNeedShowLoading returns false. onFail toasts the
 * exception's message. Helpers give typed access to the views and the host activity.
 */
package com.draveria.android.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import okhttp3.Call;

/**
 * Base of the app's fragments: inflates the layout, then initView and initData; requests made
 * with this fragment as their listener show the host screen's loading dialog.
 */
public abstract class AppFragment<A extends AppActivity> extends Fragment implements OnHttpListener<Object> {

    /**
     * Layout resource that onCreateView inflates each time the view is created.
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so that initData can rely on the views it set up.
        initView();
        initData();
    }

    @Nullable
    public <V extends View> V findViewById(@IdRes int id) {
        View view = getView();
        // Returns null before the view is created or after it is destroyed.
        return view == null ? null : view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public A getAppActivity() {
        // A erases to AppActivity, so a host of another type throws ClassCastException here.
        // Returns null once the fragment is detached.
        return (A) getActivity();
    }

    @Nullable
    public Context getAppContext() {
        return getContext();
    }

    public boolean isNeedShowLoading() {
        return true;
    }

    public void toast(CharSequence text) {
        Toaster.show(text);
    }

    public void showEmptyView() {
        Toaster.show("暂无内容");
    }

    @Override
    public void onStart(Call call) {
        A activity = getAppActivity();
        if (isNeedShowLoading() && activity != null) {
            activity.showDialog();
        }
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        // A null exception or a null message shows no toast.
        if (e != null && e.getMessage() != null) {
            toast(e.getMessage());
        }
    }

    @Override
    public void onEnd(Call call) {
        A activity = getAppActivity();
        if (isNeedShowLoading() && activity != null) {
            activity.hideDialog();
        }
    }
}
