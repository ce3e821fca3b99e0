package com.brarodor.ecologicalcity.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts; works with the application context.
 */
public class ToastUtils {

    public static void showShort(Context context, CharSequence message) {
        // Must run on a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Any duration other than Toast.LENGTH_LONG shows the toast for the short time.
     */
    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
