/*
 * PopupWindow version of ReloadDataDialog, using the same popuwindow_fail layout. Confirm posts a
 * sticky EventMsg named after the action passed in, and cancel only closes. The constructor only
 * builds and configures the window, so the caller still has to show it, for example with
 * showAtLocation or showAsDropDown.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;

import org.greenrobot.eventbus.EventBus;

public class ReloadDataPop extends PopupWindow implements View.OnClickListener{

    private Context context;
    private View contentView;
    private Button exitCanel;
    private Button exitSure;
    private SharedPreferences sharedPreferences;
    private final String action;

    public ReloadDataPop(Context context, String action) {
        this.context=context;
        this.action=action;
        final LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popuwindow_fail, null);

        initSrc(contentView);
        initView(contentView);

    }

    /**
     * Sizes the window to its content and makes it focusable and outside-touchable, so a touch
     * outside or the back key dismisses it. A non-null background drawable is what lets outside
     * touches close a PopupWindow on older Android releases.
     */
    private void initSrc(View contentView) {
        setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x00000000); // 实例化一个ColorDrawable颜色为透明
        this.setBackgroundDrawable(dw); // 设置弹出窗体的背景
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
     * The three known actions become sticky events of the same name; any other action posts
     * nothing before the window closes.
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

    /**
     * Listeners are attached to views inside contentView, which initSrc has already set as the
     * window's content.
     */
    private void initView(View contentView) {
        exitCanel = (Button) contentView.findViewById(R.id.btn_exit_canel);
        exitCanel.setOnClickListener(this);
        exitSure = (Button) contentView.findViewById(R.id.btn_exit_sure);
        exitSure.setOnClickListener(this);
    }
}
