/*
 * Runs the login screen: it fills in the form from the shared WebServiceUtil values and a remember
 * flag in SPUtils, checks the input, and sends the login request with RxJava. A successful reply
 * (code 1) is copied into WebServiceUtil's static fields, written to the SQLite account table and
 * to preferences, and then SplashTwoActivity opens and this screen finishes. Code 5 fetches a
 * token and repeats the whole check and request. The activity also catches the back key for a
 * press-twice-to-exit rule and hides the keyboard when a touch lands outside the focused text
 * field.
 */
package com.brarodor.ecologicalcity.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.base.BaseActivity;
import com.brarodor.ecologicalcity.base.ExitApplication;
import com.brarodor.ecologicalcity.dbhelper.MySQLiteHelper_Account;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.networks.MyApplicationApi;
import com.brarodor.ecologicalcity.networks.entities.LoginResp;
import com.brarodor.ecologicalcity.networks.service.AllRequestServices;
import com.brarodor.ecologicalcity.utils.CheckUtils;
import com.brarodor.ecologicalcity.utils.SPUtils;
import com.brarodor.ecologicalcity.utils.StringUtils;
import com.brarodor.ecologicalcity.utils.ToastUtils;
import com.brarodor.ecologicalcity.view.customviews.LoadingDialog2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    private EditText erUserName, erPassword;
    private Button btnLogin;
    private MySQLiteHelper_Account myAccount;
    private SQLiteDatabase db;
    private CheckBox loginCheck;
    /**
     * userNameStr and passWordStr hold the last submitted form values; the reply handler and
     * saveDbHelper read them after the request completes.
     */
    private String userNameStr, passWordStr, getUserNameStrr, getPassWordStrr, getImgLogoStrr, getIsCheckStrr;
    private String Token, CenterX, CenterY;
    private TextView projectName;
    private int alarmCount;
    private String ProjectID;
    private String projectNameStr;
    private String imgLogo;
    private String imgLoging;
    private Dialog dialog;
    /**
     * Time of the last back press that showed the exit hint; 0 makes the first press always show
     * the hint.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        initView();
    }

    private void initView() {
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new Click());
        erUserName = (EditText) findViewById(R.id.er_userName);
        erPassword = (EditText) findViewById(R.id.er_password);
        loginCheck = (CheckBox) findViewById(R.id.cb_login);
        loginCheck.setOnClickListener(new Click());

        Log.i(">>>登录信息：", WebServiceUtil.UserName);
        // SPUtils returns "false" when the key was never saved, so the password is restored only
        // after a login that stored "true".
        if ((SPUtils.get(this, "IsRemmber", "false")).equals("true")) {
            erUserName.setText(WebServiceUtil.UserName);
            erPassword.setText(WebServiceUtil.UserPassWord);
            loginCheck.setChecked(true);
        } else {
            erUserName.setText(WebServiceUtil.UserName);
            erPassword.setText("");
        }

    }

    /**
     * One listener class handles both the login button and the remember checkbox; the checkbox
     * branch is empty, and its state is read only when the results are saved.
     */
    private class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_login:
                    CheckData();
                    break;
                case R.id.cb_login:

                    break;
            }
        }
    }

    /**
     * 进行数据校验
     */
    private void CheckData() {
        userNameStr = erUserName.getText().toString();
        passWordStr = erPassword.getText().toString();

        // Checks run in order (both fields filled, then user name format, then password format),
        // and only the first failing check shows a message.
        if (!StringUtils.isEmpty(userNameStr) && !StringUtils.isEmpty(passWordStr)) {
            if (!CheckUtils.isString(userNameStr)) {
                ToastUtils.showShort(this, "您输入的用户名不合法！");
            } else if (!CheckUtils.passwordFormat(passWordStr)) {
                ToastUtils.showShort(this, "您输入的密码不合法！");
            } else {
                dialog = new LoadingDialog2(LoginActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                AllRequestServices services = MyApplicationApi.getInstance().getAllRequestServices();
                Map<String, String> map = new HashMap<>();
                map.put("UserName", userNameStr);
                map.put("Password", passWordStr);
                // The request runs on an IO thread and its callbacks run on the main thread, so
                // they can touch the dialog and views directly.
                services.login(map).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<LoginResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dialog.dismiss();
                        ToastUtils.showShort(LoginActivity.this, "请检查网络！");
                        Log.i(">>>throwable.toString()", throwable.toString());
                    }

                    @Override
                    public void onNext(LoginResp loginResp) {
                        String message = loginResp.getMessage();
                        int code = loginResp.getCode();

                        // A reply counts as success only when it has a message and code 1.
                        if (message != null && code == 1) {
                            List<LoginResp.DataBean> data = loginResp.getData();

                            // Each entry overwrites the same fields, so with several entries the
                            // last one wins; with an empty list the saves below use whatever these
                            // fields held before.
                            for (int i = 0; i < data.size(); i++) {
                                Token = data.get(i).getToken();
                                alarmCount = data.get(i).getAlarmCount();
                                ProjectID = data.get(i).getProjectID();
                                projectNameStr = data.get(i).getProjectName();
                                CenterX = data.get(i).getCenterX();
                                CenterY = data.get(i).getCenterY();

                                // These static fields are the session state other screens read
                                // after login.
                                WebServiceUtil.TOKEN_VALUE = Token;
                                WebServiceUtil.ALARMCOUNT = alarmCount;
                                WebServiceUtil.PROJECTID_VALUE = ProjectID;
                                WebServiceUtil.PROJECTNAME = projectNameStr;
                                WebServiceUtil.UserName = userNameStr;
                                WebServiceUtil.UserPassWord = passWordStr;
                                WebServiceUtil.CenterX = CenterX;
                                WebServiceUtil.CenterY = CenterY;
                                Log.i(">>>changepwd", "UserName:" + WebServiceUtil.UserName);
                            }
                            // 数据保存在数据库
                            saveDbHelper(userNameStr, passWordStr, projectNameStr, WebServiceUtil.IMGLOGO, WebServiceUtil.IMGLOGIN);
                            //数据保存在本地
                            saveInfoLocal(userNameStr, passWordStr, Token, alarmCount, ProjectID, WebServiceUtil.IMGLOGO, projectNameStr, CenterX, CenterY);
                            // Navigation comes last, after both saves, because it finishes this
                            // activity.
                            saveUserMessage();


                        } else if (code == 5) {
                            Log.i(">>>LoginActivity", "定时器失败了！");
                            WebServiceUtil.getToken(LoginActivity.this);
                            dialog.dismiss();
                            CheckData();
                        } else {
                            dialog.dismiss();
                            ToastUtils.showShort(LoginActivity.this, message);
                        }
                    }
                });


            }
        } else {
            ToastUtils.showShort(this, "账号或密码不能为空！");
        }
    }

    /**
     * Despite its name this only navigates: it opens SplashTwoActivity with page "AlarmFragment",
     * closes the dialog and finishes the login screen.
     */
    private void saveUserMessage() {
        Intent intent = new Intent(this, SplashTwoActivity.class);
        Bundle bundle =new Bundle();
        bundle.putString("page","AlarmFragment");
        intent.putExtras(bundle);
        ToastUtils.showShort(LoginActivity.this, "登录成功");
        dialog.dismiss();
        startActivity(intent);
        finish();


    }

    /**
     * Stores the session in preferences; CenterX is saved under "Lat" and CenterY under "Lng".
     */
    private void saveInfoLocal(String key, String password, String Token, int alarmCount, String ProkeyId, String imgLoging, String projectName, String centerX, String centerY) {
        Log.i(">>>保存到本地>>>account", key);
        SPUtils.put(this, "Account", key);
        // The password is kept only for a remembered login, the one that is logged in again with it.
        SPUtils.put(this, "PassWord", loginCheck.isChecked() ? password : "");
        SPUtils.put(this, "Token", Token);
        SPUtils.put(this, "AlarmCount", alarmCount);
        SPUtils.put(this, "ProjectID", ProkeyId);
        SPUtils.put(this, "log", "false");
        if (loginCheck.isChecked()) {
            // This flag is what initView reads next time to decide whether to refill the password.
            SPUtils.put(this, "IsRemmber", "true");
        } else {
            SPUtils.put(this, "IsRemmber", "false");
        }
        SPUtils.put(this, "ProjectName", projectName);
        SPUtils.put(this, "ImgLogo", imgLoging);
        SPUtils.put(this, "Lat", centerX);
        SPUtils.put(this, "Lng", centerY);

        Log.i(">>>保存本地成功！", "");
    }


    /**
     * 数据库存储；插入失败时按账号更新
     */
    private void saveDbHelper(String key, String password, String projectName, String backgroundValue, String backgroundLogin) {
        // A helper is created on each save, and the database is closed at the end of the method.
        myAccount = new MySQLiteHelper_Account(this, "account.db", null, 1);
        db = myAccount.getWritableDatabase();
        ContentValues content = new ContentValues();
        content.put("account", key);
        content.put("password", loginCheck.isChecked() ? password : "");
        content.put("image", backgroundValue);
        content.put("projectName", projectName);
        if (loginCheck.isChecked()) {
            content.put("isCheck", "true");
        } else {
            content.put("isCheck", "false");
        }
        content.put("backgroundImage", backgroundLogin);


        // SQLiteDatabase.insert returns -1 when the row cannot be inserted, for example when it
        // clashes with an existing one; the row is then updated by matching the account column
        // against userNameStr, which equals key in the call from onNext.
        long account = db.insert("account", null, content);
        Log.i(">>>插入数据库:", account + "");
        if (account == -1) {
            db.update("account", content, "account=?", new String[]{userNameStr});
            Log.e(">>>dbder", db.update("account", content, "account=?", new String[]{userNameStr}) + "");
        }
        db.close();
        Log.i(">>>>", ">>>完成数据库保存！！！");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is always consumed, so it never closes the screen by itself. Example: the
        // first press finds more than 2000 ms since exitTime 0, shows the hint and records the
        // time; a second press 1500 ms later exits, and one 2500 ms later shows the hint again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first down event counts; key-up and auto-repeat events are consumed without
            // action.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtils.show(getApplicationContext(), "再按一次退出程序", 2000);
                    exitTime = System.currentTimeMillis();
                } else {
                    // Before exiting, sticky events and all of the app's notifications are cleared
                    // so that nothing remains after the exit.
                    EventBus.getDefault().removeAllStickyEvents();
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.cancelAll();
                    ExitApplication.getInstance().exit();
                }
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down the keyboard is hidden if the touch falls outside the focused
        // EditText, and the event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判定是否需要隐藏输入法
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Example: a field at left 40, top 300, 600 wide and 100 high spans x 40 to 640 and y 300
        // to 400; a touch at (100, 350) keeps the keyboard, one at (100, 450) hides it. The
        // comparisons are strict, so a touch exactly on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // No focus, or focus on a view that is not an EditText, leaves the keyboard as it is.
        return false;
    }


}
