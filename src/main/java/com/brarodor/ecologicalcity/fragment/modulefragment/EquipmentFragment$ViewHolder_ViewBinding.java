/*
 * Fills the seven view fields of an EquipmentFragment row holder from a row layout, each looked up
 * by ID and cast to its widget type, and clears them again on unbind. A missing ID fails in the
 * constructor, with the field named in the message. Calling unbind a second time throws, because
 * target is null by then.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;

public class EquipmentFragment$ViewHolder_ViewBinding<T extends EquipmentFragment.ViewHolder> implements Unbinder {
  protected T target;

  public EquipmentFragment$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvFragmentSceneName = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_name, "field 'tvFragmentSceneName'", TextView.class);
    target.tvFragmentSceneDistance = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_distance, "field 'tvFragmentSceneDistance'", TextView.class);
    target.ivEquipmentIma = finder.findRequiredViewAsType(source, R.id.iv_equipment_ima, "field 'ivEquipmentIma'", ImageView.class);
    target.tvFragmentSceneNumber = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_number, "field 'tvFragmentSceneNumber'", TextView.class);
    target.tvFragmentSceneTime = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_time, "field 'tvFragmentSceneTime'", TextView.class);
    target.ivIsAlarm = finder.findRequiredViewAsType(source, R.id.iv_isAlarm, "field 'ivIsAlarm'", ImageView.class);
    // LoginDetail is bound as a LinearLayout, so the Login_detail element in the row layout must
    // be one.
    target.LoginDetail = finder.findRequiredViewAsType(source, R.id.Login_detail, "field 'LoginDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is cleared last, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFragmentSceneName = null;
    target.tvFragmentSceneDistance = null;
    target.ivEquipmentIma = null;
    target.tvFragmentSceneNumber = null;
    target.tvFragmentSceneTime = null;
    target.ivIsAlarm = null;
    target.LoginDetail = null;

    this.target = null;
  }
}
