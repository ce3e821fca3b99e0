/*
 * Hands ButterKnife a factory for the alarm-history activity's binding, which wires its title,
 * tab, list and empty views.
 */
package com.brarodor.ecologicalcity.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityAlarmHistory_ViewBinder implements ViewBinder<ActivityAlarmHistory> {
  @Override
  public Unbinder bind(Finder finder, ActivityAlarmHistory target, Object source) {
    return new ActivityAlarmHistory_ViewBinding<>(target, finder, source);
  }
}
