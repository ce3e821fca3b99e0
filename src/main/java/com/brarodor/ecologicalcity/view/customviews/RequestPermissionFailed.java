/*
 * Non-cancelable dialog shown when an authorization check fails. Either button closes the dialog
 * and finishes the hosting activity; confirm first opens the system security settings.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.brarodor.ecologicalcity.R;

/**
 * 鉴权失败
 */
public class RequestPermissionFailed extends Dialog implements View.OnClickListener{

    private Context context;
    private View contentView;
    private Button exitCanel;
    private Button exitSure;
    private SharedPreferences sharedPreferences;

    /**
     * context must be an Activity, because onClick casts it in order to finish the screen behind
     * the dialog.
     */
    public RequestPermissionFailed(Context context) {
        super(context, R.style.Dialog_FS);
        this.context = context;
        final LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.request_permission_failed, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCancelable(false);

        initView(contentView);
    }

    /**
     * Both buttons reach dismiss and finish; only confirm opens settings first, so after any click
     * the hosting activity is finished.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit_sure:
                dealAction();
                break;
        }
        dismiss();
        ((Activity) context).finish();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task while the calling activity
     * finishes.
     */
    private void dealAction() {
        Intent intent = new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package",context.getPackageName(), null);
        context.startActivity(intent);
    }

    private void initView(View contentView) {
        exitCanel = (Button) contentView.findViewById(R.id.btn_exit_canel);
        exitCanel.setOnClickListener(this);
        exitSure = (Button) contentView.findViewById(R.id.btn_exit_sure);
        exitSure.setOnClickListener(this);
    }
}
