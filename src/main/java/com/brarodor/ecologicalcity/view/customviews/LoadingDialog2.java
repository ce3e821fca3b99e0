/*
 * Builds the same dialog as WaitMainActivity from a context alone, with the message argument fixed
 * here.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.content.Context;

import com.brarodor.ecologicalcity.utils.WaitMainActivity;

/**
 * Description:加载中Dialog，与WaitMainActivity是同一个圆形进度框，只是不带提示文字
 */
public class LoadingDialog2 extends WaitMainActivity {

    public LoadingDialog2(Context context) {
        super(context, "");
    }
}
