/*
 * Builds the "mine" screen, whose change-password, switch-user and exit rows and back arrow all
 * share one click handler that dispatches on the view id. Change password starts
 * ChangePwdActivity, and the back arrow finishes this activity. Switch user and exit each open a
 * centered popup and dim the whole activity window to 60% opacity. Each popup's dismiss listener
 * sets the opacity back to full. initView must run after setContentView, because it looks the rows
 * up in the content layout.
 */
package com.brarodor.ecologicalcity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.base.BaseActivity;
import com.brarodor.ecologicalcity.view.ChangeUserWindows;
import com.brarodor.ecologicalcity.view.ExitWindows;

public class MineActivity extends BaseActivity {
    private RelativeLayout changeUser, exit ,changepwd;
    private ImageView titleBack;
    private TextView project_name;
    /**
     * Used only as the anchor view passed to showAtLocation for both popups.
     */
    ViewGroup layout;//弹出窗口的父布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        initView();

    }

    private void initView() {
        // A second, separate copy of the same layout, inflated without a parent; the rows found
        // below come from the content view, not from this copy.
        layout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_mine, null, true);
        changeUser = (RelativeLayout) findViewById(R.id.rl_changeuser);
        changeUser.setOnClickListener(new Click());

        exit = (RelativeLayout) findViewById(R.id.rl_exit);
        exit.setOnClickListener(new Click());

        changepwd = (RelativeLayout) findViewById(R.id.rl_changepwd);
        changepwd.setOnClickListener(new Click());

        titleBack=(ImageView)findViewById(R.id.title_back);
        titleBack.setOnClickListener(new Click());


        }

    /**
     * A new instance is attached to each view, but all instances behave the same because the
     * action depends only on the clicked view's id.
     */
    private class Click implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl_changepwd:
                    startActivity(new Intent(MineActivity.this,ChangePwdActivity.class));
                    break;
                case R.id.rl_changeuser:
                    ChangeUserWindows changeUserWindows = new ChangeUserWindows(MineActivity.this);
                    changeUserWindows.showAtLocation(layout, Gravity.CENTER, 0, 0);
                    // 设置背景颜色变暗
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    // Window alpha 0.6 dims everything behind the popup; without the dismiss
                    // listener below, the screen would stay dimmed after the popup closes.
                    lp.alpha = 0.6f;
                    getWindow().setAttributes(lp);
                    changeUserWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Reads the window attributes again at dismiss time and restores alpha
                            // 1, so any other attribute changed in the meantime is kept.
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().setAttributes(lp);
                        }
                    });
                    break;
                case R.id.rl_exit:
                    ExitWindows exitWindows = new ExitWindows(MineActivity.this);
                    exitWindows.showAtLocation(layout, Gravity.CENTER, 0, 0);
                    // 设置背景颜色变暗
                    WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                    // Same dimming as the switch-user popup, undone by this popup's own dismiss
                    // listener.
                    lp2.alpha = 0.6f;
                    getWindow().setAttributes(lp2);
                    exitWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().setAttributes(lp);
                        }
                    });
                    break;
                case R.id.title_back:
                    finish();
                    break;
            }
        }
    }
}
