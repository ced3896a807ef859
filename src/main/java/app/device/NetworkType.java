/*
 * Grades the active connection; fromSubtype turns a TelephonyManager subtype into a mobile grade
 * and never returns NONE or WIFI.
 */
package app.device;

import android.telephony.TelephonyManager;

/**
 * Kind of the active connection; mobile networks are graded by their telephony subtype.
 */
public enum NetworkType {
    NONE,
    WIFI,
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G,
    MOBILE_5G,
    MOBILE_UNKNOWN;

    /**
     * Any unlisted subtype, including NETWORK_TYPE_UNKNOWN (0) and ones added in later platform
     * versions, yields MOBILE_UNKNOWN.
     */
    public static NetworkType fromSubtype(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, cellular service carried over Wi-Fi, is graded with LTE as 4G.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return MOBILE_4G;
            // NR is the 5G radio; a 5G connection anchored on LTE may still report LTE and so be
            // graded 4G.
            case TelephonyManager.NETWORK_TYPE_NR:
                return MOBILE_5G;
            default:
                return MOBILE_UNKNOWN;
        }
    }
}
