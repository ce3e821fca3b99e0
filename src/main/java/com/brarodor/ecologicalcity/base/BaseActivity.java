package com.brarodor.ecologicalcity.base;

import android.app.Activity;
import android.os.Bundle;

import org.xutils.x;

/**
 * Base activity that runs the xUtils view injection and registers itself with ExitApplication.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected after super.onCreate, so the views exist before the activity registers with
        // ExitApplication.
        x.view().inject(this);
        // Registered so ExitApplication can finish it; onDestroy removes it again, so the list
        // holds only live activities.
        ExitApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.removeActivity(this);
    }
}
