/* Stand-in for EasyHttp (com.hjq.http): downloads a URL into a file, reporting progress on the main thread. */
package com.hjq.http.request;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.HttpParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest {

    private final LifecycleOwner mOwner;
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;

    public DownloadRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        if (mFile == null || mUrl == null) {
            throw new IllegalStateException("file(File) and url(String) are required");
        }
        EasyConfig config = EasyConfig.getInstance();
        File file = mFile;
        String url = mUrl;
        IRequestApi api = () -> url;
        HttpHeaders headers = new HttpHeaders();
        BaseRequest.intercept(config, api, new HttpParams(), headers);
        Request.Builder builder = new Request.Builder()
                .url(BaseRequest.buildUrl(config, url))
                .headers(BaseRequest.toHeaders(headers));
        if (mMethod == HttpMethod.POST) {
            builder.post(RequestBody.create(new byte[0], null));
        } else {
            builder.get();
        }
        if (config.isLogEnabled()) {
            Log.d(BaseRequest.TAG, "download " + url + " -> " + file);
        }

        Call call = config.getClient().newCall(builder.build());
        BaseRequest.runOnMain(() -> {
            if (mListener != null && BaseRequest.isAlive(mOwner)) {
                mListener.onStart(file);
            }
        });
        BaseRequest.enqueue(config, call, config.getRetryCount(), new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        throw new IOException("download failed, HTTP " + r.code() + ": " + url);
                    }
                    save(body, file);
                } catch (Exception e) {
                    onError(e);
                    return;
                }
                post(() -> {
                    mListener.onComplete(file);
                    mListener.onEnd(file);
                });
            }

            @Override
            public void onFailure(Call c, IOException e) {
                onError(e);
            }

            private void onError(Exception e) {
                if (config.isLogEnabled()) {
                    Log.w(BaseRequest.TAG, "download failed: " + url, e);
                }
                post(() -> {
                    mListener.onError(file, e);
                    mListener.onEnd(file);
                });
            }
        });
    }

    private void save(ResponseBody body, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long total = body.contentLength();
        long done = 0;
        int last = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int progress = (int) (done * 100 / total);
                    if (progress != last) {
                        last = progress;
                        post(() -> mListener.onProgress(file, progress));
                    }
                }
            }
        }
        if (last != 100) {
            post(() -> mListener.onProgress(file, 100));
        }
    }

    /** Runs on the main thread when there is a listener and the owner is not destroyed. */
    private void post(Runnable runnable) {
        if (mListener != null) {
            BaseRequest.deliver(mOwner, runnable);
        }
    }
}
