// Stand-in for AndPermission's Rationale (com.yanzhenjie:permission), which no registry serves.
// Written from the app's caller (ApplicationFragment.scanQRcode).
package com.yanzhenjie.permission;

/**
 * A paused permission request, waiting while the user reads why it is needed.
 */
public interface Rationale {
    /** Goes on with the request. */
    void resume();

    /** Gives up the request; the listener gets onFailed. */
    void cancel();
}
