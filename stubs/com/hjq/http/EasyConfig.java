/* Stand-in for EasyHttp (com.hjq.http): the global settings shared by all requests. */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private IRequestInterceptor mInterceptor;
    private int mRetryCount;
    private boolean mLogEnabled;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        EasyConfig config = sConfig;
        if (config == null) {
            throw new IllegalStateException("EasyConfig.with(client)...into() has not been called");
        }
        return config;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /** How many times a request that failed on the network is tried again. */
    public EasyConfig setRetryCount(int count) {
        // A negative count becomes zero in this stub, whereas EasyHttp throws
        // IllegalArgumentException instead.
        mRetryCount = Math.max(0, count);
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    /** Makes this the configuration used by all requests. */
    public void into() {
        // The server is not checked here, so relative API paths resolve against an empty host,
        // whereas EasyHttp requires a server to be set.
        if (mClient == null || mHandler == null) {
            throw new IllegalStateException("EasyConfig needs an OkHttpClient and an IRequestHandler");
        }
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public IRequestInterceptor getInterceptor() {
        return mInterceptor;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }
}
