/*
 * Checks the bytes that EncodedMessage.encode lays out for a header, a text segment, a short and a
 * payload, and the size and zero bytes of the empty message.
 */
package message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class EncodedMessageTest {

    @Test
    public void encodeLaysOutHeaderExtensionSequenceAndPayload() throws Exception {
        // The anonymous Payload sets its type and data in reset, and the test expects them at
        // bytes 21 to 24: type 3, then 7, 8, 9.
        Payload payload = new Payload() {
            @Override
            public void reset() {
                type = 3;
                data = new byte[]{7, 8, 9};
            }
        };
        byte[] bytes = EncodedMessage.encode("EX", 0x0102030405060708L, new TextSegment("ab"),
                (short) 0x0A0B, payload).getBytes();

        assertEquals(15 + 2 + 4 + 1 + 3 + 4, bytes.length);
        assertEquals(1, bytes[0]);
        assertArrayEquals(new byte[]{'E', 'X'}, Arrays.copyOfRange(bytes, 1, 3));
        // The long 0x0102030405060708 must come out most significant byte first, at indexes 3 to
        // 10.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, Arrays.copyOfRange(bytes, 3, 11));
        // bytes 11-12 are filler
        assertArrayEquals(new byte[]{Segment.TYPE_TEXT, 2, 'a', 'b'}, Arrays.copyOfRange(bytes, 13, 17));
        // The short 0x0A0B is likewise written high byte first.
        assertArrayEquals(new byte[]{0x0A, 0x0B}, Arrays.copyOfRange(bytes, 17, 19));
        // bytes 19-20 are filler
        assertArrayEquals(new byte[]{3, 7, 8, 9}, Arrays.copyOfRange(bytes, 21, 25));
    }

    @Test
    public void emptyMessageIsTwentyFourBytes() {
        byte[] bytes = EncodedMessage.empty().getBytes();
        assertEquals(24, bytes.length);
        assertEquals(0, bytes[14]);
        assertEquals(0, bytes[19]);
    }
}
