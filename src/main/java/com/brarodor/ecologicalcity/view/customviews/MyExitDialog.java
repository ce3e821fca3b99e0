/*
 * Full-screen, titleless confirm dialog for logging out. Cancel only closes it. Confirm clears
 * session-bound state and sends the user to the login screen, all within one click handler.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.LoginActivity;
import com.brarodor.ecologicalcity.activity.MainActivity2;
import com.brarodor.ecologicalcity.base.ExitApplication;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.utils.GtiAppUtils;
import com.brarodor.ecologicalcity.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class MyExitDialog extends Dialog{
    private final Context context;
    @BindView(R.id.btn_exit_canel)
    Button btnExitCanel;
    @BindView(R.id.btn_exit_sure)
    Button btnExitSure;

    /**
     * Fields are bound after setContentView, when both buttons exist in contentView; a touch
     * outside the dialog does not close it.
     */
    public MyExitDialog(Context context) {
        super(context, R.style.Dialog_FS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context=context;
        View contentView=View.inflate(context,R.layout.window_exit,null);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.btn_exit_canel, R.id.btn_exit_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit_canel:
                dismiss();
                break;
            // Sticky events are removed before clearAll is posted, so clearAll is the only sticky
            // event left for screens created afterwards. Open activities are closed before
            // LoginActivity starts, and LoginActivity receives "ExitWindows" under the extra key
            // ClassName.
            case R.id.btn_exit_sure:
                //清除绑定的EventBus事件
                EventBus.getDefault().removeAllStickyEvents();
                dismiss();
                GtiAppUtils.jpushSetAlias(context, ""); // 退出登录的时候清空别名
                SPUtils.put(context, "log", "true");
                EventBus.getDefault().postSticky(new EventMsg("clearAll"));
                ExitApplication.exit1();//把以前的Activity都结束
                MainActivity2.isFromChangeUser=true;
                Intent intent=new Intent(context, LoginActivity.class);
                intent.putExtra("ClassName","ExitWindows");
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
