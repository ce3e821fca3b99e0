/*
 * ButterKnife entry point for the activity: bind creates EquipmentDetailActivity_ViewBinding for
 * the target and source and returns it as the Unbinder.
 */
package com.brarodor.ecologicalcity.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EquipmentDetailActivity_ViewBinder implements ViewBinder<EquipmentDetailActivity> {
  @Override
  public Unbinder bind(final Finder finder, final EquipmentDetailActivity target, Object source) {
    return new EquipmentDetailActivity_ViewBinding<>(target, finder, source);
  }
}
