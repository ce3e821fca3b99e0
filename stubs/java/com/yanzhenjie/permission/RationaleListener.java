// Stand-in for AndPermission's RationaleListener (com.yanzhenjie:permission), which no registry serves.
// Written from the app's caller (ApplicationFragment.scanQRcode).
package com.yanzhenjie.permission;

/**
 * Called when the platform says the user should be told why a permission is needed.
 */
public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
