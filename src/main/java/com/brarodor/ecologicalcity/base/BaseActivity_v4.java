/*
 * Base activity that injects annotated views through xUtils, registers itself with ExitApplication
 * for as long as it lives, and turns the back key into a press-twice-to-exit gesture.
 */
package com.brarodor.ecologicalcity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.brarodor.ecologicalcity.utils.ToastUtils;

import org.xutils.x;

public class BaseActivity_v4 extends FragmentActivity {
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ExitApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.removeActivity(this);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = false;
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            if(event.getAction() == KeyEvent.ACTION_DOWN && (event.getRepeatCount() == 0))
            {
                // exitTime starts at 0, so the first press always shows the toast. A second press
                // 1500 ms later finishes the activity and calls exit1, while a press 2500 ms later
                // just shows the toast again.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtils.show(getApplicationContext(),"再按一次退出程序", 2000);
                    exitTime = System.currentTimeMillis();
                }
                else {
                    finish();
                    ExitApplication.exit1();
                }
            }
            // Back events are consumed here on both down and up and never reach super, so the
            // default back handling does not run.
            ret = true;
        }
        else
            ret = super.dispatchKeyEvent(event);

        return ret;
    }
}
