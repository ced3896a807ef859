package app.audio;

import app.algo.DefaultEngine;
import app.algo.TypeTwoEngine;

import kotlin.Metadata;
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

@Metadata(
    d1 = {"\0T\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0017\n\u0002\b\u0003\n\u0002\u0010\u0015\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 %2\u00020\u0001:\u0001%B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\nJ\u000e\u0010\u0014\u001a\u00020\u00102\u0006\u0010\u0015\u001a\u00020\u0016J\u0006\u0010\u0017\u001a\u00020\u0010J\u0016\u0010\u0018\u001a\u00020\u00102\u0006\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\nJ\u001e\u0010\u001c\u001a\u00020\u00102\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\u001e2\u0006\u0010\t\u001a\u00020\nJ\u0010\u0010 \u001a\u00020!2\u0006\u0010\u0011\u001a\u00020\u0012H\u0002J\u0006\u0010\"\u001a\u00020\u0010J\u0010\u0010#\u001a\u00020\u00102\b\u0010$\u001a\u0004\u0018\u00010\u0004R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\t\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006&"},
    d2 = {"Lcom/draveria/android/record/ModelUtils;", "", "()V", "mIProcessCallback", "Lcom/draveria/android/record/IProcessCallback;", "mIsLoadModelSuccess", "", "stepFollowing", "Lcom/telbeza/algo/SEInterface;", "type", "", "getType", "()I", "setType", "(I)V", "initModel", "", "context", "Landroid/content/Context;", "classType", "loadJson", "jsonData", "", "next", "processData", "audioData", "", "len", "processMidi", "notes", "", "idx", "readModel", "Ljava/nio/ByteBuffer;", "release", "setCallback", "callback", "Companion", "app_CNProRelease"},
    k = 1,
    mv = {1, 6, 0},
    xi = 48
)
public final class PianoRecognizer {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    @Nullable
    private ResultCallback callback;
    @Nullable
    private SEInterface engine;
    private boolean modelLoaded;
    private int type;

    public final int getType() {
        return this.type;
    }

    private ByteBuffer readModel(Context context) {
        try {
            InputStream assetsBuffer = context.getAssets().open("piano_model");
            byte[] modelData = ByteStreamsKt.readBytes(assetsBuffer);
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(modelData.length);
            byteBuffer.order(ByteOrder.nativeOrder());
            byteBuffer.put(modelData);
            return byteBuffer;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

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
            if (classType == 2) {
                engine = new TypeTwoEngine();
            } else {
                engine = new DefaultEngine();
            }
            if (engine != null) {
                engine.loadModel(readModel(context));
            }
            modelLoaded = true;
        });
    }

    public final void loadJson(@NotNull String jsonData) {
        Log.i("dev1", !modelLoaded ? "模型未加载成功" : "加载GT数据:" + jsonData);
        SEInterface engine = this.engine;
        if (engine != null) {
            engine.loadJson(jsonData);
        }
    }

    public final void setCallback(@Nullable ResultCallback callback) {
        this.callback = callback;
    }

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

    @Metadata(
        d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"},
        d2 = {"Lcom/draveria/android/record/ModelUtils$Companion;", "", "()V", "mExecutor", "Ljava/util/concurrent/ExecutorService;", "getMExecutor", "()Ljava/util/concurrent/ExecutorService;", "app_CNProRelease"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
    )
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final ExecutorService getExecutor() {
            return PianoRecognizer.executor;
        }
    }
}
