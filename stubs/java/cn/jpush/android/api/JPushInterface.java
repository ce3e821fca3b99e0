// Stand-in for JPush's JPushInterface (cn.jpush:jpush), which no registry serves.
// Written from the app's callers; it connects to no push server.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Push service stand-in: logs each call, and accepts every alias at once.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";

    /** Key of the extras JSON in a push notification's Bundle. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        if (debug) {
            Log.d(TAG, "init (stand-in, no push connection)");
        }
    }

    /**
     * Does nothing here; in JPush, onResume and onPause feed its usage statistics.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** Answers the callback with 0 (success) and the alias; no tags are set. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (debug) {
            Log.d(TAG, "setAlias " + alias);
        }
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }
}
