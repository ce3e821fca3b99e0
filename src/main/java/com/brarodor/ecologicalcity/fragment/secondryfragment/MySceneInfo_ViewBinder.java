/*
 * Creates a MySceneInfo_ViewBinding for a target and view source, returned as the Unbinder that
 * later clears it.
 */
package com.brarodor.ecologicalcity.fragment.secondryfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySceneInfo_ViewBinder implements ViewBinder<MySceneInfo> {
  @Override
  public Unbinder bind(Finder finder, MySceneInfo target, Object source) {
    return new MySceneInfo_ViewBinding<>(target, finder, source);
  }
}
