package com.app.core.config;

import androidx.annotation.NonNull;

import timber.log.Timber;

/**
 * A debug tree whose tag points at the calling line, as "(File.java:42)", which Logcat turns into a
 * link to the source.
 */
public final class LogAdapter extends Timber.DebugTree {

    @Override
    protected String createStackElementTag(@NonNull StackTraceElement element) {
        return "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
    }
}
