/*
 * Binds MyChangUserDialog's annotated fields to views found in the source and routes both button
 * clicks to the dialog's onClick. Views are looked up by id through the Finder. unbind reverses
 * this work by nulling the dialog's fields and detaching the click listeners.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;

public class MyChangUserDialog_ViewBinding<T extends MyChangUserDialog> implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The button views are kept here so unbind can still remove their listeners after the dialog's
   * own fields are nulled.
   */
  private View viewCanel;

  private View viewSure;

  public MyChangUserDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field if the id is absent or
    // the view is not of the expected type.
    target.listviewChangeuser = finder.findRequiredViewAsType(source, R.id.listview_changeuser, "field 'listviewChangeuser'", ListView.class);
    target.tvChanguserEmpty = finder.findRequiredViewAsType(source, R.id.tv_changuser_empty, "field 'tvChanguserEmpty'", TextView.class);
    target.tvUnderline = finder.findRequiredViewAsType(source, R.id.tv_underline, "field 'tvUnderline'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_changeusercanel, "field 'btnChangeusercanel' and method 'onClick'");
    target.btnChangeusercanel = finder.castView(view, R.id.btn_changeusercanel, "field 'btnChangeusercanel'", Button.class);
    viewCanel = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_changeusersure, "field 'btnChangeusersure' and method 'onClick'");
    target.btnChangeusersure = finder.castView(view, R.id.btn_changeusersure, "field 'btnChangeusersure'", Button.class);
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
    // A second unbind throws here instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listviewChangeuser = null;
    target.tvChanguserEmpty = null;
    target.tvUnderline = null;
    target.btnChangeusercanel = null;
    target.btnChangeusersure = null;

    viewCanel.setOnClickListener(null);
    viewCanel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;

    this.target = null;
  }
}
