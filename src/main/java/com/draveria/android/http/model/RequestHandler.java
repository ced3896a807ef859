package com.draveria.android.http.model;

import android.app.Application;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a response into the callback's type: String, org.json.JSONObject, or anything Gson reads
 * (HttpData and models). A bad HTTP status or an unreadable body throws, so onFail runs. An
 * HttpData whose code is not 200 is still returned: callers check getCode() themselves.
 */
public final class RequestHandler
implements IRequestHandler {
    private final Application application;

    public RequestHandler(Application application) {
        this.application = application;
    }

    @Override
    public Object requestSucceed(IRequestApi api, Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new Exception("服务器响应异常（HTTP " + response.code() + "）");
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        if (type == String.class) {
            return text;
        }
        if (type == JSONObject.class) {
            return new JSONObject(text);
        }
        Object result = GsonFactory.getSingletonGson().fromJson(text, type);
        if (result == null) {
            // empty body, or JSON of the wrong shape (the tolerant Gson turns that into null)
            throw new Exception("数据解析失败");
        }
        return result;
    }

    @Override
    public Exception requestFail(IRequestApi api, Exception e) {
        if (e instanceof IOException) {
            return new IOException("网络请求失败，请检查网络", e);
        }
        return e;
    }
}
