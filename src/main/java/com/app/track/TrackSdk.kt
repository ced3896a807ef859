package com.app.track

import android.app.Application
import app.config.AppConfig
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng analytics. It collects data, so it is started only after the user has agreed to the
 * privacy policy, and once per process.
 */
object TrackSdk {
    private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"

    private var initialized = false

    @Synchronized
    fun init(application: Application, logEnabled: Boolean) {
        if (initialized) return
        initialized = true
        UMConfigure.setLogEnabled(logEnabled)
        UMConfigure.preInit(application, UMENG_APP_KEY, AppConfig.FLAVOR)
        // No push secret: push goes through Getui, not Umeng.
        UMConfigure.init(application, UMENG_APP_KEY, AppConfig.FLAVOR, UMConfigure.DEVICE_TYPE_PHONE, null)
    }
}
