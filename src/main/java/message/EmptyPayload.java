/*
 * Payload with type 0 and no data, used by EncodedMessage.empty().
 */
package message;

public final class EmptyPayload extends Payload {
    @Override
    public void reset() {
        type = 0;
        data = new byte[0];
    }
}
