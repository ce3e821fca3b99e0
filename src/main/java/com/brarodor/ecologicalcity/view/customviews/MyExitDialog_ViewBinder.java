/*
 * Factory that hands a MyExitDialog to a new MyExitDialog_ViewBinding, which binds its views from
 * the given source.
 */
package com.brarodor.ecologicalcity.view.customviews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyExitDialog_ViewBinder implements ViewBinder<MyExitDialog> {
  @Override
  public Unbinder bind(Finder finder, MyExitDialog target, Object source) {
    return new MyExitDialog_ViewBinding<>(target, finder, source);
  }
}
