/* Stand-in for EasyHttp (com.hjq.http): describes one server API. */
package com.hjq.http.config;

public interface IRequestApi {

    /** Path relative to the server host, or an absolute http(s) URL. */
    String getApi();
}
