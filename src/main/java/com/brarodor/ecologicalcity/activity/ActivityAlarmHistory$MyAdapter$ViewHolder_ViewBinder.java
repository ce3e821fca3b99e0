/*
 * Connects ButterKnife's binder lookup to the alarm list row holder: bind creates the matching
 * ViewBinding, which fills the holder's four views and clears them again on unbind.
 */
package com.brarodor.ecologicalcity.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityAlarmHistory$MyAdapter$ViewHolder_ViewBinder implements ViewBinder<ActivityAlarmHistory.MyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ActivityAlarmHistory.MyAdapter.ViewHolder target, Object source) {
    return new ActivityAlarmHistory$MyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
