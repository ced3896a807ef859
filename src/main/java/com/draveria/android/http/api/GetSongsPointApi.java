package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** The points of a song. Body (json map): songId. */
public final class GetSongsPointApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/songs/getSongsPoint";
    }
}
