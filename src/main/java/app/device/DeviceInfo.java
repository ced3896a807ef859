/*
 * Reports device details: the active network type, the locale and a device id built from fixed
 * IMEI and IMSI strings. Static helpers read the active network through NetworkUtils and the
 * locale from the context's resource configuration, and they return NONE or an empty string when
 * that fails. getDeviceIdPrefix goes through a lazily created shared instance whose constructor
 * ignores its context.
 */
package app.device;

import app.net.NetworkUtils;
import common.util.StrUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class DeviceInfo {
    public static final String PLACEHOLDER_MAC = "00:00:00:00:00:00";
    public static DeviceInfo instance;

    public DeviceInfo(Context context) {
    }

    /**
     * Mobile networks map by subtype, WiFi gives WIFI, and no network, any other type or a thrown
     * exception gives NONE.
     */
    public static NetworkType getNetworkType(Context context) {
        try {
            NetworkInfo info = NetworkUtils.getActiveNetworkInfo(null, context);
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.fromSubtype(info.getSubtype());
            }
            if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
                return NetworkType.NONE;
            }
            return NetworkType.WIFI;
        } catch (Exception e) {
            return NetworkType.NONE;
        }
    }

    public static DeviceInfo getInstance(Context context) {
        // Created on first call; later calls return that object whatever context they pass.
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public static String getDeviceIdPrefix(Context context) {
        // The id is fifteen zeros, a bar and fifteen zeros, so the prefix is eight zeros.
        return getInstance(context).getDeviceId().substring(0, 8);
    }

    public static String getLocale(Context context) {
        if (context == null) {
            return "";
        }
        try {
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public String getMacAddress() {
        return PLACEHOLDER_MAC;
    }

    public String getImei() {
        return "000000000000000";
    }

    public String getImsi() {
        return "000000000000000";
    }

    // Builds "imei|imsi", with a zero IMSI when none is available.
    public String getDeviceId() {
        String imsiPart;
        String imei = getImei();
        String imsi = getImsi();
        if (TextUtils.isEmpty(imsi)) {
            imsiPart = "000000000000000";
        } else {
            imsiPart = imsi;
        }
        return StrUtils.concat(StrUtils.concat(imei, "|"), imsiPart);
    }
}
