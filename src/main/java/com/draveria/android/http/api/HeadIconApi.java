package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** The avatar image URLs to choose from. No body. */
public final class HeadIconApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/user/headIcon";
    }
}
