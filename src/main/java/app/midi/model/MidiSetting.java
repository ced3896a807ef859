/*
 * Holds one keyed, labelled setting whose value is either an int or a text, with valueType telling
 * which one is current. Each constructor and value setter also sets this tag, so readers should
 * check getValueType before choosing a value getter.
 */
package app.midi.model;

public class MidiSetting {
    public String label;
    public int key;
    public int intValue;
    public String textValue;

    /**
     * Tags for valueType; the field's TYPE_INT default is overwritten by both constructors.
     */
    public final static int TYPE_INT = 0;
    public final static int TYPE_TEXT = 1;

    public int valueType = TYPE_INT;

    public MidiSetting(int key, String label, String value) {
        this.key = key;
        this.label = label;
        textValue = value;
        valueType = TYPE_TEXT;
    }

    public MidiSetting(int key, String label, int value) {
        this.key = key;
        this.label = label;
        intValue = value;
        valueType = TYPE_INT;
    }

    public int getIntValue() {
        return intValue;
    }

    public int getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getTextValue() {
        return textValue;
    }

    public int getValueType() {
        return valueType;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
        valueType = TYPE_INT;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextValue(String value) {
        // Switching type leaves the other value field as it was; only the tag says which one
        // counts.
        textValue = value;
        valueType = TYPE_TEXT;
    }

    public void setValueType(int valueType) {
        // Sets the tag alone, so it can point at a value field that was never assigned.
        this.valueType = valueType;
    }
}
