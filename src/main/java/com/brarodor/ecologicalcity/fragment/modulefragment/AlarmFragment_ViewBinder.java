/*
 * Hands ButterKnife's Finder, the AlarmFragment and its view source to AlarmFragment_ViewBinding,
 * and returns that object as the Unbinder.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlarmFragment_ViewBinder implements ViewBinder<AlarmFragment> {
  @Override
  public Unbinder bind(Finder finder, AlarmFragment target, Object source) {
    return new AlarmFragment_ViewBinding<>(target, finder, source);
  }
}
