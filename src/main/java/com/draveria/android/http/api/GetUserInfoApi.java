package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** The signed-in user's data. No body. */
public final class GetUserInfoApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/user/getUserInfo";
    }
}
