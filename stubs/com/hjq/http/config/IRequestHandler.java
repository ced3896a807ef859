/* Stand-in for EasyHttp (com.hjq.http): turns raw responses and errors into what the callbacks receive. */
package com.hjq.http.config;

import java.lang.reflect.Type;

import okhttp3.Response;

/** requestSucceed must return an object of the given type (the callback's T) made from the response, or throw to report a failure. */
public interface IRequestHandler {

    /**
     * Called on a background thread. {@code type} is the callback's generic type.
     * The response is closed by the caller afterwards.
     */
    Object requestSucceed(IRequestApi api, Response response, Type type) throws Exception;

    /** Called on the main thread; returns the exception handed to onFail. */
    Exception requestFail(IRequestApi api, Exception e);
}
