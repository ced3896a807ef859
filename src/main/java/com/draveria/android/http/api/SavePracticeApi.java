package com.draveria.android.http.api;

import org.jetbrains.annotations.NotNull;

import com.hjq.http.config.IRequestApi;

/** Records a practice of a point. Body (json map): pointId, resourceId, resourceType, practiceTime, practiceStar, gemstone, score, experience, status, tryTimes. */
public final class SavePracticeApi
implements IRequestApi {

    @Override
    @NotNull
    public String getApi() {
        return "v1/practice/savePractice";
    }
}
