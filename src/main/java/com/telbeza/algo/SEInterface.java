/*
 * Java wrapper around a native instance reached through JNI from the tensorflowlite_jni library,
 * which loads when the class initializes. A constructor creates the native instance and stores its
 * handle. Every instance method is synchronized and passes that handle to the matching native
 * function, so calls on one object run one at a time. close sets the handle to 0 before releasing
 * the native instance, and isActive reports whether that has happened.
 */
package com.telbeza.algo;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused") public class SEInterface implements AutoCloseable {

    static {
        // Runs once at class initialization. A missing library makes initialization fail with
        // UnsatisfiedLinkError before any constructor or static native method can be used.
        System.loadLibrary("tensorflowlite_jni");
    }

    public static final int TYPE_A = 1;

    public static final int TYPE_B = 0;

    /** Native instance handle, 0 once closed. */
    private volatile long handle = 0;

    /**
     * The static natives buildVersion and instanceCount take no handle, so they work without an
     * instance.
     */
    public static native String buildVersion();

    public static native int instanceCount();

    private static native long nativeCreate(boolean build, int type, HashMap<String, String> params);

    private static native float[] nativeGetDBS(long handle);

    private static native void nativeGetProbs(long handle, float[][] probs);

    private static native Pair<Integer, Integer> nativeIc(long handle);

    private static native int nativeIdx(long handle);

    private static native String nativeInfo(long handle);

    private static native int nativeLoadJson(long handle, String json);

    private static native void nativeIncIdx(long handle, int val);

    private static native int nativeLoadModel(long handle, ByteBuffer buf);

    public static native List<String> nativeProcessModelData(long handle, float[][] data, int len);

    private static native Pair<Integer, Integer> nativeModelParam(long handle);

    private static native String nativeNext(long handle);

    private static native List<String> nativeProcessAudio(long handle, float[] audio, int len);

    public static native String nativeProcessMidi(long handle, int[] mid, int[] ts);

    private static native void nativeRelease(long handle);

    private static native void nativeReset(long handle);

    private static native String nativeVersion(long handle);

    /**
     * No wrapper checks the handle. After close each one passes 0 to its native function, so
     * isActive is how a caller can tell.
     */
    public synchronized List<String> processAudio(float[] audio, int len) {
        return nativeProcessAudio(handle, audio, len);
    }

    public synchronized String nextResult() {
        return nativeNext(handle);
    }

    public synchronized void reset() {
        nativeReset(handle);
    }

    public synchronized String processMidi(int[] midi, int[] meta) {
        return nativeProcessMidi(handle, midi, meta);
    }

    public synchronized List<String> processModelData(float[][] data, int len) {
        return nativeProcessModelData(handle, data, len);
    }

    public synchronized int loadJson(String json) {
        return nativeLoadJson(handle, json);
    }

    public synchronized String getInfo() {
        return nativeInfo(handle);
    }

    public synchronized Pair<Integer, Integer> getIc() {
        return nativeIc(handle);
    }

    public synchronized float[] getDbs() {
        return nativeGetDBS(handle);
    }

    /**
     * Results are written into the caller's probs array; nothing is returned.
     */
    public synchronized void getProbs(float[][] probs) {
        nativeGetProbs(handle, probs);
    }

    public synchronized int getIndex() {
        return nativeIdx(handle);
    }

    public synchronized void incIndex(int val) {
        nativeIncIdx(handle, val);
    }

    public synchronized int loadModel(ByteBuffer buf) {
        return nativeLoadModel(handle, buf);
    }

    public synchronized Pair<Integer, Integer> getModelParam() {
        return nativeModelParam(handle);
    }

    @Override public synchronized void close() {
        // Zeroing the handle before nativeRelease means later calls on this object see 0 rather
        // than the released handle. A second close passes 0 to nativeRelease. Because close is
        // synchronized, no other wrapper is mid-call during the release.
        long h = handle;
        handle = 0;
        nativeRelease(h);
    }

    public synchronized String getVersion() {
        return nativeVersion(handle);
    }

    /**
     * @return whether the native handle is still open
     */
    public synchronized boolean isActive() {
        return handle != 0;
    }

    public SEInterface(int type, boolean build) {
        // Delegates with a null params map.
        this(type, build, null);
    }

    public SEInterface(int type, boolean build, HashMap<String, String> other) {
        // nativeCreate takes build before type, the reverse of this constructor's order. If it
        // returns 0, isActive reports false from the start.
        this.handle = nativeCreate(build, type, other);
    }
}
