/*
 * Receives each block of 16-bit samples read from the recorder, with its count.
 */
package app.audio;

public interface AudioDataCallback {
    void onData(short[] buffer, int count);
}
