/* Stand-in for the Getui GTC SDK (com.getui.gtc.i.b): file removal. */
package com.getui.gtc.i.b;

import java.io.File;

public class a {

    /** Deletes the file, or the folder with its contents. Returns true when nothing is left. */
    public static boolean a(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                a(child);
            }
        }
        return file.delete();
    }
}
