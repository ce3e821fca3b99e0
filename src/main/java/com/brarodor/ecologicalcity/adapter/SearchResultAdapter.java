/*
 * Binds a list of scene beans to rows of an AdapterView, showing an alarm icon, the scene name and
 * a node label on each row. Rows are recycled through a ViewHolder stored in each row's tag.
 * setData swaps the backing list and asks the widget to redraw. Each bind logs its item at error
 * level.
 */
package com.brarodor.ecologicalcity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.networks.entities.GetMapSceneByUserResp;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private Context context;
    private List<GetMapSceneByUserResp.DataBean> searchData;
    /**
     * Holds whichever item getView bound last; each call overwrites it, so it carries no state
     * from one row to the next.
     */
    private GetMapSceneByUserResp.DataBean SceneEnity;

    public SearchResultAdapter(Context context, List<GetMapSceneByUserResp.DataBean> listDevice) {
        this.context = context;
        this.searchData = listDevice;
        // The list is dereferenced here, so a null list throws during construction; the list is
        // kept by reference, not copied.
        Log.e(">>>>构造方法",listDevice.toString());
    }

    @Override
    public int getCount() {
        return searchData.size();
    }

    @Override
    public Object getItem(int position) {
        return searchData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when setData replaces or
        // reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row: inflate one and cache its three child
        // views in a ViewHolder tag, so later reuse skips findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_map_search_result, null);
            viewHolder.iv_isAlarm = (ImageView) convertView.findViewById(R.id.iv_isAlarm);
            viewHolder.tv_fragment_search_name = (TextView) convertView.findViewById(R.id.tv_fragment_search_name);
            viewHolder.tv_fragment_search_nodid = (TextView) convertView.findViewById(R.id.tv_fragment_search_nodid);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Log.e(">>>data","position:"+position+"--->"+searchData.get(position).toString());
        SceneEnity = searchData.get(position);
        if (SceneEnity.getIsAlarm() == 0) {

        }
        // An IsAlarm of 0 picks one icon, and any other value, such as 1 or -1, picks the other.
        viewHolder.iv_isAlarm.setImageResource(SceneEnity.getIsAlarm() == 0 ? R.mipmap.bj_zhengchang : R.mipmap.bj_yichang);
        viewHolder.tv_fragment_search_name.setText(SceneEnity.getName());
        String nodeId;
        // With more than one node a fixed label is shown; with exactly one, its NodeOID; with
        // none, "暂无". A null node list throws here.
        if (SceneEnity.getSceneNodes().size() > 1) {
            nodeId = "多节点设备";
        } else if (SceneEnity.getSceneNodes().size() == 0) {
            nodeId = "暂无";
        } else {
            nodeId = SceneEnity.getSceneNodes().get(0).getNodeOID();
        }
        viewHolder.tv_fragment_search_nodid.setText(nodeId);
        return convertView;
    }


    class ViewHolder {
        private TextView tv_fragment_search_name;
        private TextView tv_fragment_search_nodid;
        private ImageView iv_isAlarm;
    }

    /**
     * Replaces the list reference without copying it, then notifyDataSetChanged makes the widget
     * call getCount and getView again; a null list throws on the log line before any of this
     * happens.
     */
    public void setData(List<GetMapSceneByUserResp.DataBean> listData) {
        Log.e(">>>>listData方法：", listData.toString());
        this.searchData = listData;
        notifyDataSetChanged();
    }
}
