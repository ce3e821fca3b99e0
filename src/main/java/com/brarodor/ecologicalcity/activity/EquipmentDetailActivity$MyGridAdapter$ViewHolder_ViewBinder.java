/*
 * ButterKnife entry point for the grid cell holder: bind passes the holder, the view finder and
 * the source view to the binding class and returns that binding as the Unbinder.
 */
package com.brarodor.ecologicalcity.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EquipmentDetailActivity$MyGridAdapter$ViewHolder_ViewBinder implements ViewBinder<EquipmentDetailActivity.MyGridAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final EquipmentDetailActivity.MyGridAdapter.ViewHolder target, Object source) {
    return new EquipmentDetailActivity$MyGridAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
