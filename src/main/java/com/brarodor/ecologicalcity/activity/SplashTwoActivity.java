/*
 * Second splash screen that, if it decides to show, sets its layout with translucent status and
 * navigation bars and after 3000 ms opens MainActivity2 and finishes itself. Before that it reads
 * the running task list, and when that list has more than one entry it finishes at once without
 * showing anything.
 */
package com.brarodor.ecologicalcity.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.base.BaseActivity;

import java.util.List;

public class SplashTwoActivity extends BaseActivity {
    private String isCheck;
    private String userName ,passWordStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);

        // Asks for at most one running task.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);

        if (list.size() > 1)
        {
           finish();
        }
        else
        {
            setContentView(R.layout.activity_splash_two);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 透明状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);// 透明导航栏
            }



            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The intent carries no extras, unlike the routing in SplashActivity.
                    Intent intent = new Intent(SplashTwoActivity.this, MainActivity2.class);
                    startActivity(intent);
                    finish();

                }
            }, 3000L);

        }
    }


}
