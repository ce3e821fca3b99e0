/*
 * Connects a grid cell's ViewHolder to its views: the constructor looks up eight views in the
 * source by ID and stores each one in the matching holder field, and unbind sets those fields back
 * to null. The binding keeps the holder in target until unbind runs, so a second unbind throws
 * instead of clearing again.
 */
package com.brarodor.ecologicalcity.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarodor.ecologicalcity.R;

public class EquipmentDetailActivity$MyGridAdapter$ViewHolder_ViewBinding<T extends EquipmentDetailActivity.MyGridAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public EquipmentDetailActivity$MyGridAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is absent or the view is not of the given class,
    // and the quoted field name identifies the field in that error.
    target.tvDetailpicEmpty = finder.findRequiredViewAsType(source, R.id.tv_detailpic_empty, "field 'tvDetailpicEmpty'", TextView.class);
    target.imgDetailPicSensorpic = finder.findRequiredViewAsType(source, R.id.img_detail_pic_sensorpic, "field 'imgDetailPicSensorpic'", SimpleDraweeView.class);
    target.tvDetailPicSensorname = finder.findRequiredViewAsType(source, R.id.tv_detail_pic_sensorname, "field 'tvDetailPicSensorname'", TextView.class);
    target.imgDetailPicAlarm = finder.findRequiredViewAsType(source, R.id.img_detail_pic_alarm, "field 'imgDetailPicAlarm'", ImageView.class);
    target.tvDetailPicSensorvalue = finder.findRequiredViewAsType(source, R.id.tv_detail_pic_sensorvalue, "field 'tvDetailPicSensorvalue'", TextView.class);
    target.ivPoint = finder.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.tvDetailPicDate = finder.findRequiredViewAsType(source, R.id.tv_detail_pic_date, "field 'tvDetailPicDate'", TextView.class);
    target.llPiccontairn = finder.findRequiredViewAsType(source, R.id.ll_piccontairn, "field 'llPiccontairn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDetailpicEmpty = null;
    target.imgDetailPicSensorpic = null;
    target.tvDetailPicSensorname = null;
    target.imgDetailPicAlarm = null;
    target.tvDetailPicSensorvalue = null;
    target.ivPoint = null;
    target.tvDetailPicDate = null;
    target.llPiccontairn = null;

    // Dropping the holder reference releases it and marks this binding as cleared for the check
    // above.
    this.target = null;
  }
}
