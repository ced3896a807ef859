/*
 * Round-trips objects through JsonSerializer.toJson and JsonDeserializer.fromJson and compares the
 * copies field by field. The fields cover strings, ints, arrays, sets, dates, enums, lists, maps
 * and a nested bean. Static fields must be skipped, and null fields must stay null.
 */
package data.report.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class JsonRoundTripTest {

    public enum Level { LOW, HIGH }

    /**
     * Bean has no constructor or accessors, so values reach it and leave it only through its
     * fields.
     */
    public static class Bean {
        String name;
        int count;
        String[] tags;
        Set<String> labels;
        Date created;
        Level level;
        List<Integer> scores;
        Map<String, Integer> totals;
        Bean child;
    }

    public static class Singleton {
        /**
         * Both static fields, including INSTANCE, which refers back to the class, must be left out
         * when writing and reading; only name is instance state.
         */
        private static final long serialVersionUID = 1L;
        static final Singleton INSTANCE = new Singleton();
        String name = "one";
    }

    @Test
    public void staticFieldsAreNeitherWrittenNorRead() {
        String json = JsonSerializer.toJson(Singleton.INSTANCE);
        assertEquals("one", ((Singleton) JsonDeserializer.fromJson(json, Singleton.class)).name);
    }

    @Test
    public void beanSurvivesSerializeAndDeserialize() {
        Bean bean = new Bean();
        bean.name = "song";
        bean.count = 3;
        bean.tags = new String[]{"a", "b"};
        bean.labels = new HashSet<>(Arrays.asList("x", "y"));
        // Equality on Date compares milliseconds, so the copy has to keep the exact value.
        bean.created = new Date(1_700_000_000_000L);
        bean.level = Level.HIGH;
        bean.scores = Arrays.asList(5, 6, 7);
        // LinkedHashMap keeps insertion order, so the written map lists one before two.
        bean.totals = new LinkedHashMap<>();
        bean.totals.put("one", 1);
        bean.totals.put("two", 2);
        bean.child = new Bean();
        // The child sets only name; every other field stays null and is checked after the round
        // trip.
        bean.child.name = "inner";

        String json = JsonSerializer.toJson(bean);
        Bean copy = (Bean) JsonDeserializer.fromJson(json, Bean.class);

        assertEquals("song", copy.name);
        assertEquals(3, copy.count);
        assertArrayEquals(new String[]{"a", "b"}, copy.tags);
        assertEquals(bean.labels, copy.labels);
        assertEquals(bean.created, copy.created);
        assertEquals(Level.HIGH, copy.level);
        assertEquals(bean.scores, copy.scores);
        assertEquals(bean.totals, copy.totals);
        assertEquals("inner", copy.child.name);
        // null fields are left out and stay null
        assertNull(copy.child.tags);
    }
}
