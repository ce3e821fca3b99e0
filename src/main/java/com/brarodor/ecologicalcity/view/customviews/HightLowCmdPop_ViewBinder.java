/*
 * Binds a HightLowCmdPop by creating its view binding from the given finder and source view.
 */
package com.brarodor.ecologicalcity.view.customviews;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HightLowCmdPop_ViewBinder implements ViewBinder<HightLowCmdPop> {
  @Override public Unbinder bind(Finder finder, HightLowCmdPop target, Object source) {
    return new HightLowCmdPop_ViewBinding<>(target, finder, source);
  }
}
