/*
 * Receives a byte range from a buffer together with a timestamp.
 */
package app.midi.callback;

public interface BufferCallback {
    void onBuffer(byte[] buffer, int offset, int count, long timestamp);
}
