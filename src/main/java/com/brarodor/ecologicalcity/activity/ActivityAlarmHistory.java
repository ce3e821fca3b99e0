/*
 * Shows a project's alarm records for one application in two tabs, today's alarms and the full
 * history, and lets a row hand its device back through EventBus. initData reads the application id
 * from the intent and requests the today list; each later tab selection requests again with
 * condition today or all. Responses arrive on the main thread, replace beanArrayList and refresh
 * MyAdapter, but only if the tab they were asked for is still selected. Tapping a row's location
 * icon looks the device up among the scene nodes, posts two sticky events and closes the activity.
 */
package com.brarodor.ecologicalcity.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.base.MyBaseActivity;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.fragment.modulefragment.ApplicationFragment;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.networks.MyApplicationApi;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp;
import com.brarodor.ecologicalcity.networks.entities.HistoryAlarmResp;
import com.brarodor.ecologicalcity.networks.service.AllRequestServices;
import com.brarodor.ecologicalcity.view.customviews.LoadingDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityAlarmHistory extends MyBaseActivity implements TabLayout.OnTabSelectedListener{

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.lv_list_alarm_history)
    ListView lvListAlarmHistory;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Replaced wholesale by each response rather than appended to, so the adapter shows the
     * selected tab's last result.
     */
    List<HistoryAlarmResp.DataBean> beanArrayList = new ArrayList<>();
    /**
     * Set to this in initView; MyAdapter inflates rows with it and getData hands it to the loading
     * dialog.
     */
    Context context;
    private MyAdapter adapter;
    private AllRequestServices allRequestServices;
    /**
     * Application type id from the launching intent, reused by every tab's request.
     */
    private String currApplicationId;
    /**
     * Scene list read from ApplicationFragment's static field in initData; the location click
     * searches the nodes of every scene in it.
     */
    private List<GetMapSceneByUserResp.DataBean> dataBeanList;
    /**
     * Scratch slot for the node being compared in the location search; only that loop writes it.
     */
    private GetMapSceneByUserResp.DataBean.SceneNodesBean sceneNodesBean;
    /**
     * Node id found by the last location click, reset to null at the start of each search.
     */
    private String nodeOID;

    @Override
    protected void initListener() {
        // Tab changes drive every request after the first; unselect and reselect do nothing, so
        // tapping the tab already shown does not reload.
        tabLayout.setOnTabSelectedListener(this);
    }

    @Override
    protected void initData() {
        currApplicationId = getIntent().getStringExtra("currApplicationId");
        // The request is sent before the adapter is created; onNext is delivered later on the main
        // thread, by which time the lines below have set adapter.
        getData(currApplicationId, "today");
        dataBeanList = ApplicationFragment.dataBeanList;

        adapter = new MyAdapter();
        lvListAlarmHistory.setAdapter(adapter);
    }

    /**
     * Each call shows its own dialog, which onNext or onError dismisses; a response for a tab that
     * is no longer selected is dropped.
     */
    private void getData(String ApplicationTypeID, final String Condition) {
        final LoadingDialog2 dialog = new LoadingDialog2(context);
        dialog.show();
        allRequestServices = MyApplicationApi.getInstance().getAllRequestServices();
        // Request parameters: the application type, the project id and token held by
        // WebServiceUtil, and Condition, which is today or all.
        Map<String, String> map = new HashMap<>();
        map.put("ApplicationTypeID", ApplicationTypeID);
        map.put("ProjectID", WebServiceUtil.PROJECTID_VALUE);
        map.put("token", WebServiceUtil.TOKEN_VALUE);
        map.put("Condition", Condition);

        // The call runs on the io scheduler and its callbacks on the main thread, so onNext may
        // touch the tab layout and the adapter directly.
        allRequestServices.getAlarmHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HistoryAlarmResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the dialog closes; the list keeps whatever the previous
                        // response left in it.
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(HistoryAlarmResp historyAlarmResp) {
                        dialog.dismiss();
                        // Maps the condition back to its tab: today is tab 0, anything else tab 1.
                        // For example, if the user switches to tab 1 while a today request is
                        // pending, that response compares 1 with 0 and is dropped, after its
                        // dialog has already closed.
                        if (tabLayout.getSelectedTabPosition() != (Condition.equals("today") ? 0 : 1)) {
                            return;
                        }
                        List<HistoryAlarmResp.DataBean> data = historyAlarmResp.getData();
                        beanArrayList = data;
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void initView() {
        // context has to be set before getData builds its dialog and before any row is inflated.
        context = this;
        titleMore.setVisibility(View.GONE);
        titleText.setText("历史报警");
        // Tabs are added in this order so that positions 0 and 1 match the today and all
        // conditions used in onTabSelected and onNext.
        tabLayout.addTab(tabLayout.newTab().setText("今日报警"));
        tabLayout.addTab(tabLayout.newTab().setText("历史记录"));
        View emptyView = findViewById(R.id.empty);
        // When the adapter reports zero rows the ListView hides itself and shows this empty view
        // instead.
        lvListAlarmHistory.setEmptyView(emptyView);
    }

    @Override
    protected int getResId() {
        return R.layout.alarm_history_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields and wires the title_back click to onClick from the activity's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any other position falls through without a request; initView adds only two tabs.
        switch (tab.getPosition()) {
            case 0:
                getData(currApplicationId, "today");
                break;
            case 1:
                getData(currApplicationId, "all");
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick(R.id.title_back)
    public void onClick() {
        finish();
    }

    /**
     * Serves rows straight from beanArrayList, reading the field on every call, so replacing the
     * list and calling notifyDataSetChanged is enough to redraw.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return beanArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return beanArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows carry their ViewHolder as the tag, so inflation and view lookup happen
            // only for new rows.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.adapter_alarm_history, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //根据position获取当前项的bean对象
            final HistoryAlarmResp.DataBean dataBean = beanArrayList.get(position);
            //给viewHolder控件设置数据
            viewHolder.tvAlarmReason.setText(dataBean.getReason());
            viewHolder.tvAlarmTime.setText(dataBean.getAlarmTime());
            // The device column shows the node id, the same value the location search compares
            // against each scene node's NodeOID.
            viewHolder.tvDeviceName.setText(dataBean.getNodeID());

            // A new listener is set on every bind, so a recycled row's icon acts on the row's
            // current dataBean rather than the one it showed before.
            viewHolder.ivLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scans every scene node; if several match, the last one wins, and if none
                    // matches, nodeOID stays null.
                    nodeOID = null;
                    for (int i = 0; i< dataBeanList.size(); i++){
                        for (int j = 0; j < dataBeanList.get(i).getSceneNodes().size(); j++){
                            sceneNodesBean = dataBeanList.get(i).getSceneNodes().get(j);
                            if (sceneNodesBean.getNodeOID().equals(dataBean.getNodeID())){
                                nodeOID = sceneNodesBean.getNodeOID();
                            }
                        }
                    }

                    // With a match such as N7 the message reads locationCurrPoint1N7; with no
                    // match nodeOID is null and concatenation yields locationCurrPoint1null.
                    // Sticky posts stay cached in EventBus, so a subscriber that registers after
                    // this activity closes still receives them.
                    EventBus.getDefault().postSticky(new EventMsg("locationCurrPoint1" + nodeOID));
                    EventBus.getDefault().postSticky(new EventMsg("addApplicationModule"));

                    ActivityAlarmHistory.this.finish();
                }
            });

            return convertView;
        }

        /**
         * Holds one row's four views; its constructor has ButterKnife fill them from the inflated
         * row.
         */
        public class ViewHolder {
            @BindView(R.id.tv_alarm_time)
            TextView tvAlarmTime;
            @BindView(R.id.tv_device_name)
            TextView tvDeviceName;
            @BindView(R.id.tv_alarm_reason)
            TextView tvAlarmReason;
            @BindView(R.id.iv_location)
            ImageView ivLocation;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
