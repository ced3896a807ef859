package com.draveria.android.http.model;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestServer;

import app.config.AppConfig;

/** The app's API server; Api paths are relative to it. */
public final class RequestServer
implements IRequestServer {

    @Override
    @NotNull
    public String getHost() {
        return AppConfig.INSTANCE.getApiUrl();
    }
}
