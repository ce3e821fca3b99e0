/*
 * Non-cancelable retry dialog. Cancel just closes it; confirm posts a sticky EventMsg named after
 * the action given at construction and then closes. The action string decides which reload
 * subscribers receive the event.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;

import org.greenrobot.eventbus.EventBus;

public class ReloadDataDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private View contentView;
    private Button exitCanel;
    private Button exitSure;
    private SharedPreferences sharedPreferences;
    private final String action;

    /**
     * setCancelable(false) means neither the back key nor an outside touch closes the dialog; only
     * the two buttons do.
     */
    public ReloadDataDialog(Context context, String action) {
        super(context,R.style.Dialog_FS);
        this.context=context;
        this.action=action;
        final LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout_ attributes on the layout's root are not
        // applied.
        contentView = inflater.inflate(R.layout.popuwindow_fail, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCancelable(false);

        initView(contentView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit_canel:
                dismiss();
                break;
            case R.id.btn_exit_sure:
                dealAction();
                dismiss();
                break;
        }
    }

    /**
     * Maps the three known actions onto sticky events of the same name; any other action posts
     * nothing, yet the dialog still closes. A null action throws at the switch, as switching on a
     * null String does in Java.
     */
    private void dealAction() {
        switch (action){
            case "getApplicationData":
                EventBus.getDefault().postSticky(new EventMsg("getApplicationData"));
                break;
            case "getData":
                EventBus.getDefault().postSticky(new EventMsg("getData"));
                break;
            case "clickMarker":
                EventBus.getDefault().postSticky(new EventMsg("clickMarker"));
                break;
        }
    }

    private void initView(View contentView) {
        exitCanel = (Button) contentView.findViewById(R.id.btn_exit_canel);
        exitCanel.setOnClickListener(this);
        exitSure = (Button) contentView.findViewById(R.id.btn_exit_sure);
        exitSure.setOnClickListener(this);
    }
}
