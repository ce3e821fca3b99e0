package com.brarodor.ecologicalcity.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Template activity: sets the layout from getResId, binds the views, then runs initView, initData
 * and initListener in that order. It registers itself with ExitApplication.
 */
public abstract class MyBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before the init methods,
        // since those use the bound views.
        setContentView(getResId());
        // Bound here because the init methods below already use the views; the subclass binds
        // again after this returns, which only sets the same fields once more.
        ButterKnife.bind(this);
        // Registered before the init methods, so an exit1 call made during init finishes this
        // activity as well.
        ExitApplication.addActivity(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.removeActivity(this);
    }

    protected abstract int getResId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();
}
