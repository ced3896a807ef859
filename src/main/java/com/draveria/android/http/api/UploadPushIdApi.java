package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** Registers the push client id. Body (json map): clientId. */
public final class UploadPushIdApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/push/uploadPushId";
    }
}
