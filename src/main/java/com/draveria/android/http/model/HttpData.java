/*
 * Generic holder for the reply envelope, read through getters once its fields are filled.
 */
package com.draveria.android.http.model;

import org.jetbrains.annotations.Nullable;

/** The server's reply envelope: {"code":200,"message":"...","data":...}. */
public class HttpData<T> {
    private int code;
    @Nullable
    private String message;
    @Nullable
    private T data;

    public int getCode() {
        return code;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Only exactly 200 succeeds; any other code fails, including a missing code that leaves
        // the default 0.
        return code == 200;
    }
}
