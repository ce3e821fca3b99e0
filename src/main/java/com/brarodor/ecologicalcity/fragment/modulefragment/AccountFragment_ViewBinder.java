/*
 * Implements the ButterKnife ViewBinder factory: for a given fragment it builds an
 * AccountFragment_ViewBinding, passing on the finder and the source view that widgets are looked
 * up in.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AccountFragment_ViewBinder implements ViewBinder<AccountFragment> {
  @Override public Unbinder bind(Finder finder, AccountFragment target, Object source) {
    return new AccountFragment_ViewBinding<>(target, finder, source);
  }
}
