/*
 * Lets ButterKnife build an AlarmFragment$ViewHolder_ViewBinding for a given row holder, Finder
 * and source, and returns it as the Unbinder for those views.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlarmFragment$ViewHolder_ViewBinder
    implements ViewBinder<AlarmFragment.ViewHolder> {
  @Override
  public  Unbinder bind(Finder finder, AlarmFragment.ViewHolder target, Object source) {
    return new AlarmFragment$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
