/*
 * Lets ButterKnife bind an ApplicationFragment by building ApplicationFragment_ViewBinding from
 * the Finder, target and source, and returns it as the Unbinder.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplicationFragment_ViewBinder implements ViewBinder<ApplicationFragment> {
  @Override
  public Unbinder bind(Finder finder, ApplicationFragment target, Object source) {
    return new ApplicationFragment_ViewBinding<>(target, finder, source);
  }
}
