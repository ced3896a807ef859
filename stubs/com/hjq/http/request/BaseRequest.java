/* Stand-in for EasyHttp (com.hjq.http): shared code of the requests (URL, headers, retry, main-thread delivery). */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

abstract class BaseRequest<R extends BaseRequest<R>> {

    static final String TAG = "EasyHttp";

    final LifecycleOwner mOwner;
    IRequestApi mApi;

    BaseRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    @SuppressWarnings("unchecked")
    public R api(IRequestApi api) {
        mApi = api;
        return (R) this;
    }

    /** The parameters sent with the request, before the interceptor sees them. */
    abstract HttpParams createParams();

    /** A request builder for the given URL carrying the given parameters. */
    abstract Request.Builder createRequest(String url, HttpParams params);

    /** Sends the request; the listener's events arrive on the main thread. */
    @SuppressWarnings("unchecked")
    public void request(OnHttpListener<?> listener) {
        if (mApi == null) {
            throw new IllegalStateException("api(IRequestApi) was not called");
        }
        OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        EasyConfig config = EasyConfig.getInstance();
        IRequestApi api = mApi;
        Type type = resultType(listener.getClass());

        HttpParams params = createParams();
        HttpHeaders headers = new HttpHeaders();
        intercept(config, api, params, headers);
        Request request = createRequest(buildUrl(config, api.getApi()), params)
                .headers(toHeaders(headers))
                .build();
        if (config.isLogEnabled()) {
            Log.d(TAG, request.method() + " " + request.url() + " " + params.getParams());
        }

        Call call = config.getClient().newCall(request);
        runOnMain(() -> {
            if (isAlive(mOwner)) {
                callback.onStart(call);
            }
        });
        enqueue(config, call, config.getRetryCount(), new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                Object result;
                try (Response r = response) {
                    result = config.getHandler().requestSucceed(api, r, type);
                } catch (Exception e) {
                    fail(c, e);
                    return;
                }
                deliver(mOwner, () -> {
                    callback.onSucceed(result);
                    callback.onEnd(c);
                });
            }

            @Override
            public void onFailure(Call c, IOException e) {
                fail(c, e);
            }

            private void fail(Call c, Exception e) {
                if (config.isLogEnabled()) {
                    Log.w(TAG, "request failed: " + c.request().url(), e);
                }
                IRequestHandler handler = config.getHandler();
                deliver(mOwner, () -> {
                    callback.onFail(handler.requestFail(api, e));
                    callback.onEnd(c);
                });
            }
        });
    }

    /** The non-static fields of the API object, as Gson sees them. */
    static void putApiFields(IRequestApi api, HttpParams params) {
        // The parameters follow Gson's rules here (static and transient fields skipped,
        // @SerializedName names), whereas EasyHttp reads the fields by reflection and honours its
        // own @HttpIgnore and @HttpRename annotations.
        JsonElement tree = GsonFactory.getSingletonGson().toJsonTree(api);
        if (tree.isJsonObject()) {
            JsonObject object = tree.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** The callback's T, found on its generic superclass (HttpCallback<T>) or interface (OnHttpListener<T>). */
    static Type resultType(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type found = typeArgument(c.getGenericSuperclass(), HttpCallback.class);
            if (found != null) {
                return found;
            }
            for (Type type : c.getGenericInterfaces()) {
                found = typeArgument(type, OnHttpListener.class);
                if (found != null) {
                    return found;
                }
            }
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, Class<?> raw) {
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == raw) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(argument instanceof TypeVariable)) {
                return argument;
            }
        }
        return null;
    }

    static String buildUrl(EasyConfig config, String api) {
        if (api == null) {
            api = "";
        }
        if (api.startsWith("http://") || api.startsWith("https://")) {
            return api;
        }
        IRequestServer server = config.getServer();
        String host = server == null || server.getHost() == null ? "" : server.getHost();
        if (host.endsWith("/") && api.startsWith("/")) {
            return host + api.substring(1);
        }
        if (!host.isEmpty() && !host.endsWith("/") && !api.startsWith("/")) {
            return host + "/" + api;
        }
        return host + api;
    }

    static void intercept(EasyConfig config, IRequestApi api, HttpParams params, HttpHeaders headers) {
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            interceptor.interceptArguments(api, params, headers);
        }
    }

    static Headers toHeaders(HttpHeaders headers) {
        Headers.Builder builder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            // values such as time zone names may contain non-ASCII characters
            builder.addUnsafeNonAscii(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /** Enqueues the call, trying again up to {@code retries} times after a network failure. */
    static void enqueue(EasyConfig config, Call call, int retries, Callback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Every IOException is retried here, and at once, whereas EasyHttp retries only
                // timeouts and waits its configured retry time before each new try.
                if (retries > 0 && !c.isCanceled()) {
                    if (config.isLogEnabled()) {
                        Log.d(TAG, "retrying " + c.request().url() + ": " + e);
                    }
                    enqueue(config, c.clone(), retries - 1, callback);
                } else {
                    callback.onFailure(c, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.onResponse(c, response);
            }
        });
    }

    static boolean isAlive(LifecycleOwner owner) {
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Posts to the main thread; dropped if the owner has been destroyed by then. */
    static void deliver(LifecycleOwner owner, Runnable runnable) {
        // The call itself is not cancelled when the owner is destroyed; only its callbacks are
        // dropped, whereas EasyHttp cancels the owner's requests on destroy.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isAlive(owner)) {
                runnable.run();
            }
        });
    }
}
