/* Stand-in for EasyHttp (com.hjq.http): headers added to a request by the interceptor. */
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpHeaders {

    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    /** Null keys or values are ignored. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            mHeaders.put(key, value);
        }
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
