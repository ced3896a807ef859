/* Stand-in for EasyHttp (com.hjq.http): a POST request with a JSON body. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.model.HttpParams;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private Map<?, ?> mJson;

    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    /** Sends this map as the JSON body instead of the API object's fields. */
    public PostRequest json(Map<?, ?> map) {
        mJson = map;
        return this;
    }

    @Override
    HttpParams createParams() {
        HttpParams params = new HttpParams();
        if (mJson != null) {
            for (Map.Entry<?, ?> entry : mJson.entrySet()) {
                params.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            putApiFields(mApi, params);
        }
        return params;
    }

    @Override
    Request.Builder createRequest(String url, HttpParams params) {
        // The body is always JSON here, while EasyHttp sends a POST as a form body unless the API
        // or the config selects JSON.
        String body = GsonFactory.getSingletonGson().toJson(params.getParams());
        return new Request.Builder().url(url).post(RequestBody.create(body, JSON));
    }
}
