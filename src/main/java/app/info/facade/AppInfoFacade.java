/*
 * Exposes InfoProvider's static queries as public methods that pass the Context straight through.
 * Record results are wrapped by InfoSnapshot.copyOf into a new snapshot, or null when the base
 * returns null. isReady lets any exception from the base check reach the caller.
 */
package app.info.facade;

import app.core.InfoProvider;

import android.content.Context;

/**
 * 业务侧信息查询入口 (薄 facade).
 *
 * <p>所有方法直接委托给基类 {@link InfoProvider}, 本类不增加任何业务逻辑.
 */
public class AppInfoFacade extends InfoProvider {

    /**
     * 获取 appId.
     */
    public static String getAppId(Context context) {
        return queryAppId(context);
    }

    /**
     * 获取 deviceId (synchronized).
     */
    public static synchronized String getDeviceId(Context context) {
        // Locks the AppInfoFacade class, so this method and getInfoSync exclude each other but not
        // the unsynchronized methods.
        return queryDeviceId(context);
    }

    /**
     * 获取 channel.
     */
    public static String getChannel(Context context) {
        return queryChannel(context);
    }

    /**
     * 获取 token.
     */
    public static String getToken(Context context) {
        return queryToken(context);
    }

    /**
     * 重置基类中保存的状态.
     */
    public static void reset(Context context) {
        resetState(context);
    }

    /**
     * 获取 userId.
     */
    public static String getUserId(Context context) {
        return queryUserId(context);
    }

    /**
     * 获取信息快照, 基类无数据时返回 null.
     */
    public static InfoSnapshot getInfo(Context context) {
        // The snapshot holds its own deviceId, userId and clientTime, read from the base record at
        // call time.
        return InfoSnapshot.copyOf(queryInfo(context));
    }

    /**
     * 获取信息快照 (synchronized), 基类无数据时返回 null.
     */
    public static synchronized InfoSnapshot getInfoSync(Context context) {
        return InfoSnapshot.copyOf(queryInfoSync(context));
    }

    /**
     * 判断是否已就绪, 结果由基类决定.
     */
    public static boolean isReady(Context context) throws Exception {
        return checkReady(context);
    }

    /**
     * 获取上一次的信息快照副本, 如果没有则返回 null.
     */
    public static InfoSnapshot getLastInfo(Context context) {
        return InfoSnapshot.copyOf(queryLastInfo(context));
    }
}
