package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** Removes a song from the favourites. Body (json map): songId. */
public final class DelSongsApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/songs/delSongs";
    }
}
