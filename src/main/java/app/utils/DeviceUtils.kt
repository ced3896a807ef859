/*
 * Builds device identifier strings from whatever source is available, and falls back to a random
 * UUID kept in SharedPreferences. Each result starts with a tag naming its source, such as
 * "androidId:", "wifi", "imei", "sn" or "id". The ANDROID_ID value is cached in the object for the
 * life of the process. Any exception while reading a source falls back to the UUID with the "id"
 * prefix.
 */
package app.utils

import android.content.Context
import android.content.SharedPreferences
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.util.UUID

object DeviceUtils {
    /**
     * Empty means not read yet. "-1" means it was read but came back empty, so later calls go
     * straight to the UUID and skip Settings.
     */
    private var androidId = ""

    fun getNewDeviceId(context: Context): String {
        val sb = StringBuilder()
        return try {
            if (TextUtils.isEmpty(androidId)) {
                getAndroidId(context)
                if (TextUtils.isEmpty(androidId)) {
                    androidId = "-1"
                }
            }
            // Output example: an ANDROID_ID of "abc" gives "androidId:abc". The fallback path
            // gives "id" followed by the UUID, with no colon.
            if ("-1" != androidId) {
                sb.append("androidId:").append(androidId)
            } else {
                val uuid = getUUID(context)
                if (!TextUtils.isEmpty(uuid)) {
                    sb.append("id").append(uuid)
                }
            }
            sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            sb.append("id").append(getUUID(context))
            sb.toString()
        }
    }

    fun getDeviceId(context: Context): String {
        val sb = StringBuilder()
        return try {
            val wifi =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val macAddress = wifi.connectionInfo.macAddress
            // The source order is Wi-Fi MAC, IMEI, SIM serial, then stored UUID. The prefix
            // records which source produced the ID. From Android 6 every device reads the same
            // placeholder MAC, which is no ID.
            if (!TextUtils.isEmpty(macAddress) && macAddress != "02:00:00:00:00:00") {
                sb.append("wifi").append(macAddress)
            } else {
                val telephonyManager = context
                    .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Reading the IMEI or SIM serial without phone-state permission throws a
                // SecurityException, which the catch below turns into the UUID fallback.
                val imei: String? = telephonyManager.deviceId
                if (!TextUtils.isEmpty(imei)) {
                    sb.append("imei").append(imei)
                } else {
                    val sn: String? = telephonyManager.simSerialNumber
                    if (!TextUtils.isEmpty(sn)) {
                        sb.append("sn").append(sn)
                    } else {
                        val uuid = getUUID(context)
                        if (!TextUtils.isEmpty(uuid)) {
                            sb.append("id").append(uuid)
                        }
                    }
                }
            }
            sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            sb.append("id").append(getUUID(context))
            sb.toString()
        }
    }

    private fun getAndroidId(context: Context): String {
        // Settings is queried only while the cache is empty, so a non-empty value is read once per
        // process.
        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        return androidId
    }


    private fun getUUID(context: Context?): String? {
        // With a null context nothing is stored, so each call returns a fresh
        // random UUID.
        val pre: SharedPreferences? = context?.getSharedPreferences("sysCacheMap", Context.MODE_PRIVATE)
        var uuid: String? = pre?.getString("uuid", "")
        // With a context, the UUID is created once, saved under "uuid" and reused on later calls,
        // so it stays stable until the app's data is cleared.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString()
            pre?.edit()?.putString("uuid", uuid)?.apply()
        }
        return uuid
    }

}
