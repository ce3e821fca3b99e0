/*
 * Runs the main screen, where a bottom RadioGroup of four tabs switches between four fragments in
 * one container. Each fragment is created on first use and afterwards only hidden or shown.
 * Fragments and this activity talk through EventBus: string EventMsg events received here toggle
 * the top search bar, the tab bar, the alert badge count and a loading dialog around sending a
 * command, and tab switches post sticky data-request events. Static fields such as isRuning,
 * isResume, isFromChangeUser, currCmd and sceneInfo are read or set from outside and updated
 * through the lifecycle. Pressing Back twice within two seconds exits the app through
 * ExitApplication.
 */
package com.brarodor.ecologicalcity.activity;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarodor.ecologicalcity.MyConfig;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.base.ExitApplication;
import com.brarodor.ecologicalcity.base.MyBaseActivity;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.fragment.modulefragment.AccountFragment;
import com.brarodor.ecologicalcity.fragment.modulefragment.AlarmFragment;
import com.brarodor.ecologicalcity.fragment.modulefragment.ApplicationFragment;
import com.brarodor.ecologicalcity.fragment.modulefragment.EquipmentFragment;
import com.brarodor.ecologicalcity.fragment.secondryfragment.MySceneInfo;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp;
import com.brarodor.ecologicalcity.networks.entities.PushExtraEntity;
import com.brarodor.ecologicalcity.utils.CheckUtils;
import com.brarodor.ecologicalcity.utils.GtiAppUtils;
import com.brarodor.ecologicalcity.utils.SPUtils;
import com.brarodor.ecologicalcity.utils.ToastUtils;
import com.brarodor.ecologicalcity.view.customviews.BadgeRadioButton;
import com.brarodor.ecologicalcity.view.customviews.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own tab listener, so tab changes call onCheckedChanged once initListener has
 * registered it.
 */
public class MainActivity2 extends MyBaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Set true in initData, onResume, onPause and onStop, and set false only in onDestroy.
     */
    public static boolean isRuning = false;
    /**
     * True after initData, onResume and onPause; false after onStop and onDestroy.
     */
    public static boolean isResume = false;
    public static boolean isFromNoti = false;
    /**
     * When another screen sets this, the next onResume returns to the application tab once and
     * clears the flag.
     */
    public static boolean isFromChangeUser = false;
    /**
     * Static, so it outlives this instance until onDestroy resets it to null.
     */
    public static MySceneInfo sceneInfo = null;
    /**
     * Not assigned in this class; a "sedCmd" event sends whatever value it holds as the MenuID.
     */
    public static String currCmd = null;
    public static String nodeOID = null;
    public static int height = 0;
    /**
     * Request code shared by requestPermission and onRequestPermissionsResult for the single batch
     * of four permissions.
     */
    public final int REQUSET_CODE_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * Container that every tab fragment is added to.
     */
    @BindView(R.id.rl_content_view)
    RelativeLayout rl_content_view;
    @BindView(R.id.rb_module_application)
    BadgeRadioButton rbModuleApplication;
    @BindView(R.id.rb_module_device)
    BadgeRadioButton rbModuleDevice;
    @BindView(R.id.rb_module_alert)
    BadgeRadioButton rbModuleAlert;
    @BindView(R.id.rb_module_account)
    BadgeRadioButton rbModuleAccount;
    /**
     * Bottom tab bar, hidden when a search is submitted or on a "hideBottomTabs" event.
     */
    @BindView(R.id.rg_all_bottom_tabs)
    RadioGroup rgAllTabs;
    @BindView(R.id.ll_activity_main)
    LinearLayout llActivityMain;
    @BindView(R.id.ed_map_search)
    EditText edMapSearch;
    @BindView(R.id.iv_map_search)
    ImageView ivMapSearch;
    /**
     * Top search bar that showSearchLayout and hideSearchLayout slide in and out.
     */
    @BindView(R.id.ll_top_anim)
    LinearLayout llTopAnim;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    List<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment now visible in rl_content_view; each add*Fragment method hides it, shows or
     * adds its target and then repoints this field.
     */
    Fragment currFragment;
    private Activity activity;
    private int isAlarm;
    private Fragment appFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction appFragmentTransaction;
    private EquipmentFragment equipmentFragment;
    private FragmentTransaction equipmentFragmentTransaction;
    private AlarmFragment alarmFragment;
    private AccountFragment accountFragment;
    private LinearLayout nearLayout_top;
    /**
     * Guards hideSearchLayout so the slide-out runs only when the bar was shown.
     */
    private boolean searchLayoutIsShow;
    /**
     * Count shown on the alert tab badge; scene totals or "updateIndex" messages replace it, and
     * "+" or "-" events change it by one.
     */
    private int alarmNum;
    private DrawerLayout drawerLayout;

    /**
     * Time of the last Back press that showed the exit hint, in milliseconds; starting at 0 makes
     * the first press always show the hint.
     */
    private long exitTime = 0;
    private FragmentTransaction sceneDetailTransaction;
    /**
     * Created on the first "sedCmd" event and reused after that.
     */
    LoadingDialog2 dialog;

    @Override
    protected void initListener() {
        // Tab changes are routed to onCheckedChanged.
        rgAllTabs.setOnCheckedChangeListener(this);
        edMapSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key submits the query in the same way as tapping the
                // search icon; returning false keeps the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Registers the stored account as the push alias, or an empty string if none is saved.
        GtiAppUtils.jpushSetAlias(this, (String) SPUtils.get(this, "Account", ""));
        isRuning = true;
        isResume = true;
        requestPermission();
        // Must be set before any add*Fragment call, because each of them begins its transaction on
        // this manager.
        fragmentManager = getSupportFragmentManager();
        // If the tab listener is already attached, this calls onCheckedChanged, which shows the
        // application fragment and posts "refresh"; the addAppFragment call that follows then just
        // shows it again.
        rbModuleApplication.setChecked(true);
        addAppFragment();
        // Registering also delivers sticky events that were posted before now to the subscriber
        // methods below.
        EventBus.getDefault().register(this);

        // 点击响应通知消息接收
        Intent intent = getIntent();
        try {
            // Tapping a push notification can start this screen with a "pushBundle" extra; it is
            // posted again as a sticky event for Bundle subscribers, and any exception while
            // reading it is ignored.
            Bundle bundle = intent.getBundleExtra("pushBundle");
            if (bundle != null) {
                EventBus.getDefault().postSticky(bundle);
            }
        }catch (Exception e){

        }

    }

    /**
     * 适配6.0以上的动态权限申请
     */
    private void requestPermission() {
        // Runtime permissions exist only from API 23, so nothing is requested on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.i(">>>", "版本大于23");
            // If any one of the four permissions is missing, all four are requested together.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.i(">>>", "没有授权");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CAMERA},
                        REQUSET_CODE_WRITE_EXTERNAL_STORAGE);
            } else {
                Log.i(">>>", "已经授权");
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUSET_CODE_WRITE_EXTERNAL_STORAGE:
                // Only the first result, for WRITE_EXTERNAL_STORAGE, is checked; an empty array,
                // as when the dialog is cancelled, goes to the denied branch, and either outcome
                // is only logged.
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    Log.i(">>>", "授权成功！" + permissions);
                } else {
                    Log.i(">>>", "禁止授权");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // The search bar starts hidden until a "showSearchLayout" event arrives.
        llTopAnim.setVisibility(View.GONE);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_main2;
    }

    /**
     * A sticky subscriber on the main thread: the last EventMsg posted before registering is also
     * delivered, and the handlers can touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg mms) {
        switch (mms.getMsg()) {
            case "showSearchLayout":
                showSearchLayout();
                break;
            case "hideSearchLayout":
                hideSearchLayout();
                break;
            case "showBottomTabs":
                showBottomTabs();
                break;
            case "hideBottomTabs":
                hideBottomTabs();
                break;
            // Sends currCmd and shows the loading dialog; the completion message posted by every
            // sendCmd callback dismisses it.
            case "sedCmd":
                sedCmd();
                if (dialog == null) {
                    dialog = new LoadingDialog2(this);
                }
                dialog.show();
                break;
            case "指令发送完毕":
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case "addApplicationModule":
                rbModuleApplication.setChecked(true);
                break;
            // "+" and "-" change the badge by one, for example 3 becomes 4 on "+".
            case "+":
                rbModuleAlert.setmNum(++alarmNum);
                break;
            case "-":
                rbModuleAlert.setmNum(--alarmNum);
                break;
            default:
                break;
        }
        // Checked after the switch for every message: the text from index 11 on, which follows the
        // 11-character "updateIndex" prefix, becomes the badge count, so "updateIndex7" gives 7; a
        // tail that is not a number makes parseInt throw NumberFormatException.
        if (mms.getMsg().contains("updateIndex")) {
            alarmNum = Integer.parseInt(mms.getMsg().substring(11, mms.getMsg().length()));
            rbModuleAlert.setmNum(alarmNum);
        }
    }

    private void sedCmd() {
        // Forwards the static currCmd, which is null unless it has been set from outside.
        sendCmd(currCmd);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PushExtraEntity pushExtraEntity) {
        // A push payload brings the user back to the application fragment.
        addAppFragment();
    }

    private void sendCmd(String cmd) {
        // Posts the command with the session token to the server's send-command endpoint.
        RequestParams params = new RequestParams(MyConfig.addr + "/API/AppApi/PostSendCmd");
        params.addBodyParameter("Token", WebServiceUtil.TOKEN_VALUE);
        params.addBodyParameter("MenuID", cmd);
        LogUtil.e("orderId-------->" + cmd);
        // Every callback posts the completion message, so the loading dialog closes whether the
        // request succeeds, fails or is cancelled; xUtils calls onFinished after the others, so
        // the message is posted twice.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                EventBus.getDefault().postSticky(new EventMsg("指令发送完毕"));
                Log.i(">>>DetailControll：", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String Message = jsonObject.getString("Message");
                    int Code = jsonObject.getInt("Code");
                    LogUtil.i(">>>DetailControllWindows" + Message + Code);
                    // Code 1 means success, but if "Data" is missing or is not an array,
                    // getJSONArray throws JSONException and the success toast is skipped.
                    if (Code == 1 && Message != null) {
                        jsonObject.getJSONArray("Data");
                        ToastUtils.showShort(MainActivity2.this, "发送指令成功！");
                    } else {
                        // Otherwise the server's Message is used as the toast text.
                        ToastUtils.showShort(MainActivity2.this, Message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                EventBus.getDefault().postSticky(new EventMsg("指令发送完毕"));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                EventBus.getDefault().postSticky(new EventMsg("指令发送完毕"));
            }

            @Override
            public void onFinished() {
                EventBus.getDefault().postSticky(new EventMsg("指令发送完毕"));
            }
        });
    }

    private void showBottomTabs() {
        rgAllTabs.setVisibility(View.VISIBLE);
    }

    private void hideBottomTabs() {
        rgAllTabs.setVisibility(View.GONE);
    }

    /**
     * 隐藏顶部搜索框
     */
    private void hideSearchLayout() {
        // Runs only while the bar is shown, so tab switches that call this with the bar hidden do
        // nothing and post no event.
        if (searchLayoutIsShow) {
            // Tells subscribers the bar is going away before the animation starts.
            EventBus.getDefault().postSticky(new EventMsg("searchLayoutIsHide"));
            searchLayoutIsShow = false;
            // Slides the bar up by its own height over 400 ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f);
            translateAnimation.setDuration(400);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility becomes GONE only when the animation ends, so the bar stays on
                    // screen while it slides.
                    llTopAnim.setVisibility(View.GONE);
                    //关闭searchLayout后，清空内容
                    edMapSearch.setText("");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            llTopAnim.startAnimation(translateAnimation);
        }
    }

    /**
     * 显示顶部搜索框
     */
    private void showSearchLayout() {
        // No guard here: calling it while the bar is shown plays the slide-in from above again.
        searchLayoutIsShow = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(400);
        llTopAnim.startAnimation(translateAnimation);
        // Made visible right away so the slide-in can be seen.
        llTopAnim.setVisibility(View.VISIBLE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnEvent(GetMapSceneByUserResp getMapSceneByUserResp) {
        // Rebuilds the badge from zero as the sum of each scene's alarm value; for example, scenes
        // with 1, 0 and 2 give 3.
        alarmNum = 0;
        isAlarm = 0;

        for (int j = 0; j < getMapSceneByUserResp.getData().size(); j++) {
            GetMapSceneByUserResp.DataBean dataBean = getMapSceneByUserResp.getData().get(j);
            alarmNum += dataBean.getIsAlarm();
        }
        rbModuleAlert.setmNum(alarmNum);
    }

    /**
     * 管理底部导航栏切换
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The device and alert tabs post a sticky data-request event and the account tab posts
        // none; every tab except the application tab also hides the search bar.
        switch (checkedId) {
            case R.id.rb_module_application:
                addAppFragment();
                // Sticky, so a subscriber that registers after this post still receives it.
                EventBus.getDefault().postSticky(new EventMsg("refresh"));
                break;
            case R.id.rb_module_device:
                EventBus.getDefault().postSticky(new EventMsg("getDeviceData"));
                addEquipmentFragment();
                hideSearchLayout();
                break;
            case R.id.rb_module_alert:
                addAlarmFragment();
                EventBus.getDefault().postSticky(new EventMsg("getAlarmDatas"));
                hideSearchLayout();
                break;
            case R.id.rb_module_account:
                addAccountFragment();
                hideSearchLayout();
                break;
        }
    }

    /**
     * 显示addAccountFragment界面
     */
    private void addAccountFragment() {
        // The first visit creates and adds the fragment; later visits only hide the current
        // fragment and show this one, so its state survives tab switches.
        if (accountFragment == null) {
            FragmentTransaction alarmFragmentTransaction = fragmentManager.beginTransaction();
            accountFragment = new AccountFragment();

            alarmFragmentTransaction.hide(currFragment);
            // commitAllowingStateLoss lets the switch happen even after the activity's state has
            // been saved, but then the switch is not kept if that state is restored.
            alarmFragmentTransaction.add(R.id.rl_content_view, accountFragment).commitAllowingStateLoss();
            currFragment = accountFragment;
        } else {

            //隐藏当前fragment
            FragmentTransaction secondFragmentTransaction = fragmentManager.beginTransaction();
            secondFragmentTransaction.hide(currFragment);

            //显示目标fragment
            currFragment = accountFragment;
            secondFragmentTransaction.show(accountFragment);
            secondFragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * 显示addAlarmFragment界面
     */
    private void addAlarmFragment() {
        // Uses the same create-once-then-hide-and-show pattern as addAccountFragment.
        if (alarmFragment == null) {
            FragmentTransaction alarmFragmentTransaction = fragmentManager.beginTransaction();
            alarmFragment = new AlarmFragment();
            alarmFragmentTransaction.hide(currFragment);
            alarmFragmentTransaction.add(R.id.rl_content_view, alarmFragment).commitAllowingStateLoss();
            currFragment = alarmFragment;
        } else {

            //隐藏当前fragment
            FragmentTransaction secondFragmentTransaction = fragmentManager.beginTransaction();
            secondFragmentTransaction.hide(currFragment);

            //显示目标fragment
            currFragment = alarmFragment;
            secondFragmentTransaction.show(alarmFragment);
            secondFragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 显示addEquipmentFragment界面
     */
    private void addEquipmentFragment() {
        // Same pattern, but the transaction is kept in the equipmentFragmentTransaction field.
        if (equipmentFragment == null) {
            equipmentFragmentTransaction = fragmentManager.beginTransaction();
            equipmentFragment = new EquipmentFragment();

            equipmentFragmentTransaction.hide(currFragment);
            equipmentFragmentTransaction.add(R.id.rl_content_view, equipmentFragment).commitAllowingStateLoss();
            currFragment = equipmentFragment;
        } else {

            //隐藏当前fragment
            FragmentTransaction secondFragmentTransaction = fragmentManager.beginTransaction();
            secondFragmentTransaction.hide(currFragment);

            //显示目标fragment
            currFragment = equipmentFragment;
            secondFragmentTransaction.show(equipmentFragment);
            secondFragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 显示ApplicationFragment界面
     */
    private void addAppFragment() {
        // Called from initData, tab switches, push payloads and user changes; on the very first
        // call there is no current fragment, so nothing is hidden.
        if (appFragment == null) {
            appFragmentTransaction = fragmentManager.beginTransaction();
            appFragment = new ApplicationFragment();
            if (currFragment != null) {
                equipmentFragmentTransaction.hide(currFragment);
            }
            appFragmentTransaction.add(R.id.rl_content_view, appFragment).commitAllowingStateLoss();
            currFragment = appFragment;
        } else {

            //隐藏当前fragment
            FragmentTransaction secondFragmentTransaction = fragmentManager.beginTransaction();
            // When the application fragment is already current, hiding and showing it in one
            // transaction leaves it visible.
            secondFragmentTransaction.hide(currFragment);

            //显示目标fragment
            currFragment = appFragment;
            secondFragmentTransaction.show(appFragment);
            secondFragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static state that other classes read and sets
        // ApplicationFragment.recieveIntent to true.
        sceneInfo = null;
        isRuning = false;
        isResume = false;
        ApplicationFragment.recieveIntent = true;
        appFragment = null;
        equipmentFragment = null;
        accountFragment = null;
        // After unregistering, no sticky or normal events reach this destroyed instance.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 双击返回退出程序
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every Back event returns true here, both key-down and key-up, so the default Back
        // handling never runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down counts, so holding the key or releasing it does not count as
            // a second press.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                // A press more than 2000 ms after the recorded one shows the hint and starts a new
                // window; presses at 0 s and 1.5 s exit, but with presses at 0 s and 2.5 s the
                // second only shows the hint again.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ToastUtils.show(getApplicationContext(), "再按一次退出程序", 2000);
                    exitTime = System.currentTimeMillis();
                } else {
                    // Before exiting, all sticky events are dropped and all notifications cleared,
                    // so none of them carries over if the app starts again in the same process.
                    EventBus.getDefault().removeAllStickyEvents();
                    NotificationManager mNotificationManager =
                            (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    mNotificationManager.cancelAll();
                    ExitApplication.getInstance().exit();
                }
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the search-icon click to this activity after the base
        // onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a user change, the content and the tab bar go back to the application screen once,
        // then the flag is cleared.
        if (isFromChangeUser) {
            addAppFragment();
            rbModuleApplication.setChecked(true);
            isFromChangeUser = false;
        }
        isRuning = true;
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both flags stay true while paused; onStop is what clears isResume.
        isRuning = true;
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isRuning = true;
        isResume = false;
    }

    /**
     * 首页搜索
     */
    @OnClick(R.id.iv_map_search)
    public void onClick() {
        search();
    }

    private void search() {

        // Hides the keyboard first, whether or not the query is accepted.
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        String content = edMapSearch.getText().toString().trim();
        // Trimmed empty input and input rejected by CheckUtils.isString each show a toast; only a
        // valid query is posted.
        if (content.equals("")) {
            ToastUtils.showShort(this, "请输入内容！");
        } else if (!CheckUtils.isString(content)) {
            ToastUtils.showShort(this, "请输入合法内容！");
        } else {
            // The query is added straight after the prefix, so "park" becomes
            // "showSearchFragmentpark"; the tab bar is then hidden until a "showBottomTabs" event
            // shows it again.
            EventBus.getDefault().postSticky(new EventMsg("showSearchFragment" + content));
            rgAllTabs.setVisibility(View.GONE);

        }
    }

}
