/* Stand-in for EasyHttp (com.hjq.http): lets the app add parameters and headers to every request. */
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

public interface IRequestInterceptor {

    /** Called before each request is sent, on the thread that starts it. */
    void interceptArguments(IRequestApi api, HttpParams params, HttpHeaders headers);
}
