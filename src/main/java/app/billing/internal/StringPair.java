/*
 * Holds two nullable strings fixed at construction; the getters return them as given, with no
 * checks, so either one may be null.
 */
package app.billing.internal;

import androidx.annotation.Nullable;

public final class StringPair {
    @Nullable
    private final String first;
    @Nullable
    private final String second;

    public StringPair(@Nullable String first, @Nullable String second) {
        this.first = first;
        this.second = second;
    }

    @Nullable
    public String getFirst() {
        return first;
    }

    @Nullable
    public String getSecond() {
        return second;
    }
}
