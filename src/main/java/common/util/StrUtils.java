package common.util;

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
}
