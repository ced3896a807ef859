package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.hjq.http.config.IRequestApi;

/**
 * A page of the songs of a group, optionally filtered by keyword. The fields are sent as the body
 * unless the caller passes json(map) with the same keys; values are strings, as in the map form.
 */
public final class GetSongPageApi
implements IRequestApi {
    @Nullable
    private String songGroupId;
    @Nullable
    private String pageNo;
    @Nullable
    private String pageSize;
    @Nullable
    private String keyword;

    @NotNull
    public final GetSongPageApi setGroupId(int groupId) {
        this.songGroupId = String.valueOf(groupId);
        return this;
    }

    @NotNull
    public final GetSongPageApi setPage(int page) {
        this.pageNo = String.valueOf(page);
        return this;
    }

    @NotNull
    public final GetSongPageApi setPageSize(int pageSize) {
        this.pageSize = String.valueOf(pageSize);
        return this;
    }

    @NotNull
    public final GetSongPageApi setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    @NotNull
    public String getApi() {
        return "v1/songs/getSongPage";
    }
}
