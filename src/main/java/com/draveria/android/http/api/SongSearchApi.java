/*
 * Search request whose only field, keyword, is filled by setQuery.
 */
package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hjq.http.config.IRequestApi;

/** Searches songs and song groups. Body: keyword. */
public final class SongSearchApi
implements IRequestApi {
    @Nullable
    private String keyword;

    @NotNull
    public final SongSearchApi setQuery(@Nullable String query) {
        // The query is stored unchanged; null or empty strings are not rejected here.
        this.keyword = query;
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "v1/songs/search";
    }
}
