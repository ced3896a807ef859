/* Stand-in for XXPermissions (com.hjq.permissions): the callback told the outcome of a request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that were granted; allGranted is true when every one was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the permissions that were denied; doNotAskAgain is true when one was denied for good. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
