package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** The song series of a category. Body (json map): categoryId. */
public final class GetSongSeriesListApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/songs/getSongSeriesList";
    }
}
