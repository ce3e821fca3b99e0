/*
 * Binds the nine views of one alarm list row into an AlarmFragment.ViewHolder and clears them
 * again. The constructor looks up each view by id in source and stores it in the matching holder
 * field. unbind nulls the same fields and then its own target reference, so each binding can be
 * released only once.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarodor.ecologicalcity.R;

public class AlarmFragment$ViewHolder_ViewBinding<T extends AlarmFragment.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted
   * field name goes into that failure message.
   */
  public AlarmFragment$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvFragmentSceneName = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_name, "field 'tvFragmentSceneName'", TextView.class);
    target.tvFragmentSceneDistance = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_distance, "field 'tvFragmentSceneDistance'", TextView.class);
    target.ivEquipmentIma = finder.findRequiredViewAsType(source, R.id.iv_equipment_ima, "field 'ivEquipmentIma'", SimpleDraweeView.class);
    target.tvReson = finder.findRequiredViewAsType(source, R.id.tv_reson, "field 'tvReson'", TextView.class);
    target.tvFragmentSceneNumber = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_number, "field 'tvFragmentSceneNumber'", TextView.class);
    target.tvAlarmTime = finder.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'tvAlarmTime'", TextView.class);
    target.tvFragmentSceneTime = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_time, "field 'tvFragmentSceneTime'", TextView.class);
    target.ivIsAlarm = finder.findRequiredViewAsType(source, R.id.iv_isAlarm, "field 'ivIsAlarm'", ImageView.class);
    target.LoginDetail = finder.findRequiredViewAsType(source, R.id.Login_detail, "field 'LoginDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a repeated release is reported
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFragmentSceneName = null;
    target.tvFragmentSceneDistance = null;
    target.ivEquipmentIma = null;
    target.tvReson = null;
    target.tvFragmentSceneNumber = null;
    target.tvAlarmTime = null;
    target.tvFragmentSceneTime = null;
    target.ivIsAlarm = null;
    target.LoginDetail = null;

    // Dropping the target last is what marks this binding as used up for the check above.
    this.target = null;
  }
}
