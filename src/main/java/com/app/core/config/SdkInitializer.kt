package com.app.core.config

import android.app.Application
import com.igexin.sdk.PushManager

/**
 * Set-up of the SDKs that may only start once the user has agreed to the privacy policy, so it is
 * called from AppApplication.initSdk and never before.
 */
object SdkInitializer {
    private var initialized = false

    @Synchronized
    fun init(application: Application) {
        if (initialized) return
        initialized = true
        // Only the pre-initialisation: GTPushManager.init starts the push client itself.
        PushManager.getInstance().preInit(application)
    }
}
