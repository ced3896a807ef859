/* Stand-in for EasyHttp (com.hjq.http): a GET request whose API fields become query parameters. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonElement;
import com.hjq.http.model.HttpParams;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    HttpParams createParams() {
        HttpParams params = new HttpParams();
        putApiFields(mApi, params);
        return params;
    }

    @Override
    Request.Builder createRequest(String url, HttpParams params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof JsonElement) {
                JsonElement element = (JsonElement) value;
                value = element.isJsonPrimitive() ? element.getAsString() : element.toString();
            }
            if (value != null) {
                builder.addQueryParameter(entry.getKey(), String.valueOf(value));
            }
        }
        return new Request.Builder().url(builder.build()).get();
    }
}
