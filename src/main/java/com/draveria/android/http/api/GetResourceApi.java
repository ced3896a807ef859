package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** The video resources of a point. Body (json map): pointId. */
public final class GetResourceApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/point/getResource";
    }
}
