/* Stand-in for EasyHttp (com.hjq.http): a request callback that also forwards every event to an optional outer listener. */
package com.hjq.http.listener;

import okhttp3.Call;

public class HttpCallback<T> implements OnHttpListener<T> {

    private final OnHttpListener<Object> mListener;

    /** @param listener receives the same events too; may be null */
    @SuppressWarnings("unchecked")
    public HttpCallback(OnHttpListener<?> listener) {
        mListener = (OnHttpListener<Object>) listener;
    }

    @Override
    public void onStart(Call call) {
        if (mListener != null) {
            mListener.onStart(call);
        }
    }

    @Override
    public void onSucceed(T result) {
        if (mListener != null) {
            mListener.onSucceed(result);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (mListener != null) {
            mListener.onFail(e);
        }
    }

    @Override
    public void onEnd(Call call) {
        if (mListener != null) {
            mListener.onEnd(call);
        }
    }
}
