package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/**
 * GET: the offline H5 resource version config. A raw JSON object, not wrapped in HttpData,
 * keyed by local version: {"<version>":{"currentVersion":"<int>","urls":["<zip>",...]}}.
 */
public final class GetResApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/res/config";
    }
}
