package com.draveria.android.utils;

import androidx.annotation.Nullable;

import app.bridge.ResponseCallback;

/**
 * Hears the events that the H5 page sends through the JS bridge.
 */
public interface PageEventListener {
    void onMessage(@Nullable String type, @Nullable String data, @Nullable ResponseCallback responseCallback);

    /** The page reports that a step is done, e.g. webPointFinished or webLessonFinished. */
    void onMessageDone(@Nullable String type, @Nullable String data);
}
