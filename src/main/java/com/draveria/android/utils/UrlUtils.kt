package com.draveria.android.utils

import app.utils.CookieUtil

object UrlUtils {
    /** Gives the page at this url the user's token and the app version as cookies. */
    @JvmStatic
    fun processUrl(url: String) {
        CookieUtil.setCookieForWebView(url)
    }
}
