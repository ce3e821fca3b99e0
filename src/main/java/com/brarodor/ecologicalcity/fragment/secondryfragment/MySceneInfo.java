/*
 * Shows a detail card for one map scene: its name, a node label, the latest update time, an alarm
 * icon and the distance from the current position. onCreateView inflates and binds the views, then
 * registers for EventBus. A sticky DataBean fills the card through updateInfo, and a sticky
 * GetLimitedAppListResp is kept. Tapping the card opens EquipmentDetailActivity with both.
 * onDestroyView unregisters and unbinds.
 */
package com.brarodor.ecologicalcity.fragment.secondryfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.activity.EquipmentDetailActivity;
import com.brarodor.ecologicalcity.base.BaseFragment_v4;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.fragment.modulefragment.ApplicationFragment;
import com.brarodor.ecologicalcity.networks.entities.GetLimitedAppListResp;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp;
import com.brarodor.ecologicalcity.utils.CheckUtils;
import com.brarodor.ecologicalcity.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySceneInfo extends BaseFragment_v4 {

	@BindView(R.id.root_view)
	LinearLayout rootView;
	@BindView(R.id.img_fragment_scene_close)
	ImageView imgFragmentSceneClose;
	@BindView(R.id.tv_fragment_scene_name)
	TextView tvFragmentSceneName;
	@BindView(R.id.iv_isAlarm)
	ImageView ivIsAlarm;
	@BindView(R.id.ll_detail_title)
	LinearLayout llDetailTitle;
	@BindView(R.id.tv_fragment_scene_distance)
	TextView tvFragmentSceneDistance;
	@BindView(R.id.tv_fragment_scene_number)
	TextView tvFragmentSceneNumber;
	@BindView(R.id.one)
	LinearLayout one;
	@BindView(R.id.tv_fragment_scene_time)
	TextView tvFragmentSceneTime;
	@BindView(R.id.Login_detail)
	RelativeLayout LoginDetail;
	private View v;
	Context context;
	private GetMapSceneByUserResp.DataBean dataBean;
	private GetLimitedAppListResp getLimitedAppListResp;
	private Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		context = getActivity();
		v = View.inflate(context, R.layout.device_detail_fragment, null);
		// Binding must come before register below. A sticky DataBean that was already posted is
		// delivered during register, and updateInfo writes into these fields.
		unbinder = ButterKnife.bind(this, v);
		// Registered here and unregistered in onDestroyView, so a view created again registers
		// afresh.
		EventBus.getDefault().register(this);
		return v;
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void updateInfo(GetMapSceneByUserResp.DataBean dataBean) {
		this.dataBean = dataBean;
		tvFragmentSceneName.setText(dataBean.getName());
		tvFragmentSceneName.setTextSize(15);
		String DeviceNumStr = null;
		List<String> listTime = new ArrayList<>();
		// The label is overwritten per node, so it ends as the single node's id. With more than
		// one node it becomes the multi-node label, and with an empty id it becomes the
		// placeholder. With no nodes it stays null.
		for (GetMapSceneByUserResp.DataBean.SceneNodesBean sceneNodesBean : dataBean.getSceneNodes()) {
			DeviceNumStr = "" + sceneNodesBean.getNodeOID();
			if (dataBean.getSceneNodes().size() > 1) {
				DeviceNumStr = "多节点设备";
			} else if (StringUtils.isEmpty(DeviceNumStr) || DeviceNumStr.equals("")) {
				DeviceNumStr = "暂无";
			}
			// Non-empty update times from every node are collected.
			String SceneTimeStr = (String) sceneNodesBean.getUpdateTime();
			if (!StringUtils.isEmpty(SceneTimeStr) && !SceneTimeStr.equals("")) {
				listTime.add(SceneTimeStr);
			}
		}
		String SceneTimeStr = "";
		if (listTime.size() != 0) {
			// The last entry of the list returned by CheckUtils.lvSetData is shown with a trailing
			// space. With no times, the placeholder is shown instead.
			listTime = CheckUtils.lvSetData(listTime);
			SceneTimeStr = listTime.get(listTime.size() - 1) + " ";
		} else {
			SceneTimeStr = "暂无";
		}

		tvFragmentSceneTime.setText(SceneTimeStr);
		tvFragmentSceneNumber.setText(DeviceNumStr);
		// An isAlarm of 0 picks the normal icon; any other value picks the other one.
		ivIsAlarm.setImageResource(dataBean.getIsAlarm() == 0 ? R.mipmap.bj_zhengchang : R.mipmap.bj_yichang);

		// Y is passed before X, followed by the static current latitude and longitude. parseDouble
		// throws on a coordinate that is not numeric.
		double distance = CheckUtils.getDistance(Double.parseDouble(dataBean.getY()), Double.parseDouble(dataBean.getX()), ApplicationFragment.mCurrentLantitude, ApplicationFragment.mCurrentLongitude);
		DecimalFormat fnum = new DecimalFormat("##0.0");
		// The result divided by 1000 is formatted with one decimal and at least one integer digit,
		// so 2345 shows as 2.3km and 80 as 0.1km.
		String dd = fnum.format((float) (distance / 1000));
		tvFragmentSceneDistance.setText(dd + "km");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		unbinder.unbind();
	}

	@OnClick({R.id.img_fragment_scene_close, R.id.root_view})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.root_view:
				// backTo is set before the activity starts. If no GetLimitedAppListResp has
				// arrived, that extra is null.
				EventBus.getDefault().postSticky(new EventMsg("onMapClick"));
				EquipmentDetailActivity.backTo = 1;
				Intent intent1 = new Intent(getActivity(), EquipmentDetailActivity.class);
				intent1.putExtra("GetMapSceneByUserResp.DataBean", dataBean);
				intent1.putExtra("GetLimitedAppListResp", getLimitedAppListResp);
				startActivity(intent1);
				break;
			case R.id.img_fragment_scene_close:
				EventBus.getDefault().postSticky(new EventMsg("closeDetailFragment"));
				break;
		}
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(GetLimitedAppListResp getLimitedAppListResp) {
		this.getLimitedAppListResp = getLimitedAppListResp;
	}
}
