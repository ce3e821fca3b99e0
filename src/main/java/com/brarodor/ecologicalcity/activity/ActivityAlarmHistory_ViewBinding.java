/*
 * Wires the alarm-history activity's six views from source and routes the back button's click to
 * the activity's onClick; unbind undoes both, and a second unbind is refused.
 */
package com.brarodor.ecologicalcity.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;

public class ActivityAlarmHistory_ViewBinding<T extends ActivityAlarmHistory> implements Unbinder {
  protected T target;

  private View titleBackView;

  public ActivityAlarmHistory_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // title_back is both a field and a click target, so it is looked up once, cast for the field
    // and kept in titleBackView so unbind can reach it.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap on the back
    // arrow calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMore = finder.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.lvListAlarmHistory = finder.findRequiredViewAsType(source, R.id.lv_list_alarm_history, "field 'lvListAlarmHistory'", ListView.class);
    target.ivEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.titleBack = null;
    target.titleText = null;
    target.titleMore = null;
    target.tabLayout = null;
    target.lvListAlarmHistory = null;
    target.ivEmpty = null;

    // The listener is removed as well, since it captures target and would otherwise call onClick
    // on an activity whose fields are cleared.
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    this.target = null;
  }
}
