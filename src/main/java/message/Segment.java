package message;

/**
 * Extension segment whose prepare sets type, bytes and length before EncodedMessage.encode reads
 * them.
 */
public abstract class Segment {
    public static final byte TYPE_TEXT = 1;
    public static final byte TYPE_EMPTY = 2;

    public byte type;
    public byte[] bytes;
    public byte length;

    public abstract void prepare() throws Exception;
}
