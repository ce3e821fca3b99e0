// Stand-in for AndPermission's PermissionListener (com.yanzhenjie:permission), which no registry serves.
// Written from the app's caller (ApplicationFragment.scanQRcode).
package com.yanzhenjie.permission;

import java.util.List;

/**
 * Result of a permission request.
 */
public interface PermissionListener {
    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
