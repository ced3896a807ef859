package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.config.AppConfig;
import app.utils.DeviceUtils;
import app.utils.PreferenceUtils;

/**
 * Collects the app and user facts that reports carry. The record is kept in memory: built on the
 * first queryInfoSync, kept until resetState, which moves it to the "last" slot.
 */
public class InfoProvider {
    private static final String TAG = "InfoProvider";

    private static InfoRecord current;
    private static InfoRecord last;

    protected InfoProvider() {
    }

    /** The package name, or null without a context. */
    public static String queryAppId(Context context) {
        return context == null ? null : context.getPackageName();
    }

    /** Android id based, falling back to a UUID stored in the app's preferences. */
    public static String queryDeviceId(Context context) {
        return context == null ? null : DeviceUtils.INSTANCE.getNewDeviceId(context);
    }

    public static String queryChannel(Context context) {
        return AppConfig.INSTANCE.getChannel();
    }

    /** The login token, "" when signed out or when the store cannot be read. */
    public static String queryToken(Context context) {
        try {
            String token = PreferenceUtils.getInstance().getString("user_token");
            return token == null ? "" : token;
        } catch (Throwable e) {
            // MMKV is not initialised (or its native library is missing): report no user.
            Log.w(TAG, "user_token unreadable", e);
            return "";
        }
    }

    /** The signed-in user's id, "" when signed out (LoginManager stores 0 or -1 then). */
    public static String queryUserId(Context context) {
        try {
            int uid = PreferenceUtils.getInstance().getInt("user_id", 0);
            return uid > 0 ? String.valueOf(uid) : "";
        } catch (Throwable e) {
            Log.w(TAG, "user_id unreadable", e);
            return "";
        }
    }

    /** The current record without collecting one; null until queryInfoSync has run. */
    public static InfoRecord queryInfo(Context context) {
        synchronized (InfoProvider.class) {
            return current;
        }
    }

    /** The current record, collected now if there is none. Null without a context. */
    public static InfoRecord queryInfoSync(Context context) {
        if (context == null) {
            return null;
        }
        synchronized (InfoProvider.class) {
            if (current == null) {
                current = new InfoRecord(queryDeviceId(context), queryUserId(context),
                        System.currentTimeMillis());
            }
            return current;
        }
    }

    /** The record that the last resetState replaced; null if there was none. */
    public static InfoRecord queryLastInfo(Context context) {
        synchronized (InfoProvider.class) {
            return last;
        }
    }

    /** Drops the current record (e.g. after login or logout), so the next one is collected anew. */
    public static void resetState(Context context) {
        synchronized (InfoProvider.class) {
            if (current != null) {
                last = current;
            }
            current = null;
        }
    }

    /**
     * True when a record with a device id can be had.
     *
     * @throws Exception if context is null
     */
    public static boolean checkReady(Context context) throws Exception {
        if (context == null) {
            throw new Exception("context is null");
        }
        InfoRecord info = queryInfoSync(context);
        return info != null && !TextUtils.isEmpty(info.getDeviceId());
    }
}
