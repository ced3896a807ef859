/* Stand-in for XXPermissions (com.hjq.permissions): a headless fragment that asks the platform for
   permissions and hands the answer to the request's callback. */
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final String KEY_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 0x5A;

    private OnPermissionCallback mCallback;
    private boolean mRequested;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_PERMISSIONS, new ArrayList<>(permissions));
        fragment.setArguments(args);
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, fragment.toString())
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null || mCallback == null) {
            // Recreated by the system: the caller's callback is gone, so there is no one to answer
            detach();
            return;
        }
        if (!mRequested) {
            mRequested = true;
            List<String> permissions = getArguments().getStringArrayList(KEY_PERMISSIONS);
            // Every permission is asked through requestPermissions here, including special ones
            // such as SYSTEM_ALERT_WINDOW or MANAGE_EXTERNAL_STORAGE, which XXPermissions grants
            // through their own settings pages instead.
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> asked = getArguments().getStringArrayList(KEY_PERMISSIONS);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : asked) {
            int index = indexOf(permissions, permission);
            boolean ok = index >= 0 && index < grantResults.length
                    ? grantResults[index] == PackageManager.PERMISSION_GRANTED
                    : XXPermissions.isGranted(requireContext(), permission);
            if (ok) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Denied without a rationale to show means the user chose "don't ask again"
                if (!shouldShowRequestPermissionRationale(permission)) {
                    doNotAskAgain = true;
                }
            }
        }
        OnPermissionCallback callback = mCallback;
        mCallback = null;
        detach();
        if (callback == null) {
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private static int indexOf(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
