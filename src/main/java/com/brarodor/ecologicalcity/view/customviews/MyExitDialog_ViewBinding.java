/*
 * Wires the two buttons of MyExitDialog. The constructor finds each button by id, stores it in the
 * dialog's field, keeps the view for unbind, and sends its clicks to target.onClick through a
 * debouncing listener. unbind undoes this by clearing the fields, the listeners and its own
 * references. target is then null, so a second unbind throws.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;

public class MyExitDialog_ViewBinding<T extends MyExitDialog> implements Unbinder {
  protected T target;

  private View viewCanel;

  private View viewSure;

  public MyExitDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_exit_canel, "field 'btnExitCanel' and method 'onClick'");
    target.btnExitCanel = finder.castView(view, R.id.btn_exit_canel, "field 'btnExitCanel'", Button.class);
    viewCanel = view;
    // The debouncing listener ignores further clicks until the main thread has run once more, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit_sure, "field 'btnExitSure' and method 'onClick'");
    target.btnExitSure = finder.castView(view, R.id.btn_exit_sure, "field 'btnExitSure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnExitCanel = null;
    target.btnExitSure = null;

    viewCanel.setOnClickListener(null);
    viewCanel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;

    this.target = null;
  }
}
