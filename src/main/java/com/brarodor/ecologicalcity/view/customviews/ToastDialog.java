/*
 * Toast-like dialog that shows a fixed message and hides itself after 1.5 seconds.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.brarodor.ecologicalcity.R;

public class ToastDialog extends Dialog {

    private final String msg;
    private TextView info;
    private final Context context;

    public ToastDialog(@NonNull Context context, String info) {
        super(context, R.style.toast_dialog);
        this.context = context;
        this.msg = info;
    }

    /**
     * The text is set here, on first show, from the message stored by the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toast_dialog);
        info = (TextView) findViewById(R.id.tv_info);
        info.setText(msg);
    }

    /**
     * hide() keeps the dialog and its window, so a later showShort can reuse them. The Handler
     * posts to the calling thread's Looper, so call this from a thread that has one, such as the
     * main thread.
     */
    public void showShort() {
        show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 1500);
    }
}
