/*
 * Binds a scene's nodes, one AP id and node id per row, showing only the first row with a "more"
 * button until that button is tapped. The constructor flags the first item to show the button and
 * all the others not to. getCount returns 1 while isClick is false. Tapping "more" sets isClick,
 * clears that item's flag and notifies the list, so every row then appears and none shows the
 * button. setData swaps in a new list without touching isClick or the flags. The handler hides the
 * button of the row held in myHolder when it gets message 1.
 */
package com.brarodor.ecologicalcity.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.enity.DetailNumberEnity;

import java.util.ArrayList;
import java.util.List;

/**
 * 节点信息列表适配器
 */
public class DetailMessageAdapter extends BaseAdapter {
    /**
     * The empty initial list is replaced by the caller's list in the constructor.
     */
    private List<DetailNumberEnity.DataBean.SceneNodesBean> listDevice=new ArrayList<>();
    private Context context;
    private  DetailNumberEnity.DataBean.SceneNodesBean sceneNodesBean;
    /**
     * Nothing in this adapter sets it back to false, so once expanded the list stays expanded,
     * even after setData.
     */
    private boolean isClick=false;
    private ViewHolder myHolder;

    public DetailMessageAdapter(Context context, List<DetailNumberEnity.DataBean.SceneNodesBean> listDevices) {
        this.context = context;
        this.listDevice = listDevices;
        //默认的时候第一条都是显示“更多”
        for (int i = 0;i < listDevice.size();i++) {
            if (i == 0) {
                listDevice.get(i).setShowMore(true);
            } else {
                listDevice.get(i).setShowMore(false);
            }

        }
    }

    public int getCount() {
        // Before the first tap the count is 1, or 0 for an empty list.
        return !isClick && listDevice.size() > 0 ? 1 : listDevice.size();
    }

    public Object getItem(int position) {

      // Any index below the list size works, even ones getCount is not reporting yet.
      return listDevice.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public void setData(List<DetailNumberEnity.DataBean.SceneNodesBean> data){
        // The new items keep whatever showMore flags they already carry.
        this.listDevice = data;
        notifyDataSetChanged();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_detail_message, null);
            viewHolder.apNumber= (TextView) convertView.findViewById(R.id.tv_item_detail_ap_number);
            viewHolder.deviceNumber= (TextView) convertView.findViewById(R.id.tv_item_detail_device_number);
            viewHolder.more= (TextView) convertView.findViewById(R.id.btn_detail_more);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //更多按钮的点击事件
        viewHolder.more.setOnClickListener(new Click(viewHolder, position));
        sceneNodesBean = listDevice.get(position);
        viewHolder.apNumber.setText(sceneNodesBean.getAPOID());
        viewHolder.deviceNumber.setText(sceneNodesBean.getNodeOID());

        //设置"更多"按钮的显示
        if(sceneNodesBean.isShowMore()){
            //>1条数据的时候才显示更多
            if(listDevice.size() >1){
                // Visible and clickable only when there are hidden rows to reveal.
                viewHolder.more.setVisibility(View.VISIBLE);
                viewHolder.more.setClickable(true);
            }else{
                // With a single node there is nothing to expand, so the button is hidden but keeps
                // its space.
                viewHolder.more.setVisibility(View.INVISIBLE);
                viewHolder.more.setClickable(false);
            }
        }else{
            // Every row other than a flagged one gets no button, including the first row after it
            // has been tapped.
            viewHolder.more.setVisibility(View.INVISIBLE);
            viewHolder.more.setClickable(false);
        }
        return convertView;
    }

    /**
     * "更多"按钮的监听单击监听器
     */
    private class Click implements View.OnClickListener {

        private ViewHolder holder;
        private int pos;

        public Click(ViewHolder viewHolder, int position) {
            this.pos = position;
            this.holder = viewHolder;
        }

        @Override
        public void onClick(View view) {
            // Changes getCount from 1 to the full list size.
            isClick=true;
            //将但条数据的显示更多标签设为false
            listDevice.get(pos).setShowMore(false);
            getCount();
            //跟新数据
            notifyDataSetChanged();

        }
    }

    class ViewHolder {
        private TextView apNumber;
        private TextView deviceNumber;
        private TextView more;

    }

    /**
     *隐藏"更多"按钮
     */
   private Handler handler=new Handler(){
       // Only message 1 is handled; any other value is ignored.
       @Override
       public void handleMessage(Message msg) {
           super.handleMessage(msg);
           switch (msg.what){
               case 1:
                   myHolder.more.setVisibility(View.GONE);
                   // Tells the list that its data is invalid, so it rebuilds its rows.
                   notifyDataSetInvalidated();
                   break;
           }
       }
   };
}
