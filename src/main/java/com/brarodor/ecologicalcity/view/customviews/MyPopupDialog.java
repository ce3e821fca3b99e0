/*
 * Titleless confirm dialog: confirm broadcasts an "sedCmd" event and closes, while cancel just
 * closes.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;

import org.greenrobot.eventbus.EventBus;

public class MyPopupDialog extends Dialog {
    @BindView(R.id.btn_exit_canel)
    Button btnExitCanel;
    @BindView(R.id.btn_exit_sure)
    Button btnExitSure;


    public MyPopupDialog(Context context) {
        super(context, R.style.Dialog_FS);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView=View.inflate(context,R.layout.popuwindow_commen_cmd,null);
        // Binding before setContentView works because views are looked up in contentView, not in
        // the dialog window.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
    }


    @OnClick({R.id.btn_exit_canel, R.id.btn_exit_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit_canel:
                dismiss();
                break;
            case R.id.btn_exit_sure:
                // Posted sticky, so a subscriber that registers after this still receives the
                // event until the sticky event is removed.
                EventBus.getDefault().postSticky(new EventMsg("sedCmd"));
                dismiss();
                break;
        }
    }
}
