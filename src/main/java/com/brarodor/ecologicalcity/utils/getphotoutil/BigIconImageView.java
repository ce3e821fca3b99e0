/*
 * Holds a single Handler field and defines no other members.
 */
package com.brarodor.ecologicalcity.utils.getphotoutil;

import android.os.Handler;

public class BigIconImageView {

    private Handler handler;
}
