/* Stand-in for the Getui GTC SDK (com.getui.gtc.g): installs a decrypted extension file into the
 * app's private folder, either at once or on a background thread with a callback. */
package com.getui.gtc.g;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class b {

    /** Result of a background install. */
    public interface LoadCallback {
        void onLoaded(File installed);

        void onFailed(Throwable error);
    }

    /**
     * Copies the file at path into the private folder named dirName, as name. Throws when the
     * context is missing or the copy fails.
     */
    public static File a(Context context, String path, String dirName, String name, String appid, String cid) {
        if (context == null) {
            throw new IllegalStateException("no context");
        }
        File src = new File(path);
        if (!src.isFile()) {
            throw new IllegalStateException("missing file " + path);
        }
        File dst = new File(context.getDir(dirName, Context.MODE_PRIVATE), name);
        byte[] buf = new byte[8192];
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            dst.delete();
            throw new IllegalStateException("install " + name + " failed", e);
        }
        com.getui.gtc.i.c.a.b("installed " + name + " for app " + appid + ", cid " + cid);
        return dst;
    }

    /** Same as the six-argument form, on a background thread; the result goes to callback. */
    public static void a(final Context context, final String path, final String dirName, final String name,
                         final String appid, final String cid, final LoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File installed;
                try {
                    installed = a(context, path, dirName, name, appid, cid);
                } catch (Throwable e) {
                    callback.onFailed(e);
                    return;
                }
                callback.onLoaded(installed);
            }
        }, "gtc-load").start();
    }
}
