package com.draveria.android.ui.activity

import com.draveria.android.other.PermissionCallback
import OoOo.OOOO.OO00_2

class RequestGpsPermissionCallback : PermissionCallback() {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        OO00_2.OO00("ACCESS_FINE_LOCATION $allGranted")
    }
}
