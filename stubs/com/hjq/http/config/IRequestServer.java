/* Stand-in for EasyHttp (com.hjq.http): the server that relative API paths are resolved against. */
package com.hjq.http.config;

public interface IRequestServer {

    /** Base URL, e.g. "https://api.example.com/". */
    String getHost();
}
