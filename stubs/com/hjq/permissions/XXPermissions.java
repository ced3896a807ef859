/* Stand-in for XXPermissions (com.hjq.permissions): checks runtime permissions and asks the
   platform for the missing ones through a headless fragment. */
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private static final String TAG = "XXPermissions";
    private static boolean sCheckMode;

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    /** When on, a request warns about permissions missing from the manifest. */
    public static void setCheckMode(boolean checkMode) {
        sCheckMode = checkMode;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Opens the system settings page of this app, where the user can grant permissions by hand. */
    public static void startPermissionActivity(Context context, String... permissions) {
        // The permissions argument is ignored, and the app details page opens for any list,
        // whereas XXPermissions picks the settings page that fits the permissions given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_SETTINGS);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        context.startActivity(intent);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (sCheckMode) {
            warnIfNotDeclared();
        }
        List<String> all = Collections.unmodifiableList(new ArrayList<>(mPermissions));
        if (isGranted(mContext, all.toArray(new String[0]))) {
            if (callback != null) {
                callback.onGranted(all, true);
            }
            return;
        }
        FragmentActivity activity = findActivity(mContext);
        if (activity == null) {
            throw new IllegalArgumentException("XXPermissions needs a FragmentActivity to request permissions");
        }
        if (activity.isFinishing()) {
            return;
        }
        PermissionFragment.request(activity, all, callback);
    }

    static boolean isGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT < minSdkOf(permission)) {
            // Before runtime permissions, and for permissions newer than the system, nothing is asked
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The API level where a permission became a runtime permission (23 for most). */
    private static int minSdkOf(String permission) {
        switch (permission) {
            case Manifest.permission.BLUETOOTH_SCAN:
            case Manifest.permission.BLUETOOTH_CONNECT:
            case Manifest.permission.BLUETOOTH_ADVERTISE:
                return Build.VERSION_CODES.S;
            case Manifest.permission.POST_NOTIFICATIONS:
                return Build.VERSION_CODES.TIRAMISU;
            default:
                // Newer permissions not listed here, such as ACCESS_BACKGROUND_LOCATION, count
                // from API 23, so on an older system they are checked and may come back denied,
                // whereas XXPermissions knows each one's level.
                return Build.VERSION_CODES.M;
        }
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void warnIfNotDeclared() {
        try {
            PackageInfo info = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), PackageManager.GET_PERMISSIONS);
            List<String> declared = info.requestedPermissions == null
                    ? Collections.<String>emptyList() : Arrays.asList(info.requestedPermissions);
            for (String permission : mPermissions) {
                if (!declared.contains(permission)) {
                    // Check mode only logs here, whereas XXPermissions throws when a requested
                    // permission is not declared in the manifest.
                    Log.w(TAG, permission + " is not declared in the manifest");
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
