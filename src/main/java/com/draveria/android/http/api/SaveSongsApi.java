package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** Adds a song to the favourites. Body (json map): songId. */
public final class SaveSongsApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/songs/saveSongs";
    }
}
