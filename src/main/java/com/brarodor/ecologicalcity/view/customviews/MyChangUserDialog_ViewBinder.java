/*
 * Factory that creates a MyChangUserDialog_ViewBinding for a dialog, wiring its views from the
 * given source through the Finder.
 */
package com.brarodor.ecologicalcity.view.customviews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyChangUserDialog_ViewBinder implements ViewBinder<MyChangUserDialog> {
  @Override
  public Unbinder bind(Finder finder, MyChangUserDialog target, Object source) {
    return new MyChangUserDialog_ViewBinding<>(target, finder, source);
  }
}
