package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** The song groups of a series. Body (json map): songSeriesId. */
public final class GetSongGroupListApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/songs/getSongGroupList";
    }
}
