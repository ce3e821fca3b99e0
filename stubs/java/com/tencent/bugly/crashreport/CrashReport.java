// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly:crashreport), which no registry serves.
// Written from the app's one call; it sends nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Crash-report service stand-in: only logs that it was started.
 */
public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "initCrashReport appId=" + appId + " debug=" + isDebug + " (stand-in, nothing is reported)");
    }
}
