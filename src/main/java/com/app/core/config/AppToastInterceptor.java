package com.app.core.config;

import com.hjq.toast.IToastInterceptor;

import timber.log.Timber;

/**
 * The toast interceptor handed to Toaster: it logs every toast text and
 * lets all of them through.
 */
public final class AppToastInterceptor implements IToastInterceptor {

    @Override
    public boolean intercept(CharSequence text) {
        Timber.tag("Toaster").i("%s", text);
        return false;
    }
}
