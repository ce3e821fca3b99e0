/*
 * Connects an AlarmFragment to its layout. The constructor looks up ten views by id, stores them
 * in the fragment's fields, and wires the history and statistics rows to the fragment's onClick.
 * It keeps its own references to those two clickable views so that unbind can detach their
 * listeners after nulling the fragment's fields. unbind works once; a second call throws.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;
import com.limxing.xlistview.view.XListView;

public class AlarmFragment_ViewBinding<T extends AlarmFragment> implements Unbinder {
  protected T target;

  private View lvListAlarmHistoryView;

  private View dataStatisticsView;

  /**
   * target is final because the click listeners below call onClick on the fragment captured at
   * bind time, not through this.target.
   */
  public AlarmFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleBack = finder.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMore = finder.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llAlarm = finder.findRequiredViewAsType(source, R.id.ll_alarm, "field 'llAlarm'", LinearLayout.class);
    target.lvAlarm = finder.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lvAlarm'", XListView.class);
    View view;
    // The description names both the field and onClick, so a missing view reports both uses.
    // Lookup and cast are separate steps because the same untyped View also receives the listener.
    view = finder.findRequiredView(source, R.id.lv_list_alarm_history, "field 'lvListAlarmHistory' and method 'onClick'");
    target.lvListAlarmHistory = finder.castView(view, R.id.lv_list_alarm_history, "field 'lvListAlarmHistory'", LinearLayout.class);
    lvListAlarmHistoryView = view;
    // DebouncingOnClickListener passes only the first of several clicks in quick succession on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_statistics, "field 'dataStatistics' and method 'onClick'");
    target.dataStatistics = finder.castView(view, R.id.data_statistics, "field 'dataStatistics'", LinearLayout.class);
    dataStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // viewLine is kept as a plain View, so it needs no cast.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.titleMore = null;
    target.tabLayout = null;
    target.llAlarm = null;
    target.lvAlarm = null;
    target.lvListAlarmHistory = null;
    target.dataStatistics = null;
    target.ivEmpty = null;
    target.viewLine = null;

    // Listeners are cleared through the saved views because the fragment's fields were already
    // nulled above.
    lvListAlarmHistoryView.setOnClickListener(null);
    lvListAlarmHistoryView = null;
    dataStatisticsView.setOnClickListener(null);
    dataStatisticsView = null;

    this.target = null;
  }
}
