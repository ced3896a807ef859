/*
 * Request path for the favourite-song list, relative to the host that RequestServer supplies.
 */
package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** The favourite songs. No body. */
public final class GetCollListApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/songs/getCollList";
    }
}
