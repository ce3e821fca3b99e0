/*
 * Shows map search results in a panel that can collapse to an 84 px strip or expand to half the
 * screen height. initView, run from onActivityCreated, reads the list stored by setSearchData,
 * shows its count, feeds it to a SearchResultAdapter and sizes the panel. setSearchDataNew later
 * swaps the list. Tapping a result posts a sticky EventMsg with its first node id. Tapping the
 * header toggles the panel through the static flag.
 */
package com.brarodor.ecologicalcity.fragment.secondryfragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.adapter.SearchResultAdapter;
import com.brarodor.ecologicalcity.base.BaseFragment_v4;
import com.brarodor.ecologicalcity.eventmsg.EventMsg;
import com.brarodor.ecologicalcity.networks.entities.GetLimitedAppListResp;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp;
import com.brarodor.ecologicalcity.utils.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapSearchListFragment extends BaseFragment_v4 implements View.OnClickListener,AdapterView.OnItemClickListener {

	public static final String TAG = MapSearchListFragment.class.getSimpleName();
	private SearchResultAdapter searchResultAdapter;
	private TextView searchNumber;
	/**
	 * Static, so every instance shares it. True means the panel is expanded and the next header
	 * tap collapses it. setSearchData resets it to true.
	 */
	public static boolean flag = true;
	private LinearLayout.LayoutParams alarmParent;
	private LinearLayout llListView;
	private LinearLayout llParent;
	private FrameLayout.LayoutParams llparams;
	private ObjectAnimator animator;
	private LinearLayout ll_anim_result;
	private ListView lv_search_data;
	public List<GetMapSceneByUserResp.DataBean> searchData;
	private int arrowState = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layout = inflater.inflate(R.layout.fragment_map_search_list, container, false);
		return layout;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	private void initView() {
		// setSearchData must have run before the activity is created, because the list is read
		// back here and its size is shown; a null list fails at this point.
		searchData = getSearchData();
		searchNumber = (TextView) layout.findViewById(R.id.tv_search_number);
		searchNumber.setText(searchData.size() + "");

		ll_anim_result = (LinearLayout) layout.findViewById(R.id.ll_anim_result);
		ll_anim_result.setOnClickListener(this);

		lv_search_data = (ListView) layout.findViewById(R.id.lv_search_data);
		searchResultAdapter = new SearchResultAdapter(getContext(), searchData);
		lv_search_data.setAdapter(searchResultAdapter);
		llListView = (LinearLayout) layout.findViewById(R.id.ll_maptab_alarm_parent);
		llParent = (LinearLayout) layout.findViewById(R.id.ll_maptab_alarm_window);

		llparams = (FrameLayout.LayoutParams) llParent.getLayoutParams();
		// The outer panel is half the screen height, for example 960 on a 1920 px screen. Integer
		// math rounds an odd height down.
		llparams.height = ScreenUtils.getScreenHeight(getActivity()) * 1 / 2;
		llParent.setLayoutParams(llparams);

		alarmParent = (LinearLayout.LayoutParams) llListView.getLayoutParams();
		// The list area is 84 px shorter than the panel, the same 84 the collapsed strip keeps.
		// For 1920 that gives 960 − 84 = 876.
		alarmParent.height = ScreenUtils.getScreenHeight(getActivity()) * 1 / 2 -84;
		llListView.setLayoutParams(alarmParent);

		lv_search_data.setOnItemClickListener(this);
	}

	public List<GetMapSceneByUserResp.DataBean> getSearchData() {
		return searchData;
	}

	/**
	 * Only stores the list for initView to read. Unlike setSearchDataNew it touches no view, so
	 * this is the one to call before the views exist.
	 */
	public void setSearchData(List<GetMapSceneByUserResp.DataBean> searchDataa) {
		this.searchData = searchDataa;
		flag = true;

	}

	/**
	 * Needs initView to have run, because searchNumber and searchResultAdapter are created there;
	 * both the count and the adapter are refreshed.
	 */
	public void setSearchDataNew(List<GetMapSceneByUserResp.DataBean> searchDatt) {
		searchData = searchDatt;
		Log.i(">>>searchData-->Added",searchData.size() + "");
		searchNumber.setText(searchData.size() + "");
		searchResultAdapter.setData(searchData);

	}

	private GetLimitedAppListResp getLimitedAppListResp;

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(GetLimitedAppListResp getLimitedAppListResp) {
		this.getLimitedAppListResp = getLimitedAppListResp;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Uses the first scene node only; a result with no nodes has none to locate it by.
		if (searchData.get(position).getSceneNodes().size() == 0) {
			return;
		}
		// The id is appended with no separator, so node id A7 gives the message
		// locationCurrPoint1A7.
		String nodeOID = searchData.get(position).getSceneNodes().get(0).getNodeOID();
		EventBus.getDefault().postSticky(new EventMsg("locationCurrPoint1" + nodeOID));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_anim_result:
				Intent intent = new Intent("isShowList");
				intent.putExtra("isShowList_MESSAGE", flag);
				// When expanded, hide the list, shrink the panel to the 84 px strip and post
				// sticky messages to hide the search layout and show the tab layout. When
				// collapsed, restore the sizes that initView set.
				if(flag) {
					llListView.setVisibility(View.GONE);
					EventBus.getDefault().postSticky(new EventMsg("hideSearchLayout"));

					EventBus.getDefault().postSticky(new EventMsg("tabLayoutVisible"));

					llparams = (FrameLayout.LayoutParams) llParent.getLayoutParams();
					llparams.height = 84;
					llParent.setLayoutParams(llparams);

				} else {
					llListView.setVisibility(View.VISIBLE);
					llparams = (FrameLayout.LayoutParams) llParent.getLayoutParams();
					llparams.height = ScreenUtils.getScreenHeight(getActivity()) * 1 / 2;
					llParent.setLayoutParams(llparams);

					alarmParent = (LinearLayout.LayoutParams) llListView.getLayoutParams();
					alarmParent.height = ScreenUtils.getScreenHeight(getActivity()) * 1 / 2 - 84;
					llListView.setLayoutParams(alarmParent);
				}
				// Flipped after either branch, so the next tap does the opposite.
				flag = !flag;
				break;
		}
	}

	/**
	 * Collapses only when expanded and leaves flag false. When the panel is already collapsed it
	 * does nothing. Unlike onClick, it posts no events.
	 */
	public void changeListWay() {
		if(flag) {
			llListView.setVisibility(View.GONE);
			llparams = (FrameLayout.LayoutParams) llParent.getLayoutParams();
			llparams.height = 84;
			llParent.setLayoutParams(llparams);

			flag = !flag;
		}
	}

	/**
	 * Has the same effect as changeListWay, but assigns false directly instead of flipping.
	 */
	public void changeListSmall() {
		if(flag) {
			llListView.setVisibility(View.GONE);
			llparams = (FrameLayout.LayoutParams) llParent.getLayoutParams();
			llparams.height = 84;
			llParent.setLayoutParams(llparams);

			flag = false;
		}
	}
}
