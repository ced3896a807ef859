package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** Turns push notifications on or off. Body (json map): status. */
public final class UploadStateApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/push/uploadState";
    }
}
