package app.billing.internal;

import OOO0.OOOo.O0OOO0;

/**
 * Holds two strings; both fields are final and set once in the constructor.
 */
public final class StringPair {
    @O0OOO0
    private final String first;
    @O0OOO0
    private final String second;

    public StringPair(@O0OOO0 String first, @O0OOO0 String second) {
        this.first = first;
        this.second = second;
    }

    @O0OOO0
    public String getFirst() {
        return first;
    }

    @O0OOO0
    public String getSecond() {
        return second;
    }
}
