/*
 * Shows the detail screen for one map scene passed in the launching Intent: its image, alarm
 * state, name, application name, AP and device numbers, command icons and a grid of sensor
 * readings. initData reads the extras and starts getCmd, an xUtils POST whose success handler
 * builds the command row and calls getSensorInfo, an Rx request subscribed on the io scheduler and
 * observed on the main thread. Sensor results are stored in dataBeen and announced with a sticky
 * EventBus message, which onEvent turns into a new MyGridAdapter for the grid. Failures and code 5
 * responses go to WebServiceUtil.getToken with the request's name, and onEvent accepts those same
 * names to run getCmd or getSensorInfo again. The loading dialog is shown when each request starts
 * and dismissed in every one of its callbacks.
 */
package com.brarodor.ecologicalcity.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.brarodor.ecologicalcity.MyConfig;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.base.MyBaseActivity;
import com.brarodor.ecologicalcity.enity.DetailControlEnity;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.networks.MyApplicationApi;
import com.brarodor.ecologicalcity.networks.entities.GetLimitedAppListResp;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp;
import com.brarodor.ecologicalcity.networks.entities.GetSensorInfoResponse;
import com.brarodor.ecologicalcity.networks.service.AllRequestServices;
import com.brarodor.ecologicalcity.utils.ToastUtils;
import com.brarodor.ecologicalcity.view.customviews.LoadingDialog2;
import com.brarodor.ecologicalcity.view.customviews.MyPopupDialog;
import com.mcxtzhang.commonadapter.ViewGroupUtils;
import com.mcxtzhang.commonadapter.adapter.single.SingleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EquipmentDetailActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {


    public static int backTo = 1;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdvImg;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_isAlarm)
    ImageView ivIsAlarm;
    @BindView(R.id.equipment_name)
    TextView equipmentName;
    @BindView(R.id.tv_application)
    TextView tvApplication;
    @BindView(R.id.iv_app)
    ImageView ivApp;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.ll_command)
    LinearLayout llCommand;
    @BindView(R.id.gv_sensor)
    GridView gvSensor;
    /**
     * Name of the app whose ID matches the scene's ApplicationTypeID; it stays null when no entry
     * in the app list matches.
     */
    private String currAppName;
    /**
     * Scene read from the Intent; its ID is the SceneID sent with both requests, and its nodes
     * fill the AP and device list.
     */
    private GetMapSceneByUserResp.DataBean dataBean;
    /**
     * At most the first node of sceneNodes, held as a subList view backed by that list; the
     * collapsed list shows only this.
     */
    private List<GetMapSceneByUserResp.DataBean.SceneNodesBean> sceneNodesFirst;
    private List<GetMapSceneByUserResp.DataBean.SceneNodesBean> sceneNodes = new ArrayList<>();
    /**
     * Sensor readings from the latest successful getSensorInfo response; MyGridAdapter and
     * onItemClick index into it by grid position.
     */
    private List<GetSensorInfoResponse.DataBean> dataBeen = new ArrayList<>();
    /**
     * After the loop in initData this holds the last node of sceneNodes, or null when there are
     * none; iv_location sends its NodeOID.
     */
    private GetMapSceneByUserResp.DataBean.SceneNodesBean sceneNodesBean;
    private String ProjectID;
    /**
     * True while the node list is collapsed to one row; the iv_more click flips it.
     */
    private boolean showLess = true;
    private List<MyGridAdapter.ViewHolder> holderList = new ArrayList<>();
    private List<View> convertViewList = new ArrayList<>();
    private MyPopupDialog popupDialog;
    private String currCmd;
    private AllRequestServices allRequestServices;
    /**
     * Holder of the cell that getView is currently binding, shared across calls instead of being
     * kept per cell.
     */
    private MyGridAdapter.ViewHolder holder;
    private LoadingDialog2 dialog;
    Context context;
    int i = 0;

    @Override
    protected void initListener() {
        gvSensor.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        context = this;
        dialog = new LoadingDialog2(context);
        Intent intent = getIntent();
        // The cast and the later getSceneNodes calls require this extra to be a non-null scene.
        dataBean = (GetMapSceneByUserResp.DataBean) intent.getSerializableExtra("GetMapSceneByUserResp.DataBean");

        // The request is asynchronous, so the rest of initData runs before the command menu and
        // sensor data arrive.
        getCmd();
        //获取scenenodes 显示AP编号和设备编号 默认显示一个，然后更多箭头 显示更多
        sceneNodes = dataBean.getSceneNodes();
        // With zero or one node there is nothing to expand, so the arrow is hidden.
        if (sceneNodes.size() <= 1) {
            ivMore.setVisibility(View.GONE);
        } else {
            ivMore.setVisibility(View.VISIBLE);
        }
        //初始显示一个
        sceneNodesFirst = sceneNodes.subList(0, Math.min(1, sceneNodes.size()));

        //gps对应现在地图上的位置
        for (int i = 0; i < sceneNodes.size(); i++) {
            // Each pass overwrites the field, so it ends on the last node; with no nodes it keeps
            // its earlier value.
            sceneNodesBean = sceneNodes.get(i);
        }
        // Fills llCount with the collapsed one-row list, which matches showLess starting out true.
        showLess();
        //应用
        GetLimitedAppListResp getLimitedAppListResp = (GetLimitedAppListResp) intent.getSerializableExtra("GetLimitedAppListResp");


        sdvImg.setImageURI(Uri.parse(dataBean.getImgUrl()));
        // An IsAlarm of 0 picks the zc icon; any other value picks yc.
        ivIsAlarm.setImageResource(dataBean.getIsAlarm() == 0 ? R.mipmap.zc : R.mipmap.yc);
        equipmentName.setText(dataBean.getName());


        // This needs the GetLimitedAppListResp extra to be present, because its data list is read
        // without a null check.
        List<GetLimitedAppListResp.DataEntity> data = getLimitedAppListResp.getData();
        for (int i = 0; i < data.size(); i++) {
            // equals is called on the scene's ApplicationTypeID, so that value must be non-null; a
            // later match overwrites an earlier one.
            if (dataBean.getApplicationTypeID().equals(data.get(i).getID())) {
                currAppName = data.get(i).getName();
            }
        }
        // With no match, currAppName is null and string concatenation makes the label read 应用:
        // null.
        tvApplication.setText("应用: " + currAppName);
    }

    /**
     * 1)设备详情：输入TokenSceneID(ND 唯一标识ID)，
     * 2)返回Code状态，
     * 3)Message错误信息，
     * 4)Data 数据（ID 唯一标识，Name 名称，CMDCode 指令编码，CMDImgUrl 指令图片路径）
     */
    private void getCmd() {
        // Shown before the POST; onSuccess, onError, onCancelled and onFinished each dismiss it.
        dialog.show();
        // Sends Token and the scene's ID as form fields to the scene command menu endpoint.
        RequestParams params = new RequestParams(MyConfig.server + "/API/AppApi/PostLstSceneCmdMenu");
        params.addBodyParameter("Token", WebServiceUtil.TOKEN_VALUE);
        params.addBodyParameter("SceneID", dataBean.getID());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                LogUtil.i(">>>DetailControllWindows>>>" + result);
                Gson gson = new Gson();
                DetailControlEnity detailControlEnity = gson.fromJson(result, DetailControlEnity.class);
                int code = detailControlEnity.getCode();
                // Code 1 with a message loads the sensors and rebuilds the command row; code 0
                // still loads the sensors but shows a no-data toast; code 5 requests a token; any
                // other code does nothing more.
                if (code == 1 && detailControlEnity.getMessage() != null) {
                    getSensorInfo(dataBean);
                    // Cleared first so that a repeated getCmd does not append a second set of
                    // icons.
                    llCommand.removeAllViews();
                    for (int i = 0; i < detailControlEnity.getData().size(); i++) {
                        DetailControlEnity.DataEntity dataEntity = detailControlEnity.getData().get(i);
                        addCommand(dataEntity);
                    }
                } else if (code == 0) {
                    getSensorInfo(dataBean);
                    ToastUtils.showShort(EquipmentDetailActivity.this, "暂无数据");
                } else if (code == 5) {
                    // Passes the tag getCmd, the same string onEvent uses to run this request
                    // again.
                    WebServiceUtil.getToken(context, "getCmd");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                // Any failure of the request goes through the same token request as a code 5
                // response.
                WebServiceUtil.getToken(context, "getCmd");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                LogUtil.i("加载失败！");
                dialog.dismiss();
            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Adds one clickable command icon to llCommand for a menu entry, with the image loaded from
     * CMDImgUrl by Glide using full disk caching.
     */
    private void addCommand(DetailControlEnity.DataEntity dataEntity) {
        String cmdImgUrl = dataEntity.getCMDImgUrl();
        final String id = dataEntity.getID();
        final String name = dataEntity.getName();
        ImageView imageView = new ImageView(context);
        imageView.setBackground(null);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on an entry named 暂无 are ignored.
                if (!"暂无".equals(name)) {
                    // The chosen command ID is stored in MainActivity2's static currCmd; the popup
                    // is created on the first click and then reused.
                    MainActivity2.currCmd = id;
                    if (popupDialog == null) {
                        popupDialog = new MyPopupDialog(context);
                    }
                    popupDialog.show();
                }
            }
        });
        Glide.with(context).load(cmdImgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        // Each icon is as tall as llCommand is at this moment and as wide as its content, centred
        // vertically with a 50 px gap on the right.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, llCommand.getHeight());
        lp1.gravity = Gravity.CENTER_VERTICAL;
        lp1.rightMargin = 50;
        llCommand.addView(imageView, lp1);
    }

    @Override
    protected void initView() {
        // Hides the title bar's more button, sets the title, and sets the down arrow that the
        // iv_more click rotates.
        titleMore.setVisibility(View.GONE);
        titleText.setText("设备详情");
        ivMore.setImageResource(R.mipmap.list_arr_down2);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_equipment_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
        // Because onEvent subscribes to sticky events, registering here delivers any sticky
        // EventMsg that was already posted.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no event is delivered to this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so each case may update views; messages not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMsg msg) {
        switch (msg.getMsg()) {
            case "getSensorInfoResponse":
                // The new adapter reads dataBeen directly, so the grid shows the readings stored
                // just before this message was posted.
                MyGridAdapter myGridAdapter = new MyGridAdapter();
                gvSensor.setAdapter(myGridAdapter);
                break;
            case "sedCmd":
                // These two messages show and dismiss the loading dialog.
                dialog.show();
                break;
            case "指令发送完毕":
                dialog.dismiss();
                break;
            case "getCmd":
                // getCmd and getSensorInfo run the matching request again; these are the names
                // passed to WebServiceUtil.getToken.
                getCmd();
                break;
            case "getSensorInfo":
                getSensorInfo(dataBean);
                break;
        }
    }

    @OnClick({R.id.title_back, R.id.iv_location, R.id.iv_more, R.id.iv_app})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_location:

                // Posts two sticky events and closes the screen; the second carries
                // locationCurrPoint1 followed by the node's NodeOID, or by the text null when no
                // node was read.
                EventBus.getDefault().postSticky(new EventMsg("addApplicationModule"));
                // 传递当前点击 的是哪个设备
                EventBus.getDefault().postSticky(new EventMsg("locationCurrPoint1" + (sceneNodesBean == null ? null : sceneNodesBean.getNodeOID())));
                finish();
                break;
            case R.id.iv_more:
                // Flips the mode and clears llCount so that the list is rebuilt rather than
                // appended to.
                showLess = !showLess;
                llCount.removeAllViews();
                if (showLess) {
                    // Collapsing turns the arrow from -180 back to 0 degrees over 300 ms, and
                    // expanding turns it from 0 to -180.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivMore, "rotation", -180, 0);
                    animator.setDuration(300).start();
                    showLess();
                } else {
                    showMore();
                    ObjectAnimator animator = ObjectAnimator.ofFloat(ivMore, "rotation", 0, -180);
                    animator.setDuration(300).start();
                }
                break;

        }
    }

    /**
     * Inflates one adapter_scene_node row into llCount for each scene node and labels it with its
     * AP and device numbers.
     */
    private void showMore() {
        ViewGroupUtils.addViews(llCount, new SingleAdapter<GetMapSceneByUserResp.DataBean.SceneNodesBean>(this, sceneNodes, R.layout.adapter_scene_node) {
            @Override
            public void onBindView(ViewGroup parent, View itemView, GetMapSceneByUserResp.DataBean.SceneNodesBean data, int pos) {
                TextView tvAp = (TextView) itemView.findViewById(R.id.tv_ap);
                TextView tvDevice = (TextView) itemView.findViewById(R.id.tv_device);
                View view = itemView.findViewById(R.id.view_line);
                // The divider line is hidden only when the scene has exactly one node.
                if (sceneNodes.size() == 1) {
                    view.setVisibility(View.GONE);
                }
                tvAp.setText("AP编号: " + data.getAPOID());
                tvDevice.setText("设备编号: " + data.getNodeOID());
            }
        });
    }

    /**
     * Uses the same row binding as showMore but over sceneNodesFirst, so it adds at most one row.
     */
    private void showLess() {
        ViewGroupUtils.addViews(llCount, new SingleAdapter<GetMapSceneByUserResp.DataBean.SceneNodesBean>(this, sceneNodesFirst, R.layout.adapter_scene_node) {
            @Override
            public void onBindView(ViewGroup parent, View itemView, GetMapSceneByUserResp.DataBean.SceneNodesBean data, int pos) {
                TextView tvAp = (TextView) itemView.findViewById(R.id.tv_ap);
                TextView tvDevice = (TextView) itemView.findViewById(R.id.tv_device);
                View view = itemView.findViewById(R.id.view_line);
                // Checks the full list size, so when there are several nodes the single collapsed
                // row keeps its divider.
                if (sceneNodes.size() == 1) {
                    view.setVisibility(View.GONE);
                }
                tvAp.setText("AP编号: " + data.getAPOID());
                tvDevice.setText("设备编号: " + data.getNodeOID());
            }
        });
    }

    /**
     * Opens ActivityScenceInfo for the tapped sensor with its ID as ElementID; position indexes
     * dataBeen, the list the grid adapter reads.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String id1 = dataBeen.get(position).getID();
        Intent intent = new Intent(this, ActivityScenceInfo.class);
        intent.putExtra("ElementID", id1);
        startActivity(intent);
    }


    /**
     * Loads the scene's sensor readings; the request is subscribed on the io scheduler and its
     * callbacks run on the main thread.
     */
    private void getSensorInfo(GetMapSceneByUserResp.DataBean dataBean) {
        dialog.show();
        // The service instance is fetched again on each call and stored in the field.
        allRequestServices = MyApplicationApi.getInstance().getAllRequestServices();
        Map<String, String> map = new HashMap<>();
        map.put("Token", WebServiceUtil.TOKEN_VALUE);
        map.put("SceneID", dataBean.getID());
        allRequestServices.getSensorInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSensorInfoResponse>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // Any request failure goes through the token request tagged getSensorInfo,
                        // the same name onEvent accepts to run this method again.
                        WebServiceUtil.getToken(context, "getSensorInfo");

                    }

                    @Override
                    public void onNext(GetSensorInfoResponse getSensorInfoResponse) {
                        dialog.dismiss();
                        String message = getSensorInfoResponse.getMessage();
                        int code = getSensorInfoResponse.getCode();
                        // Code 1 with a message replaces dataBeen; an empty list only shows a
                        // toast, otherwise a sticky message asks onEvent to rebuild the grid. Code
                        // 5 requests a token, and other codes change nothing.
                        if (code == 1 && message != null) {
                            dataBeen = getSensorInfoResponse.getData();
                            if (dataBeen.size() == 0) {
                                ToastUtils.showShort(EquipmentDetailActivity.this, "暂无传感器信息");
                            } else
                                EventBus.getDefault().postSticky(new EventMsg("getSensorInfoResponse"));

                        } else if (code == 5) {
                            WebServiceUtil.getToken(context, "getSensorInfo");
                        }
                    }

                });
    }


    /**
     * Grid adapter whose count, items and cells all read the activity's current dataBeen, with the
     * position used as the item ID.
     */
    class MyGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New cells inflate adapter_item_detail_pic and keep their ViewHolder in the tag;
            // recycled cells reuse it, so the view lookup runs once per cell.
            if (convertView == null) {
                convertView = View.inflate(EquipmentDetailActivity.this, R.layout.adapter_item_detail_pic, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            // Each call appends the returned view, recycled ones included, to convertViewList.
            convertViewList.add(convertView);

            final GetSensorInfoResponse.DataBean dataBean = dataBeen.get(position);
            holder.tvDetailPicSensorname.setText(dataBean.getName());
            // Value and unit are joined by a space, so a DValue of 23.5 and a unit of ℃ give 23.5
            // ℃.
            holder.tvDetailPicSensorvalue.setText(dataBean.getDValue() + " " + dataBean.getUnit());
            // An IsAlarm of 0 shows bj_lv; any other value shows bj_hong.
            holder.ivPoint.setImageResource(dataBean.getIsAlarm() == 0 ? R.mipmap.bj_lv : R.mipmap.bj_hong);
            holder.tvDetailPicDate.setText(dataBean.getUpdateTime());

            Uri uri = Uri.parse((dataBeen.get(position)).getImgUrl());
            holder.imgDetailPicSensorpic.setImageURI(uri);

            return convertView;
        }

        /**
         * Cell views are bound through this holder's ViewBinder, which requires every listed ID to
         * be present in the inflated layout.
         */
        class ViewHolder {
            @BindView(R.id.tv_detailpic_empty)
            TextView tvDetailpicEmpty;
            @BindView(R.id.img_detail_pic_sensorpic)
            SimpleDraweeView imgDetailPicSensorpic;
            @BindView(R.id.tv_detail_pic_sensorname)
            TextView tvDetailPicSensorname;
            @BindView(R.id.img_detail_pic_alarm)
            ImageView imgDetailPicAlarm;
            @BindView(R.id.tv_detail_pic_sensorvalue)
            TextView tvDetailPicSensorvalue;
            @BindView(R.id.iv_point)
            ImageView ivPoint;
            @BindView(R.id.tv_detail_pic_date)
            TextView tvDetailPicDate;
            @BindView(R.id.ll_piccontairn)
            LinearLayout llPiccontairn;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
