/*
 * Shows a popup for picking a step command. Tapping the iv_jian or iv_jia icon records "jian" or
 * "jia" and reveals the confirm row, and confirming posts a sticky EventMsg built from that
 * choice. Views come from ButterKnife binding in the constructor, and the popup stays registered
 * with EventBus from construction until dismiss.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HightLowCmdPop extends PopupWindow implements View.OnClickListener {

    private final Context context;
    private final View contentView;
    @BindView(R.id.curr_num)
    TextView currNum;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.iv_jia)
    ImageView ivJia;
    @BindView(R.id.btn_exit_canel)
    Button btnExitCanel;
    @BindView(R.id.btn_exit_sure)
    Button btnExitSure;
    @BindView(R.id.ll_sureOrNot)
    LinearLayout llSureOrNot;
    //分别的标志
    private String currCmd;

    public HightLowCmdPop(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popuwindow_onoff_cmd, null);
        // Binding fills the @BindView fields and must happen before initView, which uses those
        // fields immediately.
        ButterKnife.bind(this, contentView);
        // Registered here and unregistered in dismiss.
        EventBus.getDefault().register(this);
        initSrc(contentView);
        initView(contentView);
    }
    private void initView(View   contentView) {
         // The confirm/cancel row starts hidden and becomes visible only after a command icon is
         // tapped, so currCmd is already set by the time that row appears.
         llSureOrNot.setVisibility(View.GONE);
         ivJian.setOnClickListener(this);
         ivJia.setOnClickListener(this);
         btnExitCanel.setOnClickListener(this);
         btnExitSure.setOnClickListener(this);
    }
    /**
     * As a sticky main-thread subscriber, this method receives the most recent EventMsg as soon as
     * the constructor registers, and then each later one. Its switch compares the message text
     * against three fixed strings.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {
        String msg = event.getMsg();
        switch (msg){
            case "EquipControl"://常用
                break;
            case "SetHightPra":
                break;
            case "SetLowPra":
                break;
        }
    }
    /**
     * 设置背景等参数
     * @param contentView
     */
    private void initSrc(View contentView) {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
    }


    @Override
    public void dismiss() {
        // Outside touches also close a PopupWindow through dismiss, so this override releases the
        // EventBus subscription on every close path.
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_exit_canel:
                dismiss();
                break;
            case R.id.btn_exit_sure:
                // The message is "currCmd" plus the choice, for example "currCmdjia" after tapping
                // iv_jia. It is posted sticky before the popup closes.
                EventBus.getDefault().postSticky(new EventMsg("currCmd" + currCmd));
                dismiss();
                break;
            case R.id.iv_jian:
                llSureOrNot.setVisibility(View.VISIBLE);
                currCmd = "jian";
                break;
            case R.id.iv_jia:
                llSureOrNot.setVisibility(View.VISIBLE);
                currCmd = "jia";
                break;
        }
    }
}
