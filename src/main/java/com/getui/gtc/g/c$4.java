/*
 * Runnable job that takes a path from fileDownloader.a, builds a temporary file beside it, and
 * passes that file's path to b.a, either with a c$4$1 callback or as a direct call. If a returns
 * no path, or the direct call throws, taskInfo.d is removed from fileDownloader's c_3. The
 * direct-call branch hands tmpFile to com.getui.gtc.i.b.a.a whether b.a succeeds or fails.
 */
package com.getui.gtc.g;

import common.util.StrUtils;

import com.getui.gtc.api.SdkInfo;
import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.entity.a;

import java.io.File;

public final class c$4 implements Runnable {

    public final c fileDownloader;

    public final a.a_2 taskInfo;

    public final SdkInfo info;

    public final long cacheTime;

    public c$4(final c fileDownloader,
               final SdkInfo info,
               final a.a_2 taskInfo,
               final long cacheTime) {
        this.fileDownloader = fileDownloader;
        this.info = info;
        this.taskInfo = taskInfo;
        this.cacheTime = cacheTime;
    }

    @Override
    public final void run() {
        final String name = fileDownloader.a(info, taskInfo);
        // A null path ends the job at once, after dropping taskInfo.d from c_3.
        if (name == null) {
            fileDownloader.c_3.remove(taskInfo.d);
            return;
        }

        final File file = new File(name);
        // The temporary path is the returned name with com.getui.gtc.c.a.b appended. Both files
        // and taskInfo.f go to the next call.
        final File tmpFile = new File(StrUtils.builder(name).append(com.getui.gtc.c.a.b).toString());
        com.getui.gtc.i.a.a.a(file, tmpFile, taskInfo.f);

        // When taskInfo.j is set, tmpFile goes to b.a inside a c$4$1 callback. This branch returns
        // before the try below, so its finally does not run here.
        if (taskInfo.j) {
            b.a(GtcProvider.context(),
                    tmpFile.getAbsolutePath(),
                    fileDownloader.a_4,
                    taskInfo.d,
                    info.getAppid(),
                    info.getCid(),
                    new c$4$1(this, tmpFile));
            return;
        }

        try {
            b.a(GtcProvider.context(),
                    tmpFile.getAbsolutePath(),
                    fileDownloader.a_4,
                    taskInfo.d,
                    info.getAppid(),
                    info.getCid());
            // The current time is stored under taskInfo.a_4 only when cacheTime is zero and b.a
            // returned without throwing.
            if (cacheTime == 0) {
                com.getui.gtc.e.c.a.a().b.a(taskInfo.a_4, System.currentTimeMillis());
            }
        } catch (Throwable e) {
            fileDownloader.c_3.remove(taskInfo.d);
            com.getui.gtc.i.c.a.b("net gtcFile filed: " + e);
        } finally {
            com.getui.gtc.i.b.a.a(tmpFile);
        }
    }
}
