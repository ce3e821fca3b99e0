/*
 * Keeps the app's login and map session state in static fields that any class can read, and holds
 * the server endpoint URLs. It offers two ways to log in and refresh that state. The first
 * getToken sends the stored name and password through AllRequestServices on an RxJava IO thread
 * and shows a loading dialog until the request ends. It then stores the token and project ID and
 * posts a sticky EventBus message named after the caller's action. The second getToken reloads
 * empty credentials from SPUtils and posts the same form through xUtils. It then takes token,
 * alarm count, project ID and project name from the JSON reply.
 */
package com.brarodor.ecologicalcity.helper;

import android.content.Context;
import android.util.Log;

import com.brarodor.ecologicalcity.MyConfig;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.networks.MyApplicationApi;
import com.brarodor.ecologicalcity.networks.entities.LoginResp;
import com.brarodor.ecologicalcity.networks.service.AllRequestServices;
import com.brarodor.ecologicalcity.utils.SPUtils;
import com.brarodor.ecologicalcity.utils.ToastUtils;
import com.brarodor.ecologicalcity.view.customviews.LoadingDialog2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * webservice操作类
 */
public class WebServiceUtil {

    /**
     * Every POST_ URL below is this base plus an endpoint name; for example, POST_LOGIN is
     * SERVICE_URL followed by PostLogin.
     */
    public final static String SERVICE_URL = MyConfig.server + "/API/AppApi/";

    //用户登陆、信息
    public static String UserName = "";
    /**
     * Both credentials start empty. getToken(Context) reloads them from SPUtils when either one is
     * null or empty. getToken(Context, String) sends whatever is stored here, even empty strings.
     */
    public static String UserPassWord = "";
    public static String UserLoginState = "false";
    public static String UserLogo = "";
    public static String UserLog = "";
    //地图基本信息
    public static String PROJECTID_VALUE = "";
    /**
     * This field and PROJECTID_VALUE are overwritten by every successful login through either
     * getToken. Readers therefore see the values from the most recent successful reply.
     */
    public static String TOKEN_VALUE = "";

    public static String PROJECTNAME = "";
    /**
     * Only getToken(Context) sets this field and PROJECTNAME. A login through getToken(Context,
     * String) leaves them unchanged.
     */
    public static int ALARMCOUNT = 0;
    public static String CenterX = "";
    public static String CenterY = "";

    public static String SCENEID_VALUE = "";
    public static String NODESENSORID_VALUE = "";

    //个性化相关
    public static String IMGLOGIN = "";
    public static String IMGLOGO = "";
    public static String IMGSTART = "";

    public static int pos;

    public static int fragmentitemPosition;//记录item的位置

    public static int LoginPosition;

    //获取菜单
    public static final String POST_MENU = SERVICE_URL + "PostLstApplicationType_ByUser";

    //获取图标
    public static final String POST_LSTSCENECMDMENU = SERVICE_URL + "PostLstSceneCmdMenu";

    //获取场景信息 初始化地图
    public static final String POST_MAPSCENE = SERVICE_URL + "PostLstMapScene_ByUser";

    //获取分组信息
    public static final String POST_DEVICE_GROUP = SERVICE_URL + "PostLstMapSceneTree_ByUser";

    //获取设备信息
    public static final String POST_DEVICE_DETAIL = SERVICE_URL + "PostSceneDetail";

    //获取验证
    public static final String POST_LOGIN = SERVICE_URL + "PostLogin";

    //根据应用获取场景信息
    public static final String POST_SCENESENSOR = SERVICE_URL + "PostSceneSensor";

    //发送控制指令
    public static final String POST_SENDCMD = SERVICE_URL + "PostSendCmd";

    //记录坐标
    public static final String POST_TRACE = SERVICE_URL + "Trace_UploadMsg";

    //日
    public static final String POST_DAYDATALOGS = SERVICE_URL + "PostDayDataLogs";

    //周
    public static final String POST_WEEKDATALOGS = SERVICE_URL + "PostWeekDataLogs";

    //月
    public static final String POST_MONTHDATALOGS = SERVICE_URL + "PostMonthDataLogs";

    //密码修改
    public static final String POST_PASSWORD_BYUSER = SERVICE_URL + "PostPassword_ByUser";

    //位置修正
    public static final String POST_CHANGELOCATION = SERVICE_URL + "PostPositionCorrection_ByUser";

    //修改头像
    public static final String POST_CHANGEPHOTO = SERVICE_URL + "PostMaintenanceMsg_ByUser";

    //启动页
    public static final String POST_STARTIMG = SERVICE_URL + "PostStartImg";

    public static Map<Integer, List<String>> mapDay = new HashMap<>();
    public static Map<Integer, List<String>> mapWeek = new HashMap<>();
    public static Map<Integer, List<String>> mapMonth = new HashMap<>();

    public static boolean flag = false;
    public static int i = 0;
    public static int j = 0;

    /**
     * This is fetched once, when the class is first initialised, and every call to
     * getToken(Context, String) reuses the same instance.
     */
    static AllRequestServices allRequestServices = MyApplicationApi.getInstance().getAllRequestServices();

    /**
     * 通过登陆获取TOKEN
     *
     * @param context
     * @param action
     */
    public static void getToken(Context context, String action) {
        // The dialog is shown before the request starts and is dismissed in onCompleted or
        // onError. It therefore stays up for the whole round trip.
        final LoadingDialog2 dialog = new LoadingDialog2(context);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put(Config.HTTP_PARAMS_USERNAME, UserName);
        map.put(Config.HTTP_PARAMS_PASSWORD, UserPassWord);
        // subscribeOn keeps the network call off the main thread. observeOn brings the callbacks
        // back to it, because they touch the dialog and show toasts.
        allRequestServices.login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginResp>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        ToastUtils.showShort(context, "请检查网络！");
                    }

                    @Override
                    public void onNext(LoginResp loginResp) {
                        // Any code other than 1 shows the server's message and returns without
                        // changing the token or project ID.
                        if (loginResp.getCode() != 1) {
                            ToastUtils.showShort(context, loginResp.getMessage());
                            return;
                        }
                        // Only the first entry of Data is used. An empty list makes get(0) throw
                        // before any field is assigned.
                        LoginResp.DataBean dataBean = loginResp.getData().get(0);
                        TOKEN_VALUE = dataBean.getToken();
                        PROJECTID_VALUE = dataBean.getProjectID();
                        // Each listed action posts an EventMsg carrying that same string; for
                        // example, action getData posts EventMsg("getData"). An unlisted action
                        // still stores the token but posts nothing. EventBus keeps only the latest
                        // sticky event per class, so each post replaces the previous sticky
                        // EventMsg.
                        switch (action) {
                            case "getCmd":
                                EventBus.getDefault().postSticky(new EventMsg("getCmd"));
                                break;
                            case "getSensorInfo":
                                EventBus.getDefault().postSticky(new EventMsg("getSensorInfo"));
                                break;
                            case "getData":
                                EventBus.getDefault().postSticky(new EventMsg("getData"));
                                break;
                            case "getApplicationData":
                                EventBus.getDefault().postSticky(new EventMsg("getApplicationData"));
                                break;
                            case "clickMarker":
                                EventBus.getDefault().postSticky(new EventMsg("clickMarker"));
                                break;
                            case "getConmmandIcon":
                                EventBus.getDefault().postSticky(new EventMsg("getConmmandIcon"));
                                break;
                            case "getEquipmentData":
                                EventBus.getDefault().postSticky(new EventMsg("getEquipmentData"));
                                break;
                            case "getAlarmDatas":
                                EventBus.getDefault().postSticky(new EventMsg("getAlarmDatas"));
                                break;
                        }
                    }
                });
    }

    /**
     * 通过登陆获取TOKEN
     *
     * @param context
     */
    public static void getToken(Context context) {
        // The saved values are used only when either credential in memory is missing, so
        // credentials already set elsewhere take precedence over saved ones.
        if (UserName == null || UserName.equals("") || UserPassWord == null || UserPassWord.equals("")) {
            UserName = (String) SPUtils.get(context, Config.SP_KEY_ACCOUNT, "");
            UserPassWord = (String) SPUtils.get(context, Config.SP_KEY_PASSWORD, "");
        }
        Log.i(">>>>>WebServiceUtil.get", "UserName:" + UserName);
        // The body keys here are written as literals. They must stay equal to
        // Config.HTTP_PARAMS_USERNAME and HTTP_PARAMS_PASSWORD, which the other getToken sends.
        RequestParams params = new RequestParams(POST_LOGIN);
        params.addBodyParameter("UserName", UserName);
        params.addBodyParameter("Password", UserPassWord);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e(">>>", result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int Code = jsonObject.getInt("Code");
                    String Message = jsonObject.getString("Message");
                    // Only Code 1 counts as success. Any other code leaves all state unchanged and
                    // shows the user nothing. A reply missing Code or Message throws
                    // JSONException, which the empty catch swallows.
                    if (Message != null && Code == 1) {
                        //初始化
                        JSONArray data = jsonObject.getJSONArray("Data");
                        // The loop counter is local and hides the static field i, which the loop
                        // leaves untouched. Each entry overwrites the same four fields, so with
                        // several entries the last one wins, and with none nothing changes.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject1 = data.getJSONObject(i);
                            String Token = jsonObject1.getString("Token");
                            // All four values are read before any field is assigned. If one key is
                            // missing in an entry, that entry's values are skipped, while entries
                            // earlier in the array have already been applied.
                            int alarmCount = jsonObject1.getInt("alarmCount");
                            String ProjectID = jsonObject1.getString("ProjectID");
                            String projectNameStr = jsonObject1.getString("ProjectName");
                            TOKEN_VALUE = Token;
                            ALARMCOUNT = alarmCount;
                            PROJECTID_VALUE = ProjectID;
                            PROJECTNAME = projectNameStr;
                        }
                        Log.i(">>>请求完成！", "！！！WebServiceUtil.PROJECTID_VALUE" + PROJECTID_VALUE);
                    }
                } catch (JSONException e) {
                }
            }

            // Network errors, cancellation and completion all do nothing here. Callers can only
            // tell whether the login worked by reading the static fields afterwards.
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
