/*
 * Wraps a native recognition engine: initModel builds one on a shared background thread and loads
 * the bundled model, then processData (PCM audio) and processMidi (note arrays) hand its results
 * to the callback. Until that task publishes the engine, and after release, each call skips the
 * engine. The executor is static and single-threaded, so load tasks of all instances run one at a
 * time, in order, ahead of any work queued later through Companion.getExecutor.
 */
package app.audio;

import app.algo.DefaultEngine;
import app.algo.TypeTwoEngine;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.util.Log;

import com.telbeza.algo.SEInterface;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ModelUtils {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Results found while this is null are dropped.
     */
    @Nullable
    private ResultCallback callback;
    @Nullable
    private volatile SEInterface engine;
    private boolean modelLoaded;
    private int type;

    public final int getType() {
        return this.type;
    }

    /**
     * Copies the whole asset into a direct buffer in native byte order; open or read failures are
     * rethrown unchanged, so loadModel is not called.
     */
    private ByteBuffer readModel(Context context) {
        try (InputStream assetsBuffer = context.getAssets().open("piano_model")) {
            byte[] modelData = ByteStreamsKt.readBytes(assetsBuffer);
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(modelData.length);
            byteBuffer.order(ByteOrder.nativeOrder());
            byteBuffer.put(modelData);
            return byteBuffer;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A non-null result goes to the callback as a one-element list tagged with recogType.
     */
    public final void processMidi(@NotNull int[] notes, @NotNull int[] idx, int recogType) {
        SEInterface engine = this.engine;
        String result = engine == null ? null : engine.processMidi(notes, idx);
        if (result != null) {
            List<String> results = CollectionsKt.listOf(result);
            ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(results, recogType);
            }
        }
    }

    public final void reset() {
        SEInterface engine = this.engine;
        if (engine != null) {
            engine.nextResult();
        }
    }

    /**
     * len must not exceed audioData.length. Dividing by 32767 maps 16384 to about 0.5 and -32768
     * to slightly below -1.0; results are tagged with type 0.
     */
    public final void processData(@NotNull short[] audioData, int len) {
        SEInterface engine = this.engine;
        List<String> data = null;
        if (engine != null) {
            // 16-bit PCM samples scaled to floats
            float[] floatBuffer = new float[len];
            for (int i = 0; i < len; i++) {
                floatBuffer[i] = audioData[i] / 32767f;
            }
            data = engine.processAudio(floatBuffer, len);
        }
        ResultCallback callback = this.callback;
        if (data != null && callback != null) {
            callback.onResult(data, 0);
        }
    }

    public final void initModel(@NotNull Context context, int classType) {
        type = classType;
        executor.execute(() -> {
            SEInterface engine;
            // Type 2 gets TypeTwoEngine, any other value DefaultEngine.
            if (classType == 2) {
                engine = new TypeTwoEngine();
            } else {
                engine = new DefaultEngine();
            }
            // Published under the engine's lock, which each of its calls takes, so no call runs
            // before the model is loaded.
            synchronized (engine) {
                this.engine = engine;
                engine.loadModel(readModel(context));
            }
            modelLoaded = true;
        });
    }

    public final void loadJson(@NotNull String jsonData) {
        // modelLoaded only picks the log text; the JSON reaches any engine already published, even
        // one still loading.
        Log.i("dev1", !modelLoaded ? "模型未加载成功" : "加载GT数据:" + jsonData);
        SEInterface engine = this.engine;
        if (engine != null) {
            engine.loadJson(jsonData);
        }
    }

    public final void setCallback(@Nullable ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Closes and drops the engine and puts type back to 0; modelLoaded keeps its value, and later
     * calls skip the engine until initModel runs again.
     */
    public final void release() {
        type = 0;
        SEInterface engine = this.engine;
        if (engine != null) {
            engine.close();
        }
        this.engine = null;
    }

    public final void setType(int type) {
        this.type = type;
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The same executor that runs initModel's load task.
         */
        @NotNull
        public final ExecutorService getExecutor() {
            return ModelUtils.executor;
        }
    }
}
