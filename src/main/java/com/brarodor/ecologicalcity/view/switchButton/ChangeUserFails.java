/*
 * Shows a small popup with a cancel and a confirm button, built from the popuwindow_fail layout.
 * The constructor inflates the layout, sets up the window and then attaches this object as the
 * click listener of both buttons. Cancel only closes the popup. Confirm closes it and sends
 * message 6 to the handler the caller passed in, so that handler's owner decides what happens
 * next.
 */
package com.brarodor.ecologicalcity.view.switchButton;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.brarodor.ecologicalcity.R;

public class ChangeUserFails extends PopupWindow implements View.OnClickListener {


    private View contentView;
    private Button exitCanel;
    private Context context;
    private Handler handler;
    private Button exitSure;
    private SharedPreferences sharedPreferences;



    public ChangeUserFails(Context context,Handler handler){
        this.context = context;
        this.handler = handler;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popuwindow_fail, null);
        // Both setup steps use the same inflated view, so the buttons that get the listener are
        // the ones the window displays.
        initSrc(contentView);
        initView(contentView);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_exit_canel:
                this.dismiss();
                break;
            case R.id.btn_exit_sure:
                this.dismiss();
                // The message is queued on the handler and is handled only after onClick returns
                // and the popup has been dismissed.
                handler.sendEmptyMessage(6);
                break;
            default:
                break;
        }
    }


    private void initView(View contentView) {
        exitCanel = (Button) contentView.findViewById(R.id.btn_exit_canel);
        exitCanel.setOnClickListener(this);
        exitSure = (Button) contentView.findViewById(R.id.btn_exit_sure);
        exitSure.setOnClickListener(this);

    }


    private void initSrc(View contentView) {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the background drawable set below, these let a touch outside the popup
        // close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

        // Colour 0 is fully transparent, so only the layout's own content is visible.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
    }
}
