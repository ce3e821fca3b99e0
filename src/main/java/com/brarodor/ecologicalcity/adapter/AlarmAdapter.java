/*
 * Binds alarm devices to list rows, each showing a picture, name, scene state, an alarm icon and a
 * description, using the view-holder pattern so recycled rows skip the view lookups. The adapter
 * keeps the caller's list by reference and remove() deletes from that same list before redrawing.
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
import com.brarodor.ecologicalcity.enity.DetailNumberEnity;
import com.brarodor.ecologicalcity.utils.CheckUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 报警设备列表适配器
 */
public class AlarmAdapter extends BaseAdapter {
    /**
     * Shared with the caller, so removals here also change the caller's list.
     */
    private List<DetailNumberEnity.DataBean> listDevice;
    private Context context;
    /**
     * Holds the item bound most recently; it is only meaningful inside getView.
     */
    private DetailNumberEnity.DataBean deviceEnity;

    public AlarmAdapter(Context context,List<DetailNumberEnity.DataBean> listDevice) {
        this.context=context;
        this.listDevice=listDevice;
    }

    //删除
    public void remove(int position){

        // Position must lie between 0 and size-1, or List.remove throws IndexOutOfBoundsException.
        listDevice.remove(position);
        notifyDataSetChanged();
    }


    public int getCount() {

        return listDevice.size();
    }

    public Object getItem(int position) {
        return listDevice.get(position);
    }

    public long getItemId(int position) {
        // The id is the position, so ids of later rows shift down by one after a remove.
        return position;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the row root's layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adatper_item_alarm, null);
            viewHolder.devicePic = (ImageView) convertView.findViewById(R.id.img_devicepic);
            viewHolder.alarmName = (TextView) convertView.findViewById(R.id.tv_devicename);
            viewHolder.alarmSceneState = (TextView) convertView.findViewById(R.id.tv_devicestate);
            viewHolder.deviceAlarmState = (ImageView) convertView.findViewById(R.id.img_device_alarm_state);
            viewHolder.tv_devicedesc=(TextView)convertView.findViewById(R.id.tv_devicedesc);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The default picture is set first because a recycled row may still show the previous
        // item's image; a loaded image replaces it only when a URL is present.
        viewHolder.devicePic.setImageResource((R.mipmap.details_face));
        deviceEnity = listDevice.get(position);
        // String concatenation turns a null name into the text "null" instead of failing.
        viewHolder.alarmName.setText("" + deviceEnity.getName());
        viewHolder.alarmSceneState.setText(deviceEnity.getSceneState());
        Log.i(">>>报警图片",""+deviceEnity.getImgUrl());
        // The null check comes first so equals is never called on null.
        if (deviceEnity.getImgUrl() != null && !deviceEnity.getImgUrl().equals("")) {
            ImageLoader.getInstance().displayImage(deviceEnity.getImgUrl(), viewHolder.devicePic, CheckUtils.getDisplayImageOptions());
        }
        // Made visible on every bind, so every row shows the alarm icon.
        viewHolder.deviceAlarmState.setVisibility(View.VISIBLE);
        String desc=deviceEnity.getDescr();
        // A null or empty description is replaced by the placeholder "暂无描述" before display.
        if(desc==null||desc.equals("")) {
            desc="暂无描述";
        }

        viewHolder.tv_devicedesc.setText(desc);

        return convertView;
    }

    class ViewHolder {
        private ImageView devicePic;
        private TextView alarmName;
        private TextView alarmSceneState;
        private ImageView deviceAlarmState;
        private TextView tv_devicedesc;

    }
}
