package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hjq.http.config.IRequestApi;

/** The song groups of a series. Body: songSeriesId (from the setter or a json map). */
public final class GetSongGroupsApi
implements IRequestApi {
    @Nullable
    private String songSeriesId;

    @NotNull
    public final GetSongGroupsApi setSeriesId(@Nullable String seriesId) {
        this.songSeriesId = seriesId;
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "v1/songs/getSongGroups";
    }
}
