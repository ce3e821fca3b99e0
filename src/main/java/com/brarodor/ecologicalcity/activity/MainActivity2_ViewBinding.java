/*
 * Finds each bound view of MainActivity2 by resource id and stores it in the matching field; a
 * missing view or a view of the wrong type makes it fail. It also wires the search icon to the
 * activity's onClick. unbind undoes this: it nulls every field, removes the click listener and
 * drops the target, so a second unbind throws.
 */
package com.brarodor.ecologicalcity.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;
import com.brarodor.ecologicalcity.view.customviews.BadgeRadioButton;

/**
 * Generic in T, so a subclass of MainActivity2 can use the same binding.
 */
public class MainActivity2_ViewBinding<T extends MainActivity2> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after target.ivMapSearch has been set to null.
   */
  private View ivMapSearchView;

  public MainActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rl_content_view = finder.findRequiredViewAsType(source, R.id.rl_content_view, "field 'rl_content_view'", RelativeLayout.class);
    target.rbModuleApplication = finder.findRequiredViewAsType(source, R.id.rb_module_application, "field 'rbModuleApplication'", BadgeRadioButton.class);
    target.rbModuleDevice = finder.findRequiredViewAsType(source, R.id.rb_module_device, "field 'rbModuleDevice'", BadgeRadioButton.class);
    target.rbModuleAlert = finder.findRequiredViewAsType(source, R.id.rb_module_alert, "field 'rbModuleAlert'", BadgeRadioButton.class);
    target.rbModuleAccount = finder.findRequiredViewAsType(source, R.id.rb_module_account, "field 'rbModuleAccount'", BadgeRadioButton.class);
    target.rgAllTabs = finder.findRequiredViewAsType(source, R.id.rg_all_bottom_tabs, "field 'rgAllTabs'", RadioGroup.class);
    target.llActivityMain = finder.findRequiredViewAsType(source, R.id.ll_activity_main, "field 'llActivityMain'", LinearLayout.class);
    target.edMapSearch = finder.findRequiredViewAsType(source, R.id.ed_map_search, "field 'edMapSearch'", EditText.class);
    View view;
    // Looked up once as a plain View, so the same reference serves both the typed field and the
    // click listener.
    view = finder.findRequiredView(source, R.id.iv_map_search, "field 'ivMapSearch' and method 'onClick'");
    target.ivMapSearch = finder.castView(view, R.id.iv_map_search, "field 'ivMapSearch'", ImageView.class);
    ivMapSearchView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives in the same frame, so
    // one tap runs onClick, and through it search, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llTopAnim = finder.findRequiredViewAsType(source, R.id.ll_top_anim, "field 'llTopAnim'", LinearLayout.class);
    target.drawerlayout = finder.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_content_view = null;
    target.rbModuleApplication = null;
    target.rbModuleDevice = null;
    target.rbModuleAlert = null;
    target.rbModuleAccount = null;
    target.rgAllTabs = null;
    target.llActivityMain = null;
    target.edMapSearch = null;
    target.ivMapSearch = null;
    target.llTopAnim = null;
    target.drawerlayout = null;

    ivMapSearchView.setOnClickListener(null);
    ivMapSearchView = null;

    // Dropping the target lets the activity be garbage-collected and makes any later unbind call
    // throw.
    this.target = null;
  }
}
