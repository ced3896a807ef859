/* Stand-in for the Getui GTC SDK (com.getui.gtc.g): the callback of the background install
 * started by the download task c$4 (kept in the app tree); it removes the decrypted temporary
 * file once the install is over, as c$4 does in its synchronous branch. */
package com.getui.gtc.g;

import java.io.File;

public final class c$4$1 implements b.LoadCallback {

    private final File tmpFile;

    /** task is the c$4 that started the install; it is typed Runnable so this file compiles on its own. */
    public c$4$1(Runnable task, File tmpFile) {
        this.tmpFile = tmpFile;
    }

    @Override
    public void onLoaded(File installed) {
        com.getui.gtc.i.b.a.a(tmpFile);
    }

    @Override
    public void onFailed(Throwable error) {
        com.getui.gtc.i.c.a.b("net gtcFile filed: " + error);
        com.getui.gtc.i.b.a.a(tmpFile);
    }
}
