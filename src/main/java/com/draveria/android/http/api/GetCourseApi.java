package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** The course series with their lessons. No body; sent as POST or GET by different callers. */
public final class GetCourseApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/course/getCourse";
    }
}
