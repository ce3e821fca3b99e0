/*
 * Binds the switch-user list, where each row shows a user name, an avatar when a picture URL
 * exists, and a check mark on the selected row. The selected row starts at
 * WebServiceUtil.LoginPosition and is changed through changeSelected, which redraws only when the
 * position actually changes. Its behaviour depends on className: for "DetailControllWindows" it
 * updates mController, while for any other value it updates userChange. getView draws the check
 * mark from userChange.
 */
package com.brarodor.ecologicalcity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.enity.UserMessage;
import com.brarodor.ecologicalcity.helper.WebServiceUtil;
import com.brarodor.ecologicalcity.utils.CheckUtils;
import com.brarodor.ecologicalcity.utils.StringUtils;

import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 切换用户列表适配器
 */

public class ChangerUserAdapter extends BaseAdapter {
    /**
     * -1 matches no row, so the first changeSelected call with any valid position in
     * "DetailControllWindows" mode triggers a redraw.
     */
    private int mController = -1;
    private int userChange;
    private String className;// 显示的类型
    private Context context;
    private List<UserMessage> listData;
    private UserMessage userMesage;

    public ChangerUserAdapter(Context context, List<UserMessage> listData,String className) {
        this.context = context;
        this.listData = listData;
        this.className=className;
        // Copied once at construction; later changes to LoginPosition do not move the check mark.
        userChange = WebServiceUtil.LoginPosition;

    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 再次点击操作处理
     * @param positon
     */

    //此方法供主线程调用。
    public void changeSelected(int positon){

        // className is compared with equals, so it must not be null.
        if(className.equals("DetailControllWindows")) {
            if (positon != mController) {
                mController = positon;
                notifyDataSetChanged();
            }

        }else {
            LogUtil.i(">>userChange"+userChange);
            // Tapping the already selected row again does nothing; tapping another row moves the
            // mark and redraws.
            if (positon!=userChange) {
                userChange = positon;
                notifyDataSetChanged();
            }
        }


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_changeuser, null);
            viewHolder.picture = (ImageView) convertView.findViewById(R.id.img_picture);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.tv_username);
            viewHolder.changeUserCheck = (ImageView) convertView.findViewById(R.id.img_changeusercheck);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Holds the item bound most recently; it is only meaningful inside getView.
        userMesage = listData.get(position);
        viewHolder.userName.setText("" + userMesage.getUserName());
        // The avatar is loaded only for a non-empty URL; otherwise the picture view is left as it
        // is.
        if (!StringUtils.isEmpty(userMesage.getPictureUrl()) && !userMesage.getPictureUrl().equals("")) {
            new CheckUtils().display(userMesage.getPictureUrl(), viewHolder.picture);
        }
        viewHolder.changeUserCheck.setVisibility(View.VISIBLE);
        LogUtil.i(">>userChange"+userChange);
        // 是否选中
        if (userChange == position){
            viewHolder.changeUserCheck.setImageResource(R.mipmap.check_login);

        }else{
            // A white color resource as the image hides the mark while the view keeps its space.
            viewHolder.changeUserCheck.setImageResource(R.color.white);
        }
        return convertView;
    }

    class ViewHolder {

        private TextView userName;
        private ImageView changeUserCheck;
        private ImageView picture;

    }
}
