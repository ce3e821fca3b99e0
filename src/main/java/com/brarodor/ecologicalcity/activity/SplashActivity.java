/*
 * Shows a splash screen with a translucent status bar and navigation bar, copies saved login
 * settings from SPUtils into static fields of WebServiceUtil, and after 3 seconds routes to
 * MainActivity2 or LoginActivity. When the "IsRemmber" flag is "true", the saved password and
 * token are also copied and a token request starts at once. The main screen is chosen only when
 * that flag is "true" and the "log" flag is "false"; every other combination goes to login. Launch
 * extras and any "pushBundle" extra are forwarded to the main screen. JPush is told about each
 * pause and resume.
 */
package com.brarodor.ecologicalcity.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.base.BaseActivity;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.utils.SPUtils;

public class SplashActivity extends BaseActivity {
    private String isCheck,UserLog;
    private String userName ,passWordStr, Token;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 透明导航栏
        }
        // Kept in a field so the delayed runnable can forward it; it is null when the activity was
        // started without extras.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            Log.i(">>>bundle", bundle.toString());
        }
        // Flags are stored as the strings "true"/"false" and compared with equals, so these values
        // must not be null.
        isCheck = (String) SPUtils.get(this, "IsRemmber", "false");
        UserLog = (String) SPUtils.get(this,"log","false");
        userName = (String) SPUtils.get(SplashActivity.this, "Account", "");
        WebServiceUtil.UserName = userName;
        WebServiceUtil.CenterX = (String) SPUtils.get(SplashActivity.this, "Lat", "");
        WebServiceUtil.CenterY = (String) SPUtils.get(SplashActivity.this, "Lng", "");

        Log.i(">>>isCheck！", "isCheck:" + isCheck);
        // Only a remembered login restores the password and token and requests a new token here.
        if (isCheck.equals("true")) {
            passWordStr = (String) SPUtils.get(SplashActivity.this, "PassWord", "");
            Token = (String) SPUtils.get(SplashActivity.this, "Token", "");
            WebServiceUtil.UserLoginState = isCheck;
            WebServiceUtil.UserPassWord = passWordStr;
            WebServiceUtil.TOKEN_VALUE = Token;
            Log.i(">>>请求完成！", "isCheck:" + isCheck + "userName:" + userName);

            WebServiceUtil.getToken(this);
        }
        Log.i(">>>登录信息splash：", WebServiceUtil.UserName);

        // The Handler is created on the main thread, so the runnable runs there 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
         /* 创建一个Intent, 作用是启动指定的Activity */
                /* 如果用户登录过，自动登录，并且跳转到主页*/
                if (isCheck.equals("true")&&UserLog.equals("false")) {
                    // A second token request, made at the moment of routing to the main screen.
                    WebServiceUtil.getToken(SplashActivity.this);
                    Intent intent = new Intent(SplashActivity.this, MainActivity2.class);
                    // May be null; it is forwarded under the same key either way.
                    Bundle pushBundle = getIntent().getBundleExtra("pushBundle");
                    intent.putExtra("pushBundle",pushBundle);
                    if (bundle != null) {
                        Log.e("Bundle","" + String.valueOf(bundle));
                        // Also copies every launch extra into the new intent.
                        intent.putExtras(bundle);
                    } else {
                        Log.e("Bundle","null");
                    }
                    Log.e("Bundle","" + String.valueOf(bundle));
                    startActivity(intent);
                    SplashActivity.this.finish();
                }
                /*如果没有登录，就到登录页面*/
                else {
                    // Reached when the login is not remembered, or when it is remembered but "log"
                    // is not "false".
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    SplashActivity.this.finish();
                }
            }
        }, 3000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }
}
