/* Stand-in for the Getui GTC SDK (com.getui.gtc.g): downloads extension files; c$4 (kept in the
 * app tree) then decrypts and installs them. */
package com.getui.gtc.g;

import com.getui.gtc.api.SdkInfo;
import com.getui.gtc.entity.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c {

    /** Pending tasks, keyed by file name. */
    public final Map<String, a.a_2> c_3 = new ConcurrentHashMap<>();
    /** Name of the private folder the files are installed into. */
    public final String a_4;

    private final File downloadDir;

    public c(File downloadDir, String installDirName) {
        this.downloadDir = downloadDir;
        this.a_4 = installDirName;
    }

    /**
     * Downloads the task's file into the download folder and returns its path, or null when
     * there is no address or the download fails.
     */
    public String a(SdkInfo info, a.a_2 task) {
        if (task.c == null || task.d == null) {
            return null;
        }
        File file = new File(downloadDir, task.d);
        HttpURLConnection conn = null;
        try {
            downloadDir.mkdirs();
            conn = (HttpURLConnection) new URL(task.c).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                com.getui.gtc.i.c.a.b("download " + task.d + " for " + info.getAppid() + ": http " + conn.getResponseCode());
                return null;
            }
            byte[] buf = new byte[8192];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            com.getui.gtc.i.c.a.b("download " + task.d + " failed: " + e);
            file.delete();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
