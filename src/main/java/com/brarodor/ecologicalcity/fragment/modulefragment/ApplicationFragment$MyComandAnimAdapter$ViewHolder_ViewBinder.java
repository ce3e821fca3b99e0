/*
 * Gives ButterKnife the binder for the command-icon row holder; bind returns a binding that finds
 * the row's command ImageView now and clears it on unbind.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplicationFragment$MyComandAnimAdapter$ViewHolder_ViewBinder implements ViewBinder<ApplicationFragment.MyComandAnimAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final ApplicationFragment.MyComandAnimAdapter.ViewHolder target, Object source) {
    return new ApplicationFragment$MyComandAnimAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
