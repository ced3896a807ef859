/*
 * Permission callback for the fine location request that only logs whether every requested
 * permission was granted.
 */
package com.draveria.android.ui.activity

import com.draveria.android.other.PermissionCallback
import timber.log.Timber

class RequestGpsPermissionCallback : PermissionCallback() {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        Timber.i("ACCESS_FINE_LOCATION $allGranted")
    }
}
