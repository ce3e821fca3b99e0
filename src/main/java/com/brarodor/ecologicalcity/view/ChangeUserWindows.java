/*
 * Shows a popup that lists the accounts stored in the local account database and switches the app
 * to the chosen one. The constructor builds the window, loads rows into listData and hands that
 * list to ChangerUserAdapter; an empty list swaps the ListView for a placeholder text. On confirm,
 * the checked row's credentials are copied into WebServiceUtil's static fields and written through
 * SPUtils, and then MainActivity2 is started. WebServiceUtil.LoginPosition is the shared marker of
 * where the current account sits in the list.
 */
package com.brarodor.ecologicalcity.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.MainActivity2;
import com.brarodor.ecologicalcity.adapter.ChangerUserAdapter;
import com.brarodor.ecologicalcity.dbhelper.MySQLiteHelper_Account;
import com.brarodor.ecologicalcity.enity.UserMessage;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.utils.SPUtils;
import com.brarodor.ecologicalcity.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class ChangeUserWindows extends PopupWindow implements View.OnClickListener{

	private Context context;
	private View contentView;
	
	private Button changeUserCanel,changeUserSure;
	private ListView lvChangeUser;
	private ChangerUserAdapter changerUserAdapter;
	private List<UserMessage> listData;
	
	private TextView empty;
	private TextView underLine;//上下线分隔
	//连接数据库
	private MySQLiteHelper_Account myAccount;
	private SQLiteDatabase db;
	private Cursor cursor;
	/**
	 * These row values live in fields rather than locals, and initDataTwo overwrites each of them
	 * for every cursor row.
	 */
	private UserMessage userMesage;
	private String getIsCheckStrr;
	private String getUserNameStrr;
	private String getPassWordStrr;
	private String getImgLogoStrr;
	private String imgLogin;
	private String projectName;
	/**
	 * Set when the current WebServiceUtil.UserName is found among the rows. If it stays false,
	 * initDataTwo marks LoginPosition as -2.
	 */
	private boolean flag;

	public ChangeUserWindows(Context context){
		this.context=context;
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView=inflater.inflate(R.layout.window_changeuser,null);
		// initView must run before initDataTwo, because initView creates the listData list that
		// initDataTwo fills.
		initSrc(contentView);
		initView(contentView);
		//初始化数据
		initDataTwo();

		//设置可以单选
		lvChangeUser.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//单选选中
		//初始化adapter
		changerUserAdapter=new ChangerUserAdapter(contentView.getContext(), listData,"ChangeUserWindows");
		lvChangeUser.setAdapter(changerUserAdapter);
		LogUtil.i(">>>listData.size"+listData.size());
		// With no rows, the list and its separator are hidden and the empty-state text is shown
		// instead.
		if (listData.size()==0){
			lvChangeUser.setVisibility(View.GONE);
			underLine.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);
		}

		lvChangeUser.setOnItemClickListener(new ItemClick());
	}
	/**
	 * 设置背景等参数
	 * @param contentView
	 */
	private void initSrc(View contentView) {
		setContentView(contentView);
		// The popup is wrap-content sized, focusable and outside-touchable, so a tap outside it
		// can close it. A fully transparent background drawable (color 0) is set as well.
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
		changeUserCanel= (Button) contentView.findViewById(R.id.btn_changeusercanel);
		changeUserCanel.setOnClickListener(this);
		changeUserSure= (Button) contentView.findViewById(R.id.btn_changeusersure);
		changeUserSure.setOnClickListener(this);
		
		lvChangeUser=(ListView) contentView.findViewById(R.id.listview_changeuser);
		lvChangeUser.setOnItemClickListener(new ItemClick());
		
		listData=new ArrayList<UserMessage>();
		empty=(TextView) contentView.findViewById(R.id.tv_changuser_empty);
		underLine=(TextView) contentView.findViewById(R.id.tv_underline);
	
	}

	/**
	 * //初始化数据
	 * 说明：将当前登录的账户放在第一个位置
	 */
	private void initDataTwo(){
		myAccount = new MySQLiteHelper_Account(context,"account.db",null, 1);
		db = myAccount.getWritableDatabase();
		// Reads every row of the account table. The columns isCheck, account, password, image and
		// backgroundImage must exist, because getColumnIndex returns -1 for a missing column and
		// the following read then fails.
		cursor = db.rawQuery("select * from account", null);
		while (cursor.moveToNext()) {
			userMesage = new UserMessage();
			getIsCheckStrr = cursor.getString(cursor.getColumnIndex("isCheck"));
			getUserNameStrr = cursor.getString(cursor.getColumnIndex("account"));
			getPassWordStrr = cursor.getString(cursor.getColumnIndex("password"));
			getImgLogoStrr = cursor.getString(cursor.getColumnIndex("image"));
			imgLogin= cursor.getString(cursor.getColumnIndex("backgroundImage"));
			userMesage.setUserName(getUserNameStrr);
			userMesage.setPassWord(getPassWordStrr);
			userMesage.setPictureUrl(getImgLogoStrr);
			userMesage.setImgLogin(imgLogin);
			userMesage.setIsCheck(getIsCheckStrr);
			LogUtil.i(">>>userMesage："+userMesage.toString());
			// Rows whose isCheck is "true" are always kept; other rows are kept only if they
			// belong to the current user, who is inserted at index 0. Example: rows A(true),
			// B(false), C(true) with current user B give [B, A, C]; with current user D they give
			// [A, C] and flag stays false.
			if (getIsCheckStrr.equals("true")){
				if (WebServiceUtil.UserName.equals(getUserNameStrr)){
					WebServiceUtil.LoginPosition=0;
					listData.add(0,userMesage);
					flag=true;
				}else {
					listData.add(userMesage);
				}
			}else {
				if (WebServiceUtil.UserName.equals(getUserNameStrr)){
					WebServiceUtil.LoginPosition=0;
					listData.add(0,userMesage);
					flag=true;
				}
			}
		}
		// Both the cursor and the database are closed here, so the popup holds no database handle
		// after construction.
		cursor.close();
		db.close();

		// -2 marks that the logged-in account is not in the list. A checked position is either -1
		// or a row index, so it can never equal -2.
		if (!flag){
			WebServiceUtil.LoginPosition=-2;
		}

		Log.i(">>>listData",listData.toString());

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_changeusercanel:
			dismiss();
			break;
		case R.id.btn_changeusersure:
			// The popup is dismissed before the choice is evaluated; with an empty list nothing
			// else happens.
			dismiss();
			if (listData.size()!=0){
				// This position is tracked by the ListView itself, because the constructor put it
				// in CHOICE_MODE_SINGLE, where tapping a row checks it.
				int itemPosition = lvChangeUser.getCheckedItemPosition();
				Log.i(">>>切换账户的itemPosition：",""+itemPosition);
				// INVALID_POSITION means no row is checked. Since the current user sits at index 0,
				// LoginPosition 0 means "already on this account".
				if (itemPosition==ListView.INVALID_POSITION){
					//当前是不是第一个，处于当前账户
					if (WebServiceUtil.LoginPosition==0){
						ToastUtils.showShort(context,"您选择是当前账户");
					}else {
						ToastUtils.showShort(context,"请选择需要切换的账户");
					}
				}else {
					// Picking the row equal to LoginPosition (0 when the current user was found)
					// counts as re-selecting the active account. With LoginPosition at -2, any
					// checked row leads to a switch.
					if (itemPosition==WebServiceUtil.LoginPosition){
						ToastUtils.showShort(context,"您选择是当前账户");
					}else {
						// The chosen account's name, password and image paths replace the global
						// session values, and LoginPosition follows the new row before anything is
						// persisted.
						UserMessage userChange = listData.get(itemPosition);
						Log.e(">>>userChange",userChange.toString());
						WebServiceUtil.UserName=userChange.getUserName();
						WebServiceUtil.UserPassWord=userChange.getPassWord();
						WebServiceUtil.IMGLOGO=userChange.getPictureUrl();
						WebServiceUtil.IMGLOGIN=userChange.getImgLogin();
						WebServiceUtil.UserLoginState="true";
						WebServiceUtil.LoginPosition=itemPosition ;
						saveUserInfo(WebServiceUtil.UserName,WebServiceUtil.UserPassWord,WebServiceUtil.UserLoginState);
					}
				}


			}



		
			break;
		default:
			break;
		}
	}

	/**
	 * 保存UserInfo到本地
	 */
	private void saveUserInfo(String userName,String userPassWord,String userLoginState){
		//移除所有的粘性事件
		EventBus.getDefault().removeAllStickyEvents();
		// Sticky events are cleared first, so none posted during the previous account's session
		// are replayed to subscribers of the next screen. The values are stored under Account,
		// PassWord and IsRemmber; IsRemmber receives the login state, which onClick always passes
		// as "true".
		SPUtils.put(context, "Account",userName);
		SPUtils.put(context, "PassWord",userPassWord);
		SPUtils.put(context, "IsRemmber",userLoginState);
		Log.i(">>>Position","您选择的用户是"+userName);
		Log.i(">>>Position","UserLogo:"+WebServiceUtil.IMGLOGO+"IMGLOGIN:"+WebServiceUtil.IMGLOGIN);
		// MainActivity2 is started only after the globals and preferences hold the new account.
		context.startActivity(new Intent(context,MainActivity2.class));
	}
	
	/**
	 * 选中和未选中功能相反
	 */
	private class ItemClick implements AdapterView.OnItemClickListener { 
        @Override       
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  
			// Passes the tapped position to the adapter's changeSelected. The ListView's own
			// checked position, which is read on confirm, is tracked separately.
			changerUserAdapter.changeSelected(position);//调用ListApadter中的方法。
        }

		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			changerUserAdapter.changeSelected(position);//调用ListApadter中的方法。
		}
	}
}
