package com.draveria.android.helper

import android.os.SystemClock

/**
 * Confirms leaving the app with a second back press.
 */
object BackPressGuard {
    private const val WINDOW_MILLIS = 2000L
    private var lastPressTime = 0L

    /**
     * False for a press that only arms the guard; true when it comes within two seconds of the
     * press before it, which confirms the exit.
     */
    fun confirmsExit(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val confirmed = lastPressTime != 0L && now - lastPressTime < WINDOW_MILLIS
        lastPressTime = if (confirmed) 0L else now
        return confirmed
    }
}
