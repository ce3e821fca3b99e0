/*
 * Fills the four row views of an alarm-history holder from a source view, and nulls them again on
 * unbind so the holder no longer points at the row.
 */
package com.brarodor.ecologicalcity.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;

public class ActivityAlarmHistory$MyAdapter$ViewHolder_ViewBinding<T extends ActivityAlarmHistory.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ActivityAlarmHistory$MyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class; the quoted
    // field name only labels the failure when the view is missing or is of another class.
    target.tvAlarmTime = finder.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'tvAlarmTime'", TextView.class);
    target.tvDeviceName = finder.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvAlarmReason = finder.findRequiredViewAsType(source, R.id.tv_alarm_reason, "field 'tvAlarmReason'", TextView.class);
    target.ivLocation = finder.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected: the first call nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvAlarmTime = null;
    target.tvDeviceName = null;
    target.tvAlarmReason = null;
    target.ivLocation = null;

    this.target = null;
  }
}
