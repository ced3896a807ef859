package common.util;

import java.util.LinkedHashMap;

/**
 * String helpers shared across the app.
 */
public final class StrUtils {
    private StrUtils() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A one-entry map, such as the JSON body of a request. */
    public static LinkedHashMap<String, String> newMap(String key, String value) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
