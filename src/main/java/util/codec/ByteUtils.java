/*
 * Also draws random two- and four-byte arrays from one shared SecureRandom, and joins arrays in
 * order with concatBytes.
 */
package util.codec;

import java.security.SecureRandom;

/**
 * Big-endian conversions of primitive values to bytes.
 */
public final class ByteUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    private ByteUtils() {
    }

    public static byte[] byteToBytes(byte b) {
        return new byte[]{b};
    }

    /** One byte per character, its low eight bits. */
    public static byte[] charsToBytes(char first, char second) {
        // Higher bits are dropped: 'é' (0xE9) stays 0xE9, while 0x0100 becomes 0x00.
        return new byte[]{(byte) first, (byte) second};
    }

    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] longToBytes(long value) {
        byte[] bytes = new byte[8];
        // Fills from the last index while shifting right, so 0x0102L gives six zeros, then 0x01,
        // then 0x02.
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>= 8;
        }
        return bytes;
    }

    public static byte[] randomTwoBytes() {
        return randomBytes(2);
    }

    public static byte[] randomFourBytes() {
        return randomBytes(4);
    }

    public static byte[] concatBytes(byte[]... parts) {
        // Sizes the result in a first pass, then copies each part at its running offset. No parts
        // give an empty array, and a null part throws NullPointerException.
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, offset, part.length);
            offset += part.length;
        }
        return result;
    }

    private static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
