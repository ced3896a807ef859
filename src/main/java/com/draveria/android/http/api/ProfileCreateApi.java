package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** Saves the profile. Body (json map): userName, and optionally headIcon and age. */
public final class ProfileCreateApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/user/profileCreate";
    }
}
