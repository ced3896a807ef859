/* Stand-in for EasyHttp (com.hjq.http): entry point that creates requests bound to a lifecycle. */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;

public final class EasyHttp {

    private EasyHttp() {}

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static DownloadRequest download(LifecycleOwner owner) {
        return new DownloadRequest(owner);
    }
}
