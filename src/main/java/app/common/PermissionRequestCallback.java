package app.common;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Reduces a permission request to one result: success when every permission was granted.
 */
public abstract class PermissionRequestCallback implements OnPermissionCallback {

    public abstract void onPermissionResult(@NonNull List<String> permissions, boolean success);

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // A partial grant is answered by onDenied, which follows it.
        if (allGranted) {
            onPermissionResult(permissions, true);
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        onPermissionResult(permissions, false);
    }
}
