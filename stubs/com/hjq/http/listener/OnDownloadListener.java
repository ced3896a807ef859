/* Stand-in for EasyHttp (com.hjq.http): receives the events of a file download, on the main thread. */
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    void onStart(File file);

    /** @param progress 0..100 */
    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);
}
