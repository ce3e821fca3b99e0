/*
 * Runs a screen where the signed-in user changes their password: three password fields, each with
 * a show/hide icon, a confirm button and a back arrow. On confirm, getEdText validates the fields,
 * opens a modal wait dialog and hands off to changePwd. changePwd posts the old and new passwords,
 * with the token and user name held in WebServiceUtil, to the server through xUtils. If the
 * reply's Code is 1, deleteDate removes the saved local account, clears the remember flag and
 * sticky EventBus events, calls ExitApplication.exit1() and opens LoginActivity. The dialog field
 * is set before each request and closed in the request callbacks.
 */
package com.brarodor.ecologicalcity.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarodor.ecologicalcity.MyConfig;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.base.BaseActivity;
import com.brarodor.ecologicalcity.base.ExitApplication;
import com.brarodor.ecologicalcity.dbhelper.MySQLiteHelper_Account;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.networks.MyApplicationApi;
import com.brarodor.ecologicalcity.utils.CheckUtils;
import com.brarodor.ecologicalcity.utils.SPUtils;
import com.brarodor.ecologicalcity.utils.ToastUtils;
import com.brarodor.ecologicalcity.utils.WaitMainActivity;
import com.brarodor.ecologicalcity.view.ClearableEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ChangePwdActivity extends BaseActivity {

    /**
     * Inputs for the current password, the new password and its confirmation, in that order.
     */
    private ClearableEditText erOld, erNew, erMewAgain;
    private Button btnChangepwdSure;
    private ImageView imgPwdOld, imgPwdNew, imgPwdNewAgain, title_more, titleBack;
    private TextView title_text;
    private Map<Integer, Boolean> isCanSee;
    private String pwdOld, pwdNew, pwdNewAgain;
    /**
     * Created in getEdText just before the request is sent, so the request callbacks can always
     * dismiss it.
     */
    private Dialog dialog;
    private SQLiteDatabase db;
    private MySQLiteHelper_Account myAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initView();
    }

    private void initView(){
        // Any touch on the window hides the soft keyboard; returning false leaves the touch to be
        // handled as usual.
        final View view = getWindow().peekDecorView();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏键盘
                InputMethodManager input_manger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                input_manger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return false;
            }
        });

        titleBack = (ImageView) findViewById(R.id.title_back);
        // Every clickable view gets its own Click instance, but they all dispatch on the view id
        // in the same way.
        titleBack.setOnClickListener(new Click());
        title_text = (TextView)findViewById(R.id.title_text);
        title_text.setText("修改密码");

        erOld = (ClearableEditText) findViewById(R.id.er_changepwd_see_old);
        erNew = (ClearableEditText) findViewById(R.id.er_changepwd_see_new);
        erMewAgain = (ClearableEditText) findViewById(R.id.er_changepwd_see_new_again);

        imgPwdOld = (ImageView) findViewById(R.id.img_changepwd_see_old);
        imgPwdOld.setOnClickListener(new Click());
        imgPwdNew = (ImageView) findViewById(R.id.img_changepwd_see_new);
        imgPwdNew.setOnClickListener(new Click());
        imgPwdNewAgain = (ImageView) findViewById(R.id.img_changepwd_see_new_again);
        imgPwdNewAgain.setOnClickListener(new Click());

        btnChangepwdSure = (Button)findViewById(R.id.btn_changepwd_sure);
        btnChangepwdSure.setOnClickListener(new Click());
        title_more = (ImageView)findViewById(R.id.title_more);
        title_more.setVisibility(View.GONE);

        // Keys 0 to 2 match the three password fields; all start at false.
        isCanSee = new HashMap<>();
        for (int i =0;i < 3;i++){
            isCanSee.put(i,false);
        }
    }

    /**
     * Checks whether the field's input type is exactly TYPE_TEXT_VARIATION_VISIBLE_PASSWORD; any
     * other type counts as hidden. So the first tap on a field that starts masked reveals it, and
     * the next tap masks it again with the class-text password type.
     */
    private void seePwd(ClearableEditText clearableEditText, ImageView imgView){
        if(clearableEditText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
            imgView.setImageResource(R.mipmap.repsaa_see);
            clearableEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }else {
            imgView.setImageResource(R.mipmap.repsaa_nosee);
            clearableEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        Editable etable = clearableEditText.getText();
        Selection.setSelection(etable, etable.length());
    }
    /**
     * Checks run in order and only the first failure shows a toast, with nothing sent. For
     * example, new "abc123" with confirm "abc124" stops at the mismatch before the format check.
     * All values are trimmed first, so spaces alone count as empty.
     */
    private void getEdText(){
        pwdOld = erOld.getText().toString().trim();
        pwdNew = erNew.getText().toString().trim();
        pwdNewAgain = erMewAgain.getText().toString().trim();
        if(pwdOld.equals("")){
            ToastUtils.showShort(this,"请输入原密码");
        } else if(pwdNew.equals("")){
            ToastUtils.showShort(this,"请输入新密码");
        } else if(pwdNewAgain.equals("")){
            ToastUtils.showShort(this,"请输入确认密码");
        } else if(!pwdNew.equals(pwdNewAgain)){
            ToastUtils.showShort(this,"两次输入的密码不一致");
        } else if(!CheckUtils.passwordFormat(pwdOld) || !CheckUtils.passwordFormat(pwdNew)){
            ToastUtils.showShort(this,"输入的密码不合法，请重新输入");
        } else {
            dialog = new WaitMainActivity(this,"修改密码中...");
            // Touching outside does not close the dialog, which keeps the user from starting a
            // second request while this one runs.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            changePwd(pwdOld,pwdNew);
        }

    }
    private  void changePwd(String pwdOld,String pwdNew){
        MyApplicationApi myApplicationApi = MyApplicationApi.getInstance();
        myApplicationApi.getAllRequestServices();
        Log.i(">>>changepwd","UserName:" + WebServiceUtil.UserName);

        // Sent as a form body with four fields: token, user name, old password and new password.
        RequestParams params = new RequestParams(MyConfig.server + "/API/AppApi/PostPassword_ByUser");
        params.addBodyParameter("Token", WebServiceUtil.TOKEN_VALUE);
        params.addBodyParameter("UserName", WebServiceUtil.UserName);//用户名
        params.addBodyParameter("OldPassword", pwdOld);
        params.addBodyParameter("NewPassword", pwdNew);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i(">>>deviceGroupFra",result);
                try {
                    // The reply must be JSON with both Message and Code. If either is missing, a
                    // JSONException is thrown and logged, nothing is deleted, and onFinished still
                    // closes the dialog.
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.getString("Message");
                    int code = jsonObject.getInt("Code");
                    ToastUtils.showShort(ChangePwdActivity.this,message);

                    // Code 1 marks success; any other code only shows the server's message and the
                    // user stays on this screen.
                    if(code == 1 && message != null){
                        deleteDate();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.i(">>>throwable.toString()",throwable.toString());
                // Errors and cancellations also close the dialog, and their text is shown as a
                // toast.
                dialog.dismiss();
                ToastUtils.showShort(ChangePwdActivity.this,throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                Log.i(">>>e.toString()",e.toString());
                dialog.dismiss();
                ToastUtils.showShort(ChangePwdActivity.this,e.toString());
            }

            @Override
            public void onFinished() {
                // xUtils calls this after success, error or cancel, so the dialog is closed on
                // every outcome.
                dialog.dismiss();
            }
        });
    }

    /**
     * 修改密码成功后删除密码
     */
    private void deleteDate() {
        Log.e(">>>要删除的账户：", WebServiceUtil.UserName);

        // Opens account.db at version 1 and deletes the rows whose account column equals the
        // current user name, so the old saved password is not kept after the change.
        myAccount = new MySQLiteHelper_Account(this, "account.db", null, 1);
        db = myAccount.getWritableDatabase();
        db.delete("account", "account=?", new String[] {WebServiceUtil.UserName});// 需要删除的条件
        db.close();
        // Stored as the string "false", not a boolean.
        SPUtils.put(this, "IsRemmber", "false");
        EventBus.getDefault().removeAllStickyEvents();
        ExitApplication.exit1();
        // 退出
        Intent intent = new Intent(this, LoginActivity.class);
        // After the local account and sticky events are cleared, the user is sent to log in again
        // with the new password, and this screen closes.
        startActivity(intent);
        finish();
    }

    /**
     * One listener class serves all clickable views and chooses the action by view id.
     */
    private class Click implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_changepwd_see_old:
                    seePwd(erOld, imgPwdOld);
                    break;
                case R.id.img_changepwd_see_new:
                    seePwd(erNew, imgPwdNew);
                    break;
                case R.id.img_changepwd_see_new_again:
                    seePwd(erMewAgain, imgPwdNewAgain);
                    break;
                case R.id.btn_changepwd_sure:
                    getEdText();
                    break;
                case R.id.title_back:
                    // Posted as sticky so a subscriber that registers after this screen closes
                    // still gets the request to show that fragment.
                    EventBus.getDefault().postSticky(new EventMsg("showForthFragment"));
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
