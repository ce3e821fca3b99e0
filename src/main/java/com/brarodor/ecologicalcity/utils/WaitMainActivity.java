/*
 * Shows a dialog, styled with mProgress_circle, that displays a caller-given message while
 * something is waited on. The public constructor stores the message, and onCreate then inflates
 * activity_wait_main and writes that message into the tv_wait_message view.
 */
package com.brarodor.ecologicalcity.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.brarodor.ecologicalcity.R;

/**
 * Description:等待Dialog
 */
public class WaitMainActivity extends Dialog {

    private TextView tv;
    /**
     * Shown under the progress circle.
     */
    private String message = "";

    private WaitMainActivity(Context context, int theme) {
        super(context, theme);
    }

    private WaitMainActivity(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
    }

    public WaitMainActivity(Context context, String message) {
        this(context, R.style.mProgress_circle, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_main);
        tv = (TextView) findViewById(R.id.tv_wait_message);
        // The text is applied once, when the dialog is created. The class has no setter, so the
        // message cannot change after the dialog is first built.
        tv.setText(message);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
