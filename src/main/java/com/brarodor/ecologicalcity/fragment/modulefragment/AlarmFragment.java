/*
 * Shows the current alarm scenes in a pull-to-refresh list and filters them by application through
 * a tab bar. getAlarmData fetches rows on an IO thread and handles the reply on the main thread.
 * Every row is kept in dataBeanListCopy, and the rows MyAdapter shows are kept in dataBeanList.
 * Both onTabSelected and each reply refill dataBeanList from the copy using currApplicationId.
 * Tabs, the scene map used by item clicks, and reload requests all arrive as sticky EventBus
 * events, so the views must be bound before the fragment registers. Clicks open equipment detail,
 * alarm history or statistics screens and pass the selected application along.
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
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.ActivityAlarmHistory;
import com.brarodor.ecologicalcity.activity.ActivityStatistics;
import com.brarodor.ecologicalcity.activity.EquipmentDetailActivity;
import com.brarodor.ecologicalcity.base.BaseFragment_v4;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.networks.MyApplicationApi;
import com.brarodor.ecologicalcity.networks.entities.AlarmSenceResp;
import com.brarodor.ecologicalcity.networks.entities.GetLimitedAppListResp;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp;
import com.brarodor.ecologicalcity.networks.service.AllRequestServices;
import com.brarodor.ecologicalcity.utils.ToastUtils;
import com.brarodor.ecologicalcity.view.customviews.LoadingDialog2;
import com.limxing.xlistview.view.XListView;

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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 报警的fragment
 */

public class AlarmFragment extends BaseFragment_v4 implements TabLayout.OnTabSelectedListener, AdapterView.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_alarm)
    LinearLayout llAlarm;
    /**
     * Pull-down refresh is on and load-more is off, see initView.
     */
    @BindView(R.id.lv_alarm)
    XListView lvAlarm;
    @BindView(R.id.lv_list_alarm_history)
    LinearLayout lvListAlarmHistory;
    @BindView(R.id.data_statistics)
    LinearLayout dataStatistics;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Fetched again from MyApplicationApi at every request.
     */
    private AllRequestServices allRequestServices;
    /**
     * Holds the latest request so onDestroyView can unsubscribe it, stopping callbacks that would
     * touch the views.
     */
    private Subscription subscription;
    private Context context;
    private MyAdapter adapter;
    private String ProjectID;
    /**
     * Only MyAdapter reads this list, so every change to it is followed by notifyDataSetChanged or
     * by setting a new adapter.
     */
    private List<AlarmSenceResp.DataBean> dataBeanList = new ArrayList<>();//解析后的数据放在这个集合中
    /**
     * Holds all rows of the latest reply, unfiltered; both refilters draw from it.
     */
    private List<AlarmSenceResp.DataBean> dataBeanListCopy = new ArrayList<>();//解析后的数据放在这个集合的副本中
    private int currPosition;
    /**
     * Set from the last sticky event; tab i, for i of one or more, stands for its data entry i -
     * 1.
     */
    private GetLimitedAppListResp getLimitedAppListResp;
    private List<GetLimitedAppListResp.DataEntity> data;
    private LoadingDialog2 dialog;
    private GetMapSceneByUserResp getMapSceneByUserResp;
    /**
     * Static, so it is shared by every instance. Only pull-to-refresh sets it, so that
     * getAlarmData skips the loading dialog; getAlarmData and onload clear it.
     */
    public static boolean isFromFresh;
    /**
     * "-1" stands for the all-applications tab. Otherwise it holds the ID of the selected tab's
     * application, which is compared with each row's ApplicationTypeID.
     */
    private String currApplicationId = "-1";
    /**
     * Shown by the list in place of rows while its adapter is missing or empty.
     */
    private View empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        dialog = new LoadingDialog2(context);
        View view = View.inflate(context, R.layout.fragment_alarm, null);
        // Binding comes before EventBus registration because sticky events can be delivered during
        // register, and their handlers use tabLayout.
        ButterKnife.bind(this, view);
        empty = view.findViewById(R.id.empty);
        EventBus.getDefault().register(this);
        initView();
        initListener();
        return view;
    }

    private void initListener() {
        tabLayout.setOnTabSelectedListener(this);
        lvAlarm.setOnItemClickListener(this);
        // setEmptyView makes the list show the empty view instead of itself when it has no rows.
        lvAlarm.setEmptyView(empty);
        ivEmpty.setImageResource(R.mipmap.img_devicework);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null until the first request has started.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void initView() {
        titleBack.setVisibility(View.GONE);
        titleText.setText("报警");
        titleMore.setVisibility(View.GONE);
        // Tab 0, all applications, is the starting state, so llAlarm starts hidden and only
        // onTabSelected shows it.
        llAlarm.setVisibility(View.GONE);
        // With load-more off, onLoadMore below is left empty and only refresh triggers a fetch.
        lvAlarm.setPullLoadEnable(false);
        lvAlarm.setPullRefreshEnable(true);
        lvAlarm.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Marks the fetch as pull-triggered; getAlarmData reads and clears the flag right
                // away.
                isFromFresh = true;
                getAlarmData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /***请求报警数据
     */
    private void getAlarmData() {
        // Credentials and project come from WebServiceUtil's static values, and the coordinates
        // come from ApplicationFragment's static fields, turned into strings.
        Map<String, String> getAlarSenceMap = new HashMap<>();
        getAlarSenceMap.put("Token", WebServiceUtil.TOKEN_VALUE);
        getAlarSenceMap.put("ProjectID", WebServiceUtil.PROJECTID_VALUE);
        getAlarSenceMap.put("UserName", WebServiceUtil.UserName);
        getAlarSenceMap.put("lat", "" + ApplicationFragment.mCurrentLantitude);
        getAlarSenceMap.put("long", "" + ApplicationFragment.mCurrentLongitude);
        // The dialog shows only when the fetch did not come from pull-to-refresh, and the flag is
        // reset either way so the next call shows the dialog again.
        if (isFromFresh) {
            isFromFresh = false;
        } else {
            dialog.show();
        }
        allRequestServices = MyApplicationApi.getInstance().getAllRequestServices();
        // The request runs on an IO thread and the callbacks run on the main thread, where they
        // may touch views and the adapter.
        subscription = allRequestServices.getAlarSence(getAlarSenceMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AlarmSenceResp>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onload(false);//刷新失败
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(AlarmSenceResp alarmSenceResp) {
                        // Posts the row count before the code is checked; for example, a reply
                        // with three rows posts "updateIndex3". This fragment's own sticky
                        // EventMsg handler matches no case for that message.
                        EventBus.getDefault().postSticky(new EventMsg("updateIndex" + alarmSenceResp.getData().size()));
                        // Every reply replaces both lists and the adapter is told at once; a code 1
                        // reply with rows is refiltered into dataBeanList below.
                        dataBeanList.clear();
                        dataBeanListCopy.clear();
                        // All rows are copied whatever the code, so a later tab change filters
                        // these rows.
                        for (int i = 0; i < alarmSenceResp.getData().size(); i++) {
                            dataBeanListCopy.add(alarmSenceResp.getData().get(i));
                        }
                        // dataBeanList was just emptied, so the adapter is told at once to keep
                        // its count in step with the list.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        dialog.dismiss();
                        int code = alarmSenceResp.getCode();
                        // Code 1 fills the list. Code 5 calls WebServiceUtil.getToken with the tag
                        // "getAlarmDatas", which onEvent(EventMsg) maps back to getAlarmData. Any
                        // other code ends the refresh as failed.
                        switch (code) {
                            case 1:
                                // With no data the list stays empty.
                                if (alarmSenceResp.getData().size() == 0) {
                                    ToastUtils.showShort(context, "暂无数据");
                                } else {
                                    // The adapter is created the first time rows arrive, unless a
                                    // tab selection has already made it.
                                    if (adapter == null) {
                                        adapter = new MyAdapter();
                                        lvAlarm.setAdapter(adapter);
                                    }
                                    dataBeanList.clear();
                                    // Same filter as onTabSelected: with the tab ID "7" and rows
                                    // of types 7, 7 and 3, the list gets the two rows of type 7.
                                    if (currApplicationId.equals("-1")) {
                                        dataBeanList.addAll(dataBeanListCopy);
                                    } else {
                                        for (int i = 0; i < dataBeanListCopy.size(); i++) {
                                            if (currApplicationId.equals(dataBeanListCopy.get(i).getApplicationTypeID())) {
                                                dataBeanList.add(dataBeanListCopy.get(i));
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                                // Also reached with no rows, so an empty reply still counts as a
                                // successful refresh.
                                onload(true);//刷新成功
                                break;
                            case 5:
                                WebServiceUtil.getToken(context, "getAlarmDatas");
                                break;
                            default:
                                onload(false);//刷新失败
                                break;
                        }
                    }
                });
    }

    /*****
     * listview正在下拉或者正在加载中，请求结束后，加载器停止
     */
    private void onload(boolean success) {
        // Ends the refresh header with the given result and stamps it with the local month, day,
        // hour and minute after the fixed prefix.
        lvAlarm.stopRefresh(success);
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("最后更新 MM-dd HH:mm");
        String time = simpleDateFormat.format(date);
        lvAlarm.setRefreshTime(time);
        // Cleared here too, so a finished or failed refresh does not leave the next fetch without
        // its dialog.
        isFromFresh = false;
    }

    /**
     * Rebuilds the tab bar from an application list; because the event is sticky, the last list is
     * delivered again when the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(GetLimitedAppListResp getLimitedAppListResp) {
        tabLayout.removeAllTabs();
        // After removeAllTabs the count is zero, so this block runs for each event.
        if (tabLayout.getTabCount() == 0) {
            this.getLimitedAppListResp = getLimitedAppListResp;
            data = getLimitedAppListResp.getData();
            // The shared ApplicationFragment.tabStringList gets "全部应用" first and then each
            // application name; for example, two applications give three tabs, and tab 2 maps to
            // data entry 1.
            ApplicationFragment.tabStringList.clear();
            ApplicationFragment.tabStringList.add("全部应用");
            for (int i = 0; i < data.size(); i++) {
                ApplicationFragment.tabStringList.add(data.get(i).getName());
            }
            for (int i = 0; i < ApplicationFragment.tabStringList.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(ApplicationFragment.tabStringList.get(i)));
            }
        }
    }

    /**
     * Because the event is sticky, the last message posted before registration is replayed, so a
     * pending "getAlarmDatas" starts a fetch when the view is created. Messages that match no
     * case, such as "updateIndexN", are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventMsg msg) {
        switch (msg.getMsg()) {
            case "selectFirstTab":
                // Selecting tab 0 runs onTabSelected, which shows all rows, unless that tab is
                // already selected.
                tabLayout.getTabAt(0).select();
                break;
            case "getAlarmDatas":
                getAlarmData();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(GetMapSceneByUserResp getMapSceneByUserResp) {
        // Kept for onItemClick, which needs it set before any row is clicked.
        this.getMapSceneByUserResp = getMapSceneByUserResp;
    }

    /**
     * tabLayout点击事件
     *
     * @param tab
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 shows every row and hides llAlarm. Position p shows llAlarm and the rows
        // whose ApplicationTypeID equals the ID of application entry p - 1.
        dataBeanList.clear();
        int position = tab.getPosition();
        if (position == 0) {//说明当前选中的是“全部应用”
            dataBeanList.addAll(dataBeanListCopy);
            llAlarm.setVisibility(View.GONE);
            currApplicationId = "-1";
        } else {
            llAlarm.setVisibility(View.VISIBLE);
            // Subtracting one skips the all-applications tab; for example, tab 2 takes application
            // entry 1.
            currApplicationId = getLimitedAppListResp.getData().get(position - 1).getID();
            //加载ApplicationTypeID相同的数据
            for (int i = 0; i < dataBeanListCopy.size(); i++) {
                if (currApplicationId.equals(dataBeanListCopy.get(i).getApplicationTypeID())) {
                    dataBeanList.add(dataBeanListCopy.get(i));
                }
            }
        }
        // The first selection creates and sets the adapter, which then reads the list; later
        // selections only notify it.
        if (adapter == null) {
            adapter = new MyAdapter();
            lvAlarm.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * listview的item点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent is built once and reused for each match found below.
        Intent intent = new Intent(getActivity(), EquipmentDetailActivity.class);

        for (int i = 0; i < getMapSceneByUserResp.getData().size(); i++) {
            GetMapSceneByUserResp.DataBean dataBean = getMapSceneByUserResp.getData().get(i);
            List<GetMapSceneByUserResp.DataBean.SceneNodesBean> sceneNodes = dataBean.getSceneNodes();
            for (int j = 0; j < sceneNodes.size(); j++) {
                // position - 1 maps the clicked position into dataBeanList, because position 0 is
                // the list's refresh header. On each scene node whose NodeOID equals the row's,
                // the detail activity starts with that scene and the application list as extras;
                // with no match nothing opens.
                if (sceneNodes.get(j).getNodeOID().equals(dataBeanList.get(position - 1).getNodeOID())) {
                    intent.putExtra("GetMapSceneByUserResp.DataBean", getMapSceneByUserResp.getData().get(i));
                    intent.putExtra("GetLimitedAppListResp", getLimitedAppListResp);
                    startActivity(intent);
                }
            }
        }

    }

    /**
     * 警报的listview的适配器
     */
    class MyAdapter extends BaseAdapter {

        /**
         * The adapter keeps no rows of its own; count, items and row views all read dataBeanList
         * as it stands.
         */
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
            // The row position serves as the id, so ids change whenever the list is refiltered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and recycled. The ViewHolder, bound by ButterKnife, rides in
            // the view's tag, so recycled rows skip the view lookups.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.adapter_listview_equipment, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final AlarmSenceResp.DataBean dataBean = dataBeanList.get(position);
            holder.tvFragmentSceneName.setText(dataBean.getName());
            // Every row gets the same alarm mark and fixed labels; only the name, distance, time,
            // state and image change per row.
            holder.ivIsAlarm.setImageResource(R.mipmap.alarm_mark);
            holder.ivIsAlarm.setPaddingRelative(2, 2, 2, 2);
            holder.tvFragmentSceneDistance.setText(dataBean.getDistance());
            holder.tvReson.setText("报警原因: ");
            holder.tvAlarmTime.setText("报警时间: ");
            holder.tvFragmentSceneTime.setText(dataBean.getAlarmTime());
            holder.tvFragmentSceneNumber.setText(dataBean.getSceneState());
            // The image URL is parsed into a Uri for the SimpleDraweeView to load.
            Uri uri = Uri.parse(dataBean.getImgUrl());
            holder.ivEquipmentIma.setImageURI(uri);
            return convertView;
        }
    }

    /**
     * Both screens receive currApplicationId, which is "-1" on the all-applications tab, but under
     * different extra keys.
     */
    @OnClick({R.id.lv_list_alarm_history, R.id.data_statistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_list_alarm_history:
                Intent intent = new Intent(context, ActivityAlarmHistory.class);
                intent.putExtra("currApplicationId", currApplicationId);
                startActivity(intent);
                break;
            case R.id.data_statistics:
                Intent intent1 = new Intent(context, ActivityStatistics.class);
                intent1.putExtra("ApplicationTypeID", currApplicationId);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Holds the views of one list row; its constructor has ButterKnife fill these fields through
     * AlarmFragment$ViewHolder_ViewBinding.
     */
    public class ViewHolder {
        @BindView(R.id.Login_detail)
        LinearLayout LoginDetail;
        @BindView(R.id.tv_fragment_scene_name)
        TextView tvFragmentSceneName;
        @BindView(R.id.tv_fragment_scene_distance)
        TextView tvFragmentSceneDistance;
        @BindView(R.id.iv_equipment_ima)
        SimpleDraweeView ivEquipmentIma;
        @BindView(R.id.tv_reson)
        TextView tvReson;
        @BindView(R.id.tv_fragment_scene_number)
        TextView tvFragmentSceneNumber;
        @BindView(R.id.tv_alarm_time)
        TextView tvAlarmTime;
        @BindView(R.id.tv_fragment_scene_time)
        TextView tvFragmentSceneTime;
        @BindView(R.id.iv_isAlarm)
        ImageView ivIsAlarm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
