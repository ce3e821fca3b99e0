/*
 * Assigns each annotated widget field of an AccountFragment from the source view. It also attaches
 * click listeners that forward to the fragment's onClick. References to the three clickable views
 * are kept, so that unbind can detach their listeners after nulling the fragment's fields. An
 * instance is single-use: unbind clears the target, and a second call throws.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;

public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target's fields so the listener can still be removed after those fields
   * are set to null.
   */
  private View btnChangepwdView;

  private View btnChangeAccountView;

  private View btnExitView;

  public AccountFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, so a layout without the
    // button stops binding here.
    view = finder.findRequiredView(source, R.id.btn_changepwd, "field 'btnChangepwd' and method 'onClick'");
    target.btnChangepwd = finder.castView(view, R.id.btn_changepwd, "field 'btnChangepwd'", Button.class);
    btnChangepwdView = view;
    // The debouncing listener drops a click that arrives right after one it has just passed on, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_changeAccount, "field 'btnChangeAccount' and method 'onClick'");
    target.btnChangeAccount = finder.castView(view, R.id.btn_changeAccount, "field 'btnChangeAccount'", Button.class);
    btnChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so each is found and cast in one step.
    target.titleBack = finder.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMore = finder.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.imgMineProjectlogo = finder.findRequiredViewAsType(source, R.id.img_mine_projectlogo, "field 'imgMineProjectlogo'", ImageView.class);
    target.projectName = finder.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.rlChangepwd = finder.findRequiredViewAsType(source, R.id.rl_changepwd, "field 'rlChangepwd'", RelativeLayout.class);
    target.rlChangeuser = finder.findRequiredViewAsType(source, R.id.rl_changeuser, "field 'rlChangeuser'", RelativeLayout.class);
    target.rlExit = finder.findRequiredViewAsType(source, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its view references once its view is destroyed.
    target.btnChangepwd = null;
    target.btnChangeAccount = null;
    target.btnExit = null;
    target.titleBack = null;
    target.titleText = null;
    target.titleMore = null;
    target.imgMineProjectlogo = null;
    target.projectName = null;
    target.rlChangepwd = null;
    target.rlChangeuser = null;
    target.rlExit = null;

    // Removing the listeners stops the views from keeping a reference back to the fragment through
    // the forwarding callbacks.
    btnChangepwdView.setOnClickListener(null);
    btnChangepwdView = null;
    btnChangeAccountView.setOnClickListener(null);
    btnChangeAccountView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;

    // Cleared last, after every listener has been removed, so that a later call reaches the guard
    // above.
    this.target = null;
  }
}
