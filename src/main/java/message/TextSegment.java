/*
 * Segment carrying a string as UTF-8 bytes.
 */
package message;

public final class TextSegment extends Segment {
    public final String text;

    public TextSegment(String content) {
        this.text = content;
    }

    @Override
    public void prepare() throws Exception {
        type = TYPE_TEXT;
        bytes = text.getBytes("UTF-8");
        // The cast keeps only the low 8 bits, so 300 bytes record a length of 44.
        length = (byte) bytes.length;
    }
}
