/*
 * Gives ButterKnife the binding for an EquipmentFragment: bind builds the fragment's view binding
 * over source and returns it, so the caller can release it later through unbind.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EquipmentFragment_ViewBinder implements ViewBinder<EquipmentFragment> {
  @Override
  public Unbinder bind(Finder finder, EquipmentFragment target, Object source) {
    return new EquipmentFragment_ViewBinding<>(target, finder, source);
  }
}
