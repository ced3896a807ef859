package com.draveria.android.utils

import app.config.AppConfig
import app.utils.CookieUtil

object UrlUtils {
    /** Gives the page at this url the user's token and the app version as cookies, if it is the app's own. */
    @JvmStatic
    fun processUrl(url: String) {
        if (isAppUrl(url)) CookieUtil.setCookieForWebView(url)
    }

    /** Whether the page at this url is served by the app's own sites, the only pages given the user's token. */
    @JvmStatic
    fun isAppUrl(url: String?): Boolean =
        url != null && (url.startsWith(AppConfig.INSTANCE.h5BaseUrl) || url.startsWith(AppConfig.INSTANCE.baseUrl))
}
