/*
 * Shows an account screen: the layout is inflated, its widgets are bound by annotation through the
 * generated binding class, and the title bar is set up with its back and more icons hidden. The
 * three buttons share one click handler. It opens the password-change activity or shows one of two
 * dialogs, all built with the hosting activity as context. The binding made in onCreateView is
 * released in onDestroyView, so the bound fields are usable only between those two calls.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.ChangePwdActivity;
import com.brarodor.ecologicalcity.base.BaseFragment_v4;
import com.brarodor.ecologicalcity.view.customviews.MyChangUserDialog;
import com.brarodor.ecologicalcity.view.customviews.MyExitDialog;

public class AccountFragment extends BaseFragment_v4{


    /**
     * Hosting activity, captured in onCreateView and used for inflation, the intent and both
     * dialogs.
     */
    Context context;
    private View rootView;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView needs it to clear the bound fields.
     */
    private Unbinder unbinder;

    /**
     * Bound fields are not private because the generated binding class in this package assigns
     * them directly.
     */
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.img_mine_projectlogo)
    ImageView imgMineProjectlogo;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.btn_changepwd)
    Button btnChangepwd;
    @BindView(R.id.rl_changepwd)
    RelativeLayout rlChangepwd;
    @BindView(R.id.btn_changeAccount)
    Button btnChangeAccount;
    @BindView(R.id.rl_changeuser)
    RelativeLayout rlChangeuser;
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.rl_exit)
    RelativeLayout rlExit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        rootView = View.inflate(context, R.layout.fragment_account,null);
        // Binding has to run before initView, since initView dereferences the bound title views.
        // The fields are cleared again in onDestroyView.
        unbinder = ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    private void initView() {
        titleBack.setVisibility(View.GONE);
        titleText.setText("账号");
        titleMore.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding a second time would throw, because the binding clears its target on the first
        // call.
        unbinder.unbind();
    }


    /**
     * Only the three buttons are wired to this handler; the row layouts are bound but have no
     * click action.
     */
    @OnClick({R.id.btn_changepwd, R.id.btn_changeAccount, R.id.btn_exit})
    public void onClick(View view) {
        // Any id other than the three cases matches nothing and the click is ignored.
        switch (view.getId()) {
            case R.id.btn_changepwd:
                startActivity(new Intent(context,ChangePwdActivity.class));
                break;
            case R.id.btn_changeAccount:
                // A new dialog is created on every click rather than reused.
                MyChangUserDialog myChangUserDialog = new MyChangUserDialog(context);
                myChangUserDialog.show();
                break;
            case R.id.btn_exit:
                MyExitDialog myExitDialog = new MyExitDialog(context);
                myExitDialog.show();
                break;
        }
    }

}
