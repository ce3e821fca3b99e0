/*
 * Factory that hands a MyPopupDialog to a new MyPopupDialog_ViewBinding, which binds its views
 * from the given source.
 */
package com.brarodor.ecologicalcity.view.customviews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPopupDialog_ViewBinder implements ViewBinder<MyPopupDialog> {
  @Override
  public Unbinder bind(Finder finder, MyPopupDialog target, Object source) {
    return new MyPopupDialog_ViewBinding<>(target, finder, source);
  }
}
