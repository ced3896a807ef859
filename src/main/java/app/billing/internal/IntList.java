/*
 * Holds integer ids that a builder collects into a HashSet, so adding the same id twice keeps one
 * copy, and list order follows the set's iteration rather than the order of calls. build hands the
 * set to the constructor, which copies it into a new ArrayList that the instance keeps.
 */
package app.billing.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import androidx.annotation.NonNull;

@Internal
public final class IntList {
    private final ArrayList<Integer> items;

    /**
     * The set is copied here, so later builder calls do not change a list that is already built.
     */
    private IntList(Set<Integer> items) {
        this.items = new ArrayList<>(
                Collections.unmodifiableList(
                        new ArrayList<>(items)));
    }

    // The marker argument only selects this constructor.
    public IntList(Set items, IntListMarker marker) {
        this(items);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public ArrayList<Integer> getItems() {
        return items;
    }

    @Internal
    @Retention(RetentionPolicy.SOURCE)
    public @interface ListSize {
        int NONE = 0;
        int DEFAULT_SIZE = 2;
    }

    @Internal
    public static final class Builder {
        private final Set<Integer> ids = new HashSet<>();

        @NonNull
        public Builder addTwo() {
            ids.add(2);
            return this;
        }

        @NonNull
        public Builder addId(int id) {
            ids.add(id);
            return this;
        }

        @NonNull
        public IntList build() {
            return new IntList(ids, null);
        }
    }
}
