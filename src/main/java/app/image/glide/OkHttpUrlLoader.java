/*
 * Lets Glide fetch GlideUrl models over OkHttp: Glide asks the Factory for a loader, and the
 * loader gives each request its own OkHttpStreamFetcher holding the shared Call.Factory and the
 * URL.
 */
package app.image.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Loads Glide's http(s) URLs over OkHttp through OkHttpStreamFetcher, in place of Glide's
 * HttpURLConnection loader.
 */
public final class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    private final Call.Factory client;

    public OkHttpUrlLoader(@NonNull Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The GlideUrl serves as the cache key; width, height and options do not affect the fetch.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Claims every GlideUrl, whatever its scheme or host.
        return true;
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory client;

        /**
         * Makes its own OkHttpClient, shared by every loader this Factory builds.
         */
        public Factory() {
            this(new OkHttpClient());
        }

        public Factory(@NonNull Call.Factory client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OkHttpUrlLoader(client);
        }

        /**
         * Nothing is freed; the client is not shut down.
         */
        @Override
        public void teardown() {
        }
    }
}
