/*
 * Shows a cancel/confirm popup that logs the user out. Cancel only dismisses it. Confirm clears
 * all sticky EventBus events, dismisses, clears the push alias, stores the "log" preference,
 * closes the activities through ExitApplication.exit1, then starts LoginActivity and finishes the
 * hosting activity.
 */
package com.brarodor.ecologicalcity.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.LoginActivity;
import com.brarodor.ecologicalcity.base.ExitApplication;
import com.brarodor.ecologicalcity.utils.GtiAppUtils;
import com.brarodor.ecologicalcity.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class ExitWindows extends PopupWindow implements View.OnClickListener {

	private Context context;
	private View contentView;
	private Button exitCanel,exitSure;
	private SharedPreferences sharedPreferences;

	public ExitWindows(Context context){
		this.context=context;
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView=inflater.inflate(R.layout.window_exit,null);
		initSrc(contentView);
		initView(contentView);
	}
	/**
	 * 设置背景等参数
	 * @param contentView
	 */
	private void initSrc(View contentView) {
		setContentView(contentView);
		// Uses the same window setup as the other popups: wrap-content size, focusable, closable
		// by outside touches, with a transparent (color 0) background drawable.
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
			//移除所有的粘性事件
			EventBus.getDefault().removeAllStickyEvents();
			dismiss();
			//退出登录后清除推送别名，不再接收通知
			GtiAppUtils.jpushSetAlias(context,"");
			//记录登录状态，用于确认是否是以游客身份进入
			SPUtils.put(context,"log", "true");
			//销毁所有Activity
			ExitApplication.exit1();
			//重新启动登录页
			Intent intent=new Intent(context,LoginActivity.class);
			// The ClassName extra passes "ExitWindows" as the caller's name to LoginActivity.
			intent.putExtra("ClassName","ExitWindows");
			// The constructor's context must be an Activity. After LoginActivity is started, the
			// context is cast and finished, and any other Context type would throw
			// ClassCastException.
			context.startActivity(intent);
			((Activity)context).finish();
			break;
		default:
			break;
		}
	}
}
