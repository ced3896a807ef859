package message;

/**
 * Holds a payload type byte and data, which reset fills before encoding reads them.
 */
public abstract class Payload {
    public byte type;
    public byte[] data;

    public abstract void reset();
}
