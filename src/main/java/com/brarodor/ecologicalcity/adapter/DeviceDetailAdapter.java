/*
 * Binds a device's sensor readings to list rows, each showing a sensor icon, name, value with unit
 * and date, using the view-holder pattern to reuse inflated rows. Rows at even positions show a
 * dashed line, and rows at odd positions keep its space but hide it. Every bind first sets the
 * default sensor icon and replaces it with an image from ImageLoader only when the item has a
 * non-empty picture URL. The list is kept by reference, so the caller must call
 * notifyDataSetChanged itself after changing it.
 */
package com.brarodor.ecologicalcity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.enity.DeviceDetailEnity;
import com.brarodor.ecologicalcity.utils.CheckUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 *
 * 传感器图片列表适配器
 */

public class DeviceDetailAdapter extends BaseAdapter {
    /**
     * Shared with the caller, and every method reads from it directly.
     */
    private List<DeviceDetailEnity> listDeviceDetail;
    private Context context;
    /**
     * Holds the item bound most recently; it is only meaningful inside getView.
     */
    private  DeviceDetailEnity detailPicEnity;

    public DeviceDetailAdapter(Context context, List<DeviceDetailEnity> listDetailPic) {
        this.context=context;
        this.listDeviceDetail =listDetailPic;

    }

    public int getCount() {
        return listDeviceDetail.size();
    }

    public Object getItem(int position) {
        return listDeviceDetail.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the row root's layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_detail_pic, null);
            viewHolder.detail_sensorPic= (ImageView) convertView.findViewById(R.id.img_detail_pic_sensorpic);
            viewHolder.detail_sensorName = (TextView) convertView.findViewById(R.id.tv_detail_pic_sensorname);
            viewHolder.detail_sensorValue= (TextView) convertView.findViewById(R.id.tv_detail_pic_sensorvalue);
            viewHolder.detail_date= (TextView) convertView.findViewById(R.id.tv_detail_pic_date);
            //没有图片的显示
            viewHolder.detail_empty= (TextView) convertView.findViewById(R.id.tv_detailpic_empty);
            //报警图片是否显示
            viewHolder.detail_pic_alarm= (ImageView) convertView.findViewById(R.id.img_detail_pic_alarm);
            viewHolder.llContairn= (LinearLayout) convertView.findViewById(R.id.ll_piccontairn);
            viewHolder.tv_line= (TextView) convertView.findViewById(R.id.tv_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //图片也是默认一张图片，有图片走图片
        viewHolder.detail_sensorPic.setImageResource(R.mipmap.details_icon_cgq);
        detailPicEnity = listDeviceDetail.get(position);
        // Concatenation shows a null name or date as the text "null" instead of failing.
        viewHolder.detail_sensorName.setText(""+ detailPicEnity.getSensorName());
        // Value and unit are joined by a space; for example, value "23.5" with unit "℃" gives
        // "23.5 ℃", and a null unit gives "23.5 null".
        viewHolder.detail_sensorValue.setText(detailPicEnity.getSensorValue()+" "+detailPicEnity.getUnit());
        viewHolder.detail_date.setText(""+detailPicEnity.getDate());
        //虚线是否显示
        if(position%2==0){
            // Example: positions 0, 2 and 4 show the line, while positions 1 and 3 keep its space
            // but hide it.
            viewHolder.tv_line.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_line.setVisibility(View.INVISIBLE);
        }
        Log.i(">>>getSensorPic", ""+detailPicEnity.getSensorPic());
        // The null check comes first so equals is never called on null.
        if (detailPicEnity.getSensorPic() != null && !detailPicEnity.getSensorPic().equals("")) {
            ImageLoader.getInstance().displayImage(detailPicEnity.getSensorPic(),viewHolder.detail_sensorPic, CheckUtils.getDisplayImageOptions());
        }
        return convertView;
    }

    /**
     * Caches the child views looked up once per inflated row, so recycled rows skip findViewById.
     */
    class ViewHolder {
        private ImageView detail_sensorPic;
        private TextView detail_sensorName;
        private TextView detail_sensorValue;
        private TextView detail_date;
        private TextView detail_empty;
        private ImageView detail_list_alarm;
        private ImageView  detail_pic_alarm;
        private TextView tv_line;
        private LinearLayout llContairn;
        private RelativeLayout rlContairn;

    }
}
