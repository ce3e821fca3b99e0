/*
 * Shows a full-screen, titleless dialog that lists the accounts stored in the local account table
 * and lets the user switch to one of them. The constructor fills listData from the database first,
 * then binds views and hands the list to ChangerUserAdapter. The logged-in user's row is put at
 * index 0, and WebServiceUtil.LoginPosition records where that user sits: 0 if found, -2 if not.
 * On confirm, the checked row is compared with LoginPosition. A different row overwrites the
 * static credentials in WebServiceUtil, and saveUserInfo stores them, clears sticky events, closes
 * open activities and restarts from the splash screen.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.MainActivity2;
import com.brarodor.ecologicalcity.activity.SplashTwoActivity;
import com.brarodor.ecologicalcity.adapter.ChangerUserAdapter;
import com.brarodor.ecologicalcity.base.ExitApplication;
import com.brarodor.ecologicalcity.dbhelper.MySQLiteHelper_Account;
import com.brarodor.ecologicalcity.enity.UserMessage;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.fragment.secondryfragment.MapSearchListFragment;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.utils.SPUtils;
import com.brarodor.ecologicalcity.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class MyChangUserDialog extends Dialog {
    private final Context context;
    @BindView(R.id.btn_changeusercanel)
    Button btnChangeusercanel;
    @BindView(R.id.btn_changeusersure)
    Button btnChangeusersure;
    @BindView(R.id.listview_changeuser)
    ListView listviewChangeuser;
    @BindView(R.id.tv_changuser_empty)
    TextView tvChanguserEmpty;
    @BindView(R.id.tv_underline)
    TextView tvUnderline;

    /**
     * A fresh instance is created for each cursor row in initDataTwo, so entries already added to
     * listData are not overwritten.
     */
    private UserMessage userMesage;
    private SQLiteDatabase db;
    private Cursor cursor;
    private MySQLiteHelper_Account myAccount;
    /**
     * Scratch holders for the current row's column values while initDataTwo walks the cursor;
     * nothing reads them after the scan.
     */
    private String getIsCheckStrr,getUserNameStrr,getPassWordStrr,getImgLogoStrr,imgLogin;
    /**
     * Accounts shown in the list, with the current user first when present. The adapter gets this
     * same list object, so ListView positions map straight onto its indexes.
     */
    private List<UserMessage> listData=new ArrayList<UserMessage>();
    private ChangerUserAdapter changerUserAdapter;

    /**
     * The dialog can be cancelled with the back key but not by a touch outside it.
     */
    public MyChangUserDialog(Context context) {
        super(context,R.style.Dialog_FS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context=context;
        View contentView=View.inflate(context,R.layout.window_changeuser,null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        // Runs before binding; it touches no views, only listData and static state, which the
        // adapter and the empty-state check below read.
        initDataTwo();
        ButterKnife.bind(this, contentView);

        // Single choice mode makes getCheckedItemPosition in onClick report the tapped row; it
        // stays INVALID_POSITION until a row is tapped.
        listviewChangeuser.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        changerUserAdapter=new ChangerUserAdapter(contentView.getContext(),listData,"ChangeUserWindows");
        listviewChangeuser.setAdapter(changerUserAdapter);
        LogUtil.i(">>>listData.size"+listData.size());
        // With no rows, the list and underline are hidden and the empty message is shown; confirm
        // then does nothing beyond dismissing.
        if (listData.size()==0){
            listviewChangeuser.setVisibility(View.GONE);
            tvUnderline.setVisibility(View.GONE);
            tvChanguserEmpty.setVisibility(View.VISIBLE);
        }

        listviewChangeuser.setOnItemClickListener(new ItemClick());
    }

    /**
     * Reads every account row and builds listData. Rows whose isCheck is "true" are listed; other
     * rows are listed only if they belong to the current user (WebServiceUtil.UserName), whose row
     * is inserted at index 0. Example: rows A(true), B(false, current), C(true), D(false) give
     * [A], then [B, A], then [B, A, C]; D is skipped and LoginPosition is 0.
     */
    private void initDataTwo() {
        myAccount = new MySQLiteHelper_Account(context, "account.db", null, 1);
        db = myAccount.getWritableDatabase();
        cursor = db.rawQuery("select * from account", null);      //查询出来的结果是一个游标的集合
        while (cursor.moveToNext()) {
            userMesage=new UserMessage();
            getIsCheckStrr=cursor.getString(cursor.getColumnIndex("isCheck"));
            getUserNameStrr = cursor.getString(cursor.getColumnIndex("account"));
            getPassWordStrr = cursor.getString(cursor.getColumnIndex("password"));
            getImgLogoStrr = cursor.getString(cursor.getColumnIndex("image"));
            imgLogin = cursor.getString(cursor.getColumnIndex("backgroundImage"));
            userMesage.setUserName(getUserNameStrr);
            userMesage.setPassWord(getPassWordStrr);
            userMesage.setPictureUrl(getImgLogoStrr);
            userMesage.setImgLogin(imgLogin);
            userMesage.setIsCheck(getIsCheckStrr);
            LogUtil.i(">>>userMesage："+userMesage.toString());
            if (getIsCheckStrr.equals("true")){
                if (WebServiceUtil.UserName.equals(getUserNameStrr)){
                    WebServiceUtil.LoginPosition=0;
                    listData.add(0,userMesage);
                    // Static flag marking that the current user was found; LoginPosition falls
                    // back to -2 after the scan only if this flag is still false.
                    MapSearchListFragment.flag=true;
                }else{
                    listData.add(userMesage);
                }

            }else {
                if (WebServiceUtil.UserName.equals(getUserNameStrr)){
                    WebServiceUtil.LoginPosition=0;
                    listData.add(0,userMesage);
                    MapSearchListFragment.flag=true;
                }
            }
        }
        // The cursor and database are closed once the list is built; listData holds plain objects,
        // so nothing later needs the cursor.
        cursor.close();
        db.close();
        // -2 never equals a row index, so when the current user is not listed, any checked row
        // counts as a switch in onClick.
        if (!MapSearchListFragment.flag){
            WebServiceUtil.LoginPosition=-2;
        }
        Log.i(">>>listData",listData.toString());
    }


    @OnClick({R.id.btn_changeusercanel, R.id.btn_changeusersure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_changeusercanel:
                dismiss();
                break;
            case R.id.btn_changeusersure:
                dismiss();
                // The dialog is dismissed first, so the toasts below appear after it is gone; with
                // an empty list, confirm only closes it.
                if (listData.size()!=0){
                    int itemPosition=listviewChangeuser.getCheckedItemPosition();
                    Log.i(">>>切换账户的itemPosition：",itemPosition+"");
                    // INVALID_POSITION means nothing is checked; it is only treated as "current account" when
                    // that account sits at index 0.
                    if (itemPosition==ListView.INVALID_POSITION){
                        if (WebServiceUtil.LoginPosition==0){//表示选择的是当前登录的数据为0，当前登录数据放在list索引为0处
                            ToastUtils.showShort(context,"您选择是当前账户");
                        }else {
                            ToastUtils.showShort(context,"请选择需要切换的账户");
                        }
                    }else{
                        // Example: with LoginPosition 0 and row 2 checked, row 2's name, password,
                        // logo and login image become the static WebServiceUtil values,
                        // LoginPosition becomes 2, and saveUserInfo restarts with that account.
                        if (itemPosition==WebServiceUtil.LoginPosition){
                            //选择的item和登录时的item一样
                            ToastUtils.showShort(context,"您选择是当前账户");
                        }else {
                            UserMessage userChange=listData.get(itemPosition);
                            Log.e(">>>userChange",userChange.toString());
                            WebServiceUtil.UserName = userChange.getUserName();
                            WebServiceUtil.UserPassWord = userChange.getPassWord();
                            WebServiceUtil.IMGLOGO = userChange.getPictureUrl();
                            WebServiceUtil.IMGLOGIN = userChange.getImgLogin();
                            WebServiceUtil.UserLoginState = "true";
                            WebServiceUtil.LoginPosition=itemPosition;
                            saveUserInfo(WebServiceUtil.UserName,WebServiceUtil.UserPassWord,WebServiceUtil.UserLoginState);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Order matters: sticky events of the previous account are cleared and credentials are stored
     * first, then clearAll is posted sticky so screens created later still get it, then old
     * activities are closed and the splash screen is started.
     */
    private void saveUserInfo(String userName, String userPassWord, String userLoginState) {
        EventBus.getDefault().removeAllStickyEvents();//清除切换账户之前的绑定的其他Activity中的sticky的EventBus事件
        SPUtils.put(context, "Account", userName);
        SPUtils.put(context, "PassWord",userPassWord);
        SPUtils.put(context, "IsRemmber", userLoginState);
        Log.i(">>>Position","您选择的用户是"+userName);
        Log.i(">>>Position","UserLogo:"+WebServiceUtil.IMGLOGO+"IMGLOGIN:"+WebServiceUtil.IMGLOGIN);
        //发送切换用户信息给各个Activity和Fragment
        EventBus.getDefault().postSticky(new EventMsg("clearAll"));
        //跳转到欢迎界面
        ExitApplication.exit1();//把以前的Activity都结束
        // This static flag is set before SplashTwoActivity is started, so it is already in place
        // when the new screens start.
        MainActivity2.isFromChangeUser=true;
        context.startActivity(new Intent(context,SplashTwoActivity.class));
    }

    /**
     * Click listener that only tells the adapter which row to highlight; the checked position read
     * on confirm comes from the ListView's own choice mode, not from the adapter.
     */
    private class  ItemClick implements  AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            changerUserAdapter.changeSelected(position);
        }

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            changerUserAdapter.changeSelected(position);
        }
    }
}
