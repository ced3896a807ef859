/*
 * Captures 16 kHz mono 16-bit PCM from the default audio source on one background thread and hands
 * each read block to a callback. One process-wide instance is reached through the holder class.
 * startRecording sets the flag and queues a loop on the single-thread executor, stopRecording
 * clears the flag and stops the native recorder, and release queues freeing the recorder behind
 * that loop. The recorder and its sample buffer are built lazily by initRecord, on the loop's
 * thread.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.draveria.android.app.AppApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioRecorder {

    /**
     * The JVM creates INSTANCE once, the first time this holder class is used.
     */
    public static class InstanceHolder {
        private final static AudioRecorder INSTANCE = new AudioRecorder();

        public static AudioRecorder getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Written by callers and read by the loop thread, so it is volatile.
     */
    private volatile boolean recording = false;
    /**
     * Counts the starts, so a loop still finishing its last read after a stop ends even when a new
     * start has set the flag again.
     */
    private volatile int session;

    private AudioRecord audioRecord;
    private short[] buffer;
    /**
     * Loops and releaseRecord run one at a time in the order queued, so work queued after a start
     * waits until that loop returns.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private boolean saveToFile = false;

    private BufferedOutputStream outputStream;

    private AudioRecorder() {
    }

    /**
     * Nulling the field makes the next loop call initRecord again.
     */
    private void releaseRecord() {
        if (audioRecord != null) {
            audioRecord.release();
        }
        audioRecord = null;
    }

    /**
     * Returns early only when saving is off and no stream is open; otherwise flushes and then
     * closes outputStream, each step catching its own failure.
     */
    private void writeBuffer(short[] buffer, int count) {
        if (!saveToFile && outputStream == null) {
            return;
        }
        try {
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the path under the app's external cache dir in a record folder, creates missing
     * parent folders, then an empty file if absent; IO failures are printed and ignored.
     */
    private void createFile(String fileName) {
        String path = AppApplication.Companion.getApplication().getExternalCacheDir().getAbsolutePath() + "/record/" + fileName;
        File file = new File(path);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static AudioRecorder getInstance(){
        return InstanceHolder.getInstance();
    }

    private void recordLoop(AudioDataCallback callback, int id) {
        // A stop that came before this task ran has already ended it.
        if (!recording || id != session) {
            return;
        }
        String fileName = System.currentTimeMillis() + ".pcm";
        createFile(fileName);
        // Null on the first run and after releaseRecord.
        if (audioRecord == null) {
            initRecord();
        }
        if (audioRecord != null) {
            audioRecord.startRecording();
        }
        if (saveToFile) {
            try {
                outputStream = new BufferedOutputStream(new FileOutputStream(fileName));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        int count;
        // Example: start gives session 1, stop, then start gives session 2 before loop 1's last
        // read returns; the flag is true again, but 1 != 2 ends loop 1, and loop 2, queued behind
        // it, then runs.
        while (recording && id == session) {
            // Reset each pass, so the callback gets 0 when there is no recorder; negative error
            // codes from read are passed on unchanged.
            count = 0;
            if (audioRecord != null) {
                count = audioRecord.read(buffer, 0, buffer.length);
            }
            if (callback != null) {
                callback.onData(buffer, count);
            }
            if (saveToFile) {
                writeBuffer(buffer, count);
            }
        }
    }

    public void startRecording(AudioDataCallback callback) {
        // Ignored while a loop runs or waits to run. The flag is set before the task is queued, so
        // a second start or an early stop sees it.
        if (recording) {
            return;
        }
        recording = true;
        // The pre-increment gives this start a new id, captured by the task.
        int id = ++session;
        executor.execute(() -> {
            recordLoop(callback, id);
        });
    }


    public void initRecord() {
        // getMinBufferSize reports bytes; an error result falls back to 2048, and any size is
        // raised to at least 2048.
        int bufferSize = AudioRecord.getMinBufferSize(16000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
            bufferSize = 2048;
        }
        bufferSize = Math.max(2048, bufferSize);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // Two bytes per 16-bit sample: 2048 bytes give 1024 shorts, 3840 give 1920.
        buffer = new short[bufferSize / 2];
    }

    /**
     * Stops the loop first, then frees the native recorder and closes any open stream. The
     * recorder is freed on the loop's thread, once the loop has returned.
     */
    public void release() {
        stopRecording();
        executor.execute(this::releaseRecord);
        if (null != outputStream) {
            try {
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when not recording, so repeated stops are harmless.
     */
    public void stopRecording() {

        if (!recording) {
            return;
        }
        recording = false;

        // Stops native capture; the loop ends at its next check of the cleared flag.
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
