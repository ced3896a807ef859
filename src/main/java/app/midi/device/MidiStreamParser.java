/*
 * Acts as the MidiReceiver for a connected output port and turns its byte stream into whole
 * messages for a BufferCallback. The open SysEx, the running status and the count of bytes still
 * awaited all survive between onSend calls. A message split across buffers is therefore still
 * forwarded whole once complete. Channel and system common messages are assembled in a three-byte
 * buffer, while SysEx and real-time bytes are forwarded as slices of the incoming array.
 */
package app.midi.device;

import androidx.annotation.RequiresApi;

import android.media.midi.MidiReceiver;
import android.os.Build;

import app.midi.callback.BufferCallback;

/**
 * Splits a raw MIDI byte stream into complete messages, handling running status,
 * SysEx blocks and interleaved real-time bytes.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class MidiStreamParser extends MidiReceiver {
    /**
     * Total message length for status 0x80 to 0xE0, indexed by high nibble minus 8; e.g. 0xC5
     * gives index 4 and length 2.
     */
    public static final int[] STATUS_LENGTHS = {3, 3, 3, 3, 2, 2, 3};
    /**
     * Total message length for 0xF0 to 0xFF, indexed by low nibble; e.g. 0xF2 gives 3.
     */
    public static final int[] SYSTEM_LENGTHS = {1, 2, 3, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

    private boolean inSysex;
    private int bufferPos;
    /**
     * The same array goes to the sink for each assembled message and is overwritten by the next,
     * so the sink must use it before returning.
     */
    private byte[] messageBuffer = new byte[3];
    /**
     * Zero after a system common status; otherwise it holds the channel status reused by data
     * bytes that arrive without a new status.
     */
    private byte runningStatus;
    private int remainingBytes;
    private BufferCallback sink;

    public MidiStreamParser(BufferCallback callback) {
        sink = callback;
    }

    /**
     * Length includes the status byte; a data byte below 0x80 gives 0.
     */
    public static int getMessageLength(byte b) {
        int flag = b & 0xFF;
        if (flag >= 0xF0) {
            return SYSTEM_LENGTHS[flag & 0x0F];
        } else if (flag >= 0x80) {
            return STATUS_LENGTHS[(flag >> 4) - 8];
        } else {
            return 0;
        }
    }

    @Override
    public void onSend(byte[] data, int offset, int count, long timestamp) {
        int sysexStart = -1;
        if (inSysex) {
            // A SysEx left open by the previous call continues from the start of this buffer.
            sysexStart = offset;
        }

        int status = 0;
        int pos = offset;
        while (pos < offset + count) {
            byte b = data[pos];
            status = b & 255;
            if (status >= 0x80) {
                if (status >= 0xF0) {
                    if (status >= 248) {
                        // Real-time byte: flush the pending SysEx part before it
                        if (inSysex) {
                            sink.onBuffer(data, sysexStart, pos - sysexStart, timestamp);
                            sysexStart = pos + 1;
                        }

                        sink.onBuffer(data, pos, 1, timestamp);
                    } else if (status == 0xF0) {
                        inSysex = true;
                        // SysEx bytes are not copied or assembled, including data bytes inside
                        // them. The range from here is forwarded when 0xF7, a real-time byte or
                        // the buffer end arrives.
                        sysexStart = pos;
                    } else if (status == 0xF7) {
                        if (inSysex) {
                            // Forwards from the open point through 0xF7 inclusive; a stray 0xF7
                            // with no SysEx open is ignored.
                            sink.onBuffer(data, sysexStart, pos - sysexStart + 1, timestamp);
                            inSysex = false;
                            sysexStart = -1;
                        }
                    } else {
                        messageBuffer[0] = b;
                        // With the running status cleared, messageBuffer[0] stays this system byte
                        // when the message completes.
                        runningStatus = 0;
                        bufferPos = 1;
                        remainingBytes = getMessageLength(b) - 1;
                        if (remainingBytes == 0) {
                            // A one-byte message such as tune request is complete at once.
                            sink.onBuffer(data, pos, 1, timestamp);
                        }
                    }
                } else {
                    // The channel status lives only in runningStatus until the last data byte,
                    // when it is written into messageBuffer[0].
                    runningStatus = b;
                    bufferPos = 1;
                    remainingBytes = getMessageLength(b) - 1;
                }
            } else if (!inSysex && remainingBytes > 0) {
                // Data bytes with no message open, as before the first status byte, are dropped.
                messageBuffer[bufferPos++] = b;
                remainingBytes--;
                if (remainingBytes == 0) {
                    // Example: 0x90 0x3C 0x64 0x3C 0x00 emits 90 3C 64. Remaining is then reloaded
                    // from messageBuffer[0], so the last two bytes emit 90 3C 00.
                    status = runningStatus;
                    if (status != 0) {
                        messageBuffer[0] = (byte) status;
                    }
                    sink.onBuffer(messageBuffer, 0, bufferPos, timestamp);
                    remainingBytes = getMessageLength(messageBuffer[0]) - 1;
                    bufferPos = 1;
                }
            }

            pos++;
        }

        // Forward the SysEx part received so far
        if (!(sysexStart < 0 || sysexStart >= pos)) {
            sink.onBuffer(data, sysexStart, pos - sysexStart, timestamp);
        }
    }
}
