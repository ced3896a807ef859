/* Stand-in for EasyHttp (com.hjq.http): receives the events of one request, on the main thread. */
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {

    default void onStart(Call call) {}

    void onSucceed(T result);

    void onFail(Exception e);

    default void onEnd(Call call) {}
}
