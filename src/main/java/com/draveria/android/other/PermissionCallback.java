package com.draveria.android.other;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.toast.Toaster;

import java.util.List;

/**
 * A permission request's callback that tells the user when a permission was refused.
 */
public abstract class PermissionCallback implements OnPermissionCallback {

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        Toaster.show(doNotAskAgain ? "权限已被拒绝，请在系统设置中手动授予" : "权限获取失败");
    }
}
