/*
 * Lets ButterKnife create the statistics screen's binding, which fills its three title bar views
 * and its WebView.
 */
package com.brarodor.ecologicalcity.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityStatistics_ViewBinder implements ViewBinder<ActivityStatistics> {
  @Override
  public Unbinder bind(Finder finder, ActivityStatistics target, Object source) {
    return new ActivityStatistics_ViewBinding<>(target, finder, source);
  }
}
