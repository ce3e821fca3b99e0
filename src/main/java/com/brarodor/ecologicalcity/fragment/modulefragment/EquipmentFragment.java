/*
 * Shows the user's scenes as a pull-to-refresh list filtered by application category tabs. Scene
 * data arrives as a sticky GetMapSceneByUserResp event, posted either elsewhere or by
 * getEquipmentData after a refresh. That data is kept unchanged in dataBeanList, while
 * dataBeanListCopy, the list the adapter renders, is refilled for the selected tab. Category tabs
 * come from a sticky GetLimitedAppListResp event: tab 0 stands for all applications and tab i for
 * data.get(i - 1). EventMsg strings trigger a tab reset or a refetch, and tapping a row opens
 * EquipmentDetailActivity with that scene and the category list.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.EquipmentDetailActivity;
import com.brarodor.ecologicalcity.base.BaseFragment_v4;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.networks.MyApplicationApi;
import com.brarodor.ecologicalcity.networks.entities.GetLimitedAppListResp;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp;
import com.brarodor.ecologicalcity.networks.entities.PushExtraEntity;
import com.brarodor.ecologicalcity.networks.service.AllRequestServices;
import com.brarodor.ecologicalcity.utils.CheckUtils;
import com.brarodor.ecologicalcity.utils.StringUtils;
import com.brarodor.ecologicalcity.utils.ToastUtils;
import com.limxing.xlistview.view.XListView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EquipmentFragment extends BaseFragment_v4 implements TabLayout.OnTabSelectedListener, AdapterView.OnItemClickListener {
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.lv_equipment)
    XListView lvEquipment;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    ImageView titleMore;
    private View emptyView;
    private GetMapSceneByUserResp getMapSceneByUserResp;

    private String ProjectID;
    /**
     * Last received scene list; it is replaced by each scene event and never filtered.
     */
    private List<GetMapSceneByUserResp.DataBean> dataBeanList = new ArrayList<>();
    /**
     * The adapter keeps this exact list object, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<GetMapSceneByUserResp.DataBean> dataBeanListCopy = new ArrayList<>();//数据源列表 拷贝
    private MyAdapter adapter;
    private AllRequestServices allRequestServices;
    private GetMapSceneByUserResp getMapSceneByUserRespFromAppModule;
    private List<String> tabStringList = new ArrayList<>();
    /**
     * Index of the last selected tab; together with currApplicationId it lets a refresh restore
     * the same filter.
     */
    private int currPosition;
    private String currApplicationId = "-1";//当前的分类id
    private GetLimitedAppListResp getLimitedAppListResp;//分类列表
    /**
     * Category entries in tab order, offset by one because tab 0 is the all-applications entry.
     */
    private List<GetLimitedAppListResp.DataEntity> data;
    Context context;
    /**
     * Being static, the flag is shared by every instance; it is set just before a refresh fetch
     * and cleared when the resulting scene event is handled.
     */
    public static boolean isFromFresh;//下拉刷新 用该变量点
    /**
     * Only the first getDeviceData message refetches until a PushExtraEntity event sets this back
     * to true.
     */
    boolean receivePush = true;//避免之前收到的推送继续接收

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View view = View.inflate(context, R.layout.fragment_equipment, null);
        emptyView = view.findViewById(R.id.empty);
        ButterKnife.bind(this, view);
        // Registration comes after binding because EventBus delivers stored sticky events to a new
        // subscriber at once, and those handlers touch tabLayout and lvEquipment.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        return view;
    }

    private void initListener() {
        tabLayout.setOnTabSelectedListener(this);
    }

    /**
     * Creates the adapter on the first call, bound to the list passed in; later calls only notify,
     * so the caller must have changed that original list in place.
     */
    private void initData(List<GetMapSceneByUserResp.DataBean> dataBeanList) {
        if (adapter == null) {
            adapter = new MyAdapter(dataBeanList);
            lvEquipment.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        titleBack.setVisibility(View.GONE);
        titleText.setText("设备");
        titleMore.setVisibility(View.GONE);
        lvEquipment.setOnItemClickListener(this);
        lvEquipment.setEmptyView(emptyView);
        ivEmpty.setImageResource(R.mipmap.no_device);
        // Only pull-to-refresh is enabled; onLoadMore stays empty because loading more is turned
        // off.
        lvEquipment.setPullRefreshEnable(true);
        lvEquipment.setPullLoadEnable(false);
//刷新
        lvEquipment.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Marks the next scene event as a refresh result, so onEvent restores the
                // previously chosen tab instead of jumping to tab 0.
                isFromFresh = true;
                getEquipmentData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getEquipmentData() {
        // Token, project and user are read at call time from WebServiceUtil's static values.
        Map<String, String> map = new HashMap<>();
        map.put("Token", WebServiceUtil.TOKEN_VALUE);
        map.put("ProjectID", WebServiceUtil.PROJECTID_VALUE);
        map.put("UserName", WebServiceUtil.UserName);
        allRequestServices = MyApplicationApi.getInstance().getAllRequestServices();
        // The request runs on the IO scheduler and its callbacks on the main thread, where the
        // list and its refresh header can be touched.
        allRequestServices.getMapSceneByUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetMapSceneByUserResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onload(false);
                    }

                    @Override
                    public void onNext(GetMapSceneByUserResp getMapSceneByUserResp) {
                        int code = getMapSceneByUserResp.getCode();
                        // Code 1 is success, code 5 leads to a token request, and any other code
                        // ends the refresh as failed.
                        if (code == 1) {
                            if (getMapSceneByUserResp.getData().size() == 0) {
                                ToastUtils.showShort(context, "暂无数据");
                                // An empty result is handed straight to the scene handler so the
                                // list is cleared, rather than being posted.
                                onEvent(getMapSceneByUserResp);//清空列表
                            } else if (!getMapSceneByUserResp.equals(ApplicationFragment.getMapSceneByUserResp)) {
                                // Only data differing from ApplicationFragment's stored response
                                // is posted; as a sticky event it reaches this fragment's own
                                // onEvent and stays stored for subscribers that register later.
                                EventBus.getDefault().postSticky(getMapSceneByUserResp);//发一个粘性事件
                            }
                            onload(true);
                        } else if (code == 5) {
                            // Passes the same name that the EventMsg handler dispatches on.
                            WebServiceUtil.getToken(context, "getEquipmentData");
                        } else {
                            onload(false);
                        }
                    }
                });
    }

    /**
     * Ends the pull-to-refresh animation with the given outcome and stamps the header with the
     * current month, day, hour and minute after the fixed prefix.
     */
    private void onload(boolean success) {
        lvEquipment.stopRefresh(success);
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("最后更新 MM-dd HH:mm");
        String time = format.format(date);
        lvEquipment.setRefreshTime(time);
    }

//接收发出的场景数据，更新列表
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GetMapSceneByUserResp getMapSceneByUserResp) {
        // Rebuilds dataBeanListCopy from the new data and hands it to initData, then either
        // restores the tab remembered before a refresh or selects tab 0.
        getMapSceneByUserRespFromAppModule = getMapSceneByUserResp;
        dataBeanList = getMapSceneByUserResp.getData();//源列表 不能改动的
        dataBeanListCopy.clear();
        for (int i = 0; i < dataBeanList.size(); i++) {
            GetMapSceneByUserResp.DataBean dataBean = dataBeanList.get(i);
            dataBeanListCopy.add(dataBean);
        }
        initData(dataBeanListCopy);
        //下拉刷新后 重新选中之前的分类position
        if (isFromFresh) {
            // Selecting the tab that is already selected calls onTabReselected, which does
            // nothing, so the filter for currApplicationId is applied again by hand below.
            tabLayout.getTabAt(currPosition).select();
            isFromFresh = false;
            dataBeanListCopy.clear();
            // For example, with currApplicationId "3" only scenes whose ApplicationTypeID equals
            // "3" stay in the copy.
            if ("-1".equals(currApplicationId)) {//全部应用
                for (int i = 0; i < dataBeanList.size(); i++) {
                    GetMapSceneByUserResp.DataBean dataBean = dataBeanList.get(i);
                    dataBeanListCopy.add(dataBean);
                }
            } else {
                for (int j = 0; j < dataBeanList.size(); j++) {
                    GetMapSceneByUserResp.DataBean dataBean = dataBeanList.get(j);
                    if (currApplicationId.equals(dataBean.getApplicationTypeID())) {
                        dataBeanListCopy.add(dataBean);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // Without a refresh the copy already holds every scene, matching tab 0, so selecting
            // it keeps the tabs and the list in step.
            tabLayout.getTabAt(0).select();//默认第一个被选中
        }
    }

    /**
     * Rebuilds the category tabs with all applications first and then each entry of data in order,
     * so tab i maps to data.get(i - 1). Adding the first tab to an empty TabLayout selects it,
     * which runs onTabSelected.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GetLimitedAppListResp getLimitedAppListResp) {
        //防止出现重复的分类，先清空之前的
        tabLayout.removeAllTabs();
        // Kept to be passed on to EquipmentDetailActivity when a row is tapped.
        this.getLimitedAppListResp = getLimitedAppListResp;
        data = getLimitedAppListResp.getData();// 获取的分类
        if (tabLayout.getTabCount() == 0) {
            tabStringList.clear();//防止重复添加
            tabStringList.add("全部应用");
            for (int i = 0; i < data.size(); i++) {//根据请求的分类数据改变TabLayout item的个数
                tabStringList.add(data.get(i).getName());
            }
            for (int i = 0; i < tabStringList.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(tabStringList.get(i)));
            }
        }
    }

    //eventbus 接收eventmsg
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        // Names other than the three handled here are ignored; being sticky, the last message is
        // delivered again when the fragment registers, if it was posted as sticky.
        switch (msg.getMsg()) {
            case "selectFirstTab":
                tabLayout.getTabAt(0).select();
                break;
            case "getEquipmentData"://刷新设备数据
                getEquipmentData();
                break;
            case "getDeviceData"://接收到推送后刷新
                // Two getDeviceData messages with no push event between them trigger only one
                // fetch.
                if (receivePush) {
                    getEquipmentData();
                    receivePush = false;
                }
                break;
        }
    }
// 接收到新的场景推送后重置receive状态
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PushExtraEntity pushExtraEntity) {
        receivePush = true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Remembered so a refresh can reselect this tab.
        currPosition = tab.getPosition();
//按分类过滤列表
        if (tab.getPosition() == 0) {
            currApplicationId = "-1";
            dataBeanListCopy.clear();
            for (int i = 0; i < dataBeanList.size(); i++) {
                GetMapSceneByUserResp.DataBean dataBean = dataBeanList.get(i);
                //如果是全部应用，按默认排序
                dataBeanListCopy.add(dataBean);
            }
            adapter.notifyDataSetChanged();
        } else {
            // For example, tab 2 takes the ID of data.get(1), and only scenes whose
            // ApplicationTypeID equals it are copied; a null type ID never matches.
            currApplicationId = data.get(tab.getPosition() - 1).getID();
            dataBeanListCopy.clear();
            for (int j = 0; j < dataBeanList.size(); j++) {
                GetMapSceneByUserResp.DataBean dataBean = dataBeanList.get(j);
                if (currApplicationId.equals(dataBean.getApplicationTypeID())) {
                    dataBeanListCopy.add(dataBean);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), EquipmentDetailActivity.class);
        // The click position is one greater than the index in dataBeanListCopy, so the row at
        // position 1 opens element 0.
        intent.putExtra("GetMapSceneByUserResp.DataBean", dataBeanListCopy.get(position - 1));
        intent.putExtra("GetLimitedAppListResp", getLimitedAppListResp);
        startActivity(intent);
    }

    /**
     * Renders whatever list object it was built with; the fragment changes that list in place and
     * then calls notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {
        //拷贝后的数据源
        private final List<GetMapSceneByUserResp.DataBean> dataBeanList;

        public MyAdapter(List<GetMapSceneByUserResp.DataBean> dataBeanList) {
            this.dataBeanList = dataBeanList;
        }

        @Override
        public int getCount() {
            return dataBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused: a new row is inflated and tagged with a ViewHolder only when
            // convertView is null.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.adapter_listview_equipment, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GetMapSceneByUserResp.DataBean dataBean = dataBeanList.get(position);
            holder.tvFragmentSceneName.setText(dataBean.getName());
            // An isAlarm of 0 shows bj_zhengchang, and any other value shows bj_yichang.
            holder.ivIsAlarm.setImageResource(dataBean.getIsAlarm() == 0 ? R.mipmap.bj_zhengchang : R.mipmap.bj_yichang);
            // Y goes in the latitude slot and X in the longitude slot, measured against
            // ApplicationFragment's static current position; the result is divided by 1000 and
            // shown with one decimal, so 1234.0 becomes 1.2km.
            double distance = CheckUtils.getDistance(Double.parseDouble(dataBean.getY())
                    , Double.parseDouble(dataBean.getX())
                    , ApplicationFragment.mCurrentLantitude
                    , ApplicationFragment.mCurrentLongitude);
            DecimalFormat fnum = new DecimalFormat("##0.0");
            String dd = fnum.format((float) (distance / 1000.0));
            holder.tvFragmentSceneDistance.setText(dd + "km");
            List<String> listTime = new ArrayList<>();
            String num = "";
            // With several nodes num becomes 多节点设备; with one node it is that node's OID, or 暂无
            // when empty; with no nodes it stays the empty string.
            for (GetMapSceneByUserResp.DataBean.SceneNodesBean sceneNodesBean : dataBean.getSceneNodes()) {
                num = sceneNodesBean.getNodeOID() + "";
                if (dataBean.getSceneNodes().size() > 1) {
                    num = "多节点设备";
                } else if (StringUtils.isEmpty(num) || num.equals("")) {
                    num = "暂无";
                }
                // Only non-empty update times are collected, so nodes without a time do not affect
                // the result.
                String time = (String) sceneNodesBean.getUpdateTime();
                if (!StringUtils.isEmpty(time) && !time.equals("")) {
                    listTime.add(time);
                }
            }
            String time;
            if (listTime.size() != 0) {
                listTime = CheckUtils.lvSetData(listTime);//时间排序
                // After sorting, the last element is taken as the latest time, with a trailing
                // space appended.
                time = listTime.get(listTime.size() - 1) + " ";//选择最大时间
            } else {
                time = "暂无";
            }
            holder.tvFragmentSceneTime.setText(time);
            holder.tvFragmentSceneNumber.setText(num);
            Uri uri = Uri.parse(dataBean.getImgUrl());
            holder.ivEquipmentIma.setImageURI(uri);
            return convertView;
        }
    }

    /**
     * Holds one row's views; ButterKnife.bind fills its fields through the matching row binding
     * class.
     */
    public class ViewHolder {
        @BindView(R.id.tv_fragment_scene_name)
        TextView tvFragmentSceneName;
        @BindView(R.id.tv_fragment_scene_distance)
        TextView tvFragmentSceneDistance;
        @BindView(R.id.iv_equipment_ima)
        ImageView ivEquipmentIma;
        @BindView(R.id.tv_fragment_scene_number)
        TextView tvFragmentSceneNumber;
        @BindView(R.id.tv_fragment_scene_time)
        TextView tvFragmentSceneTime;
        @BindView(R.id.iv_isAlarm)
        ImageView ivIsAlarm;
        @BindView(R.id.Login_detail)
        LinearLayout LoginDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
