/* Stand-in for the Getui GTC SDK (com.getui.gtc.i.a): decrypts a downloaded file into a copy. */
package com.getui.gtc.i.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class a {

    /**
     * Writes src to dst, XOR-ing the bytes with the key (a plain copy when the key is empty).
     * Returns false and removes dst on failure.
     */
    public static boolean a(File src, File dst, String key) {
        byte[] k = key == null ? new byte[0] : key.getBytes(StandardCharsets.UTF_8);
        byte[] buf = new byte[8192];
        long pos = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                if (k.length > 0) {
                    for (int i = 0; i < n; i++) {
                        buf[i] ^= k[(int) ((pos + i) % k.length)];
                    }
                }
                out.write(buf, 0, n);
                pos += n;
            }
            return true;
        } catch (IOException e) {
            com.getui.gtc.i.c.a.b("decrypt " + src + " failed: " + e);
            dst.delete();
            return false;
        }
    }
}
