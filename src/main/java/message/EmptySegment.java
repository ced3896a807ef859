/*
 * Segment of type TYPE_EMPTY with no bytes and zero length.
 */
package message;

public final class EmptySegment extends Segment {
    @Override
    public void prepare() throws Exception {
        type = TYPE_EMPTY;
        bytes = new byte[0];
        length = 0;
    }
}
