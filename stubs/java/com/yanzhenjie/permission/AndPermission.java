// Stand-in for AndPermission (com.yanzhenjie:permission), which no registry serves.
// Written from the app's caller (ApplicationFragment.scanQRcode), not from the library.
package com.yanzhenjie.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission helper: checks the permissions with the platform and reports to a listener.
 * Missing permissions are asked for with Fragment.requestPermissions, but the platform's answer is
 * not waited for (the app never forwards onRequestPermissionsResult), so the listener gets onFailed
 * at once; the next request succeeds if the user granted them.
 */
public class AndPermission {

    public static Request with(Fragment fragment) {
        return new Request(fragment);
    }

    /** A dialog whose buttons resume or cancel the request. */
    public static AlertDialog rationaleDialog(Context context, final Rationale rationale) {
        return new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("继续操作需要授予权限，请允许。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                })
                .create();
    }

    /**
     * One permission request, set up by chained calls and run by start().
     */
    public static class Request {
        private final Fragment fragment;
        private int requestCode;
        private String[] permissions = new String[0];
        private RationaleListener rationaleListener;
        private PermissionListener callback;

        Request(Fragment fragment) {
            this.fragment = fragment;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request rationale(RationaleListener listener) {
            this.rationaleListener = listener;
            return this;
        }

        public Request callback(PermissionListener callback) {
            this.callback = callback;
            return this;
        }

        /**
         * All granted: onSucceed. Otherwise the rationale listener is asked first when the
         * platform says so, then the missing permissions are requested and onFailed follows.
         */
        public void start() {
            final List<String> denied = deniedPermissions();
            if (denied.isEmpty()) {
                callback.onSucceed(requestCode, Arrays.asList(permissions));
                return;
            }
            if (rationaleListener != null && shouldShowRationale(denied)) {
                rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                    @Override
                    public void resume() {
                        request(denied);
                    }

                    @Override
                    public void cancel() {
                        callback.onFailed(requestCode, denied);
                    }
                });
                return;
            }
            request(denied);
        }

        private List<String> deniedPermissions() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            return denied;
        }

        private boolean shouldShowRationale(List<String> denied) {
            for (String permission : denied) {
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    return true;
                }
            }
            return false;
        }

        private void request(List<String> denied) {
            fragment.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
            callback.onFailed(requestCode, denied);
        }
    }
}
