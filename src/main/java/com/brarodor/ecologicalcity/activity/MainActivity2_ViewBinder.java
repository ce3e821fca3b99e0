/*
 * Binds a MainActivity2 for ButterKnife by building its MainActivity2_ViewBinding and returning it
 * as the Unbinder.
 */
package com.brarodor.ecologicalcity.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity2_ViewBinder implements ViewBinder<MainActivity2> {
  @Override
  public Unbinder bind(Finder finder, MainActivity2 target, Object source) {
    return new MainActivity2_ViewBinding<>(target, finder, source);
  }
}
