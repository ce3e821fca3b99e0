/*
 * Gives ButterKnife the binding for an EquipmentFragment row holder: bind creates the holder's
 * view binding over source and returns it, so the views can be released later through unbind.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EquipmentFragment$ViewHolder_ViewBinder implements ViewBinder<EquipmentFragment.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, EquipmentFragment.ViewHolder target, Object source) {
    return new EquipmentFragment$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
