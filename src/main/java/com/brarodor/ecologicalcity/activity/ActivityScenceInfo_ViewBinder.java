/*
 * Lets ButterKnife create the sensor-info screen's binding, which fills its three title bar views
 * and its WebView.
 */
package com.brarodor.ecologicalcity.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityScenceInfo_ViewBinder implements ViewBinder<ActivityScenceInfo> {
  @Override
  public Unbinder bind(Finder finder, ActivityScenceInfo target, Object source) {
    return new ActivityScenceInfo_ViewBinding<>(target, finder, source);
  }
}
