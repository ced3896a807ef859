/*
 * Limits report sends to one per 600 seconds of boot-relative time, kept in the public static
 * lastRunTime. Each refreshIfDue call prepares the SDK holder, checks the gap, records the time,
 * then sends. Any exception goes to ErrorLogger and yields false.
 */
package app.report;

import app.upload.ReportSender;
import app.sdk.SdkHolder;

import app.device.ErrorLogger;

import android.content.Context;
import android.os.SystemClock;

/**
 * 上报入口.
 *
 * <p>业务侧调用 {@link #refreshIfDue(Context)}, 两次发送之间至少间隔 600 秒.
 */
public class Reporter {

    /** 上一次发送的时间, 单位秒 (开机以来). */
    public static long lastRunTime = 0;

    /**
     * 若距上一次发送已满 600 秒则执行一次发送, 失败不抛出异常.
     *
     * @return true 表示本次已执行发送; false 表示未到间隔或内部异常.
     */
    public static boolean refreshIfDue(Context context) {
        try {
            SdkHolder.getInstance().prepare(context);

            long now = SystemClock.elapsedRealtime() / 1000;
            long delta = now - lastRunTime;
            // E.g. lastRunTime 1000 and now 1500 give delta 500, so the call skips; at now 1600 it
            // sends.
            if (delta < 600L) {
                return false;
            }
            // Set before sending, so a failed send still waits 600 seconds.
            lastRunTime = now;

            ReportSender.send(context);
            return true;
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return false;
        }
    }

    /**
     * 注册日志监听器.
     */
    public static void setLogListener(LogListener listener) {
        ErrorLogger.setListener(listener);
    }

    /**
     * 日志回调接口, 由宿主侧实现后调用 {@link Reporter#setLogListener(LogListener)} 注册.
     */
    public interface LogListener {
        void onLog(String msg);
    }

}
