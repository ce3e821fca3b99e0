package com.brarodor.ecologicalcity.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtils {

    /**
     * Height of the screen in pixels.
     */
    public static int getScreenHeight(Context context) {
        // Changes with orientation, so it is read on each call rather than kept.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
