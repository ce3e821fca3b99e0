/*
 * Shows a cancel/confirm popup, inflated from popuwindow_commen_cmd, for sending a command. Cancel
 * only dismisses it; confirm posts a sticky EventMsg carrying "sedCmd" and then dismisses.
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

public class CommenCmdPop extends PopupWindow implements View.OnClickListener {

	private Context context;
	private View contentView;
	private Button exitCanel,exitSure;
	private SharedPreferences sharedPreferences;

	public CommenCmdPop(Context context){
		this.context=context;
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent, so the popup's own WRAP_CONTENT sizes decide
		// its dimensions.
		contentView=inflater.inflate(R.layout.popuwindow_commen_cmd,null);

		initSrc(contentView);
		initView(contentView);
	}
	/**
	 * 设置背景等参数
	 * @param contentView
	 */
	private void initSrc(View contentView) {
		setContentView(contentView);
		// The popup is wrap-content sized, focusable and outside-touchable, with a transparent
		// color-0 background, matching the other popups.
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		ColorDrawable dw = new ColorDrawable(0);
		setBackgroundDrawable(dw);
	}
	/**
	 * 设置参数
	 * @param contentView
	 */
	private void initView(View   contentView) {
		// This layout reuses the btn_exit_canel and btn_exit_sure ids, and onClick switches on
		// those same ids.
		exitCanel= (Button) contentView.findViewById(R.id.btn_exit_canel);
		exitCanel.setOnClickListener(this);
		exitSure= (Button) contentView.findViewById(R.id.btn_exit_sure);
		exitSure.setOnClickListener(this);
		
	}

	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_exit_canel:
			dismiss();
			break;
		case R.id.btn_exit_sure:
			// The message is posted sticky, so a subscriber that registers after this popup closes
			// still receives the latest "sedCmd" message.
			EventBus.getDefault().postSticky(new EventMsg("sedCmd"));
			dismiss();
			break;
		default:
			break;
		}
	}
}
