/*
 * Small string helpers: a null-or-empty check, Base64 of UTF-8 bytes, and a throwable's printed
 * stack trace as text.
 */
package mobile.security.sdk.device.util;

import android.util.Base64;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** Log text travels as Base64 of its UTF-8 bytes. */
    public static String encode(String str) {
        // NO_WRAP keeps the result on one line, where Android's default flags would insert line
        // breaks every 76 characters.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String stackTraceOf(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
