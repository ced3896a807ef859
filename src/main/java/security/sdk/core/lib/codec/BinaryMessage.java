package security.sdk.core.lib.codec;

/**
 * A message held as its encoded bytes.
 */
public class BinaryMessage {
    private final byte[] bytes;

    public BinaryMessage(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
