/*
 * Builds a byte message from a two-character type, a timestamp, an extension segment, a sequence
 * number and a payload. encode calls prepare and reset itself, then joins twelve fields in a fixed
 * order. Three of those fields are random, so equal inputs give different bytes.
 */
package message;

import security.sdk.core.lib.codec.BinaryMessage;
import util.codec.ByteUtils;

public class EncodedMessage extends BinaryMessage {
    public EncodedMessage(byte[] bytes) {
        super(bytes);
    }

    /**
     * The output is 24 bytes plus the extension and payload data, so empty() yields 24 bytes with
     * both of those empty. typeCode needs at least two characters, or charAt throws.
     */
    static public EncodedMessage encode(String typeCode,
                                        long unixtimeInSec, Segment extension,
                                        short seq, Payload payload) throws Exception {
        //1) version, 1 byte
        byte v = 1;
        byte[] version = ByteUtils.byteToBytes(v);
        // The assert lines only check anything when assertions are enabled at runtime.
        assert version.length == 1;

        //2) two-character message type
        byte[] messageType = ByteUtils.charsToBytes(typeCode.charAt(0), typeCode.charAt(1));
        assert messageType.length == 2;

        //3) timestamp, 8 bytes
        byte[] time = ByteUtils.longToBytes(unixtimeInSec);
        assert time.length == 8;

        //4) 2 bytes
        byte[] firstFiller = ByteUtils.randomTwoBytes();
        assert firstFiller.length == 2;

        //5) 1-byte extension type
        //6) 1-byte length of the extension payload
        //7) extension payload of that length
        extension.prepare();
        byte[] extensionType = ByteUtils.byteToBytes(extension.type);
        assert extensionType.length == 1;
        byte[] extensionLength = ByteUtils.byteToBytes(extension.length);
        assert extensionLength.length == 1;
        byte[] extensionBytes = extension.bytes.clone();
        assert extensionBytes.length == (extension.length & 0xff);

        //8) seq, 2 bytes
        byte[] sequence = ByteUtils.shortToBytes(seq);
        assert sequence.length == 2;

        //9) 2 bytes
        byte[] secondFiller = ByteUtils.randomTwoBytes();
        assert secondFiller.length == 2;

        // payload prep
        payload.reset();
        byte[] payloadType = ByteUtils.byteToBytes(payload.type);
        assert payloadType.length == 1;
        byte[] payloadData = payload.data.clone();
        assert payloadData.length == (payload.type & 0xff);

        // Four random bytes close the message, after the payload data.
        byte[] trailer = ByteUtils.randomFourBytes();
        assert trailer.length == 4;

        return new EncodedMessage(ByteUtils.concatBytes(
                version, //1
                messageType, //2
                time, //3
                firstFiller, //4
                extensionType, //5
                extensionLength, //6
                extensionBytes, //7
                sequence, //8
                secondFiller, //9
                payloadType,
                payloadData,
                trailer
        ));
    }

    static public EncodedMessage empty() {
        EncodedMessage m = null;
        try {
            m = encode("EX", 0, new TextSegment(""), (short) 0,
                    new EmptyPayload()
            );
        } catch (Exception e) {
        }
        // Returns null if encoding throws, since the exception is discarded.
        return m;
    }
}
