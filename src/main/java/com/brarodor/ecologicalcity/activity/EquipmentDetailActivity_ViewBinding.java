/*
 * Binds the equipment detail screen's views to the target activity's fields and detaches them
 * again. The constructor looks up each view by id through the Finder, stores it in a field of the
 * target, and for four of them (alarm, location, back and more icons) sends clicks to the target's
 * single onClick through a debouncing listener. Those four views are also kept in this object so
 * that unbind can clear their listeners. unbind nulls every bound field and then drops the target,
 * so it can run only once per binding.
 */
package com.brarodor.ecologicalcity.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brarodor.ecologicalcity.R;

public class EquipmentDetailActivity_ViewBinding<T extends EquipmentDetailActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; unbind uses that null to detect a second call.
   */
  protected T target;

  /**
   * The four clickable views are held here, not only in the target, because unbind clears the
   * target's fields before it removes these views' click listeners.
   */
  private View ivIsAlarmView;

  private View ivLocationView;

  private View titleBackView;

  private View ivMoreView;

  public EquipmentDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

      // findRequiredViewAsType both looks up the view and casts it; the quoted text names the
      // field when the lookup fails.
      target.sdvImg = finder.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
      target.equipmentName = finder.findRequiredViewAsType(source, R.id.equipment_name, "field 'equipmentName'", TextView.class);
      View view;
      // Clickable views are looked up once as a plain View so that the same instance can be cast
      // for the field, remembered for unbind and given a listener.
      view = finder.findRequiredView(source, R.id.iv_isAlarm, "field 'ivIsAlarm' and method 'onClick'");
      target.ivIsAlarm = finder.castView(view, R.id.iv_isAlarm, "field 'ivIsAlarm'", ImageView.class);
      ivIsAlarmView = view;
      // A debouncing listener passes on only one click from a quick burst; all four clickable
      // views go to the same target.onClick, which has to tell them apart by the view it receives.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
      target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
      ivLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      target.gvSensor = finder.findRequiredViewAsType(source, R.id.gv_sensor, "field 'gvSensor'", GridView.class);
      view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
      target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
      titleBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
      target.titleMore = finder.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
      target.tvApplication = finder.findRequiredViewAsType(source, R.id.tv_application, "field 'tvApplication'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
      target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
      ivMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onClick(p0);
          }
      });
      target.llCount = finder.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
      target.ivApp = finder.findRequiredViewAsType(source, R.id.iv_app, "field 'ivApp'", ImageView.class);
      target.llCommand = finder.findRequiredViewAsType(source, R.id.ll_command, "field 'llCommand'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdvImg = null;
    target.equipmentName = null;
    target.ivIsAlarm = null;
    target.ivLocation = null;
    target.gvSensor = null;
    target.titleBack = null;
    target.titleText = null;
    target.titleMore = null;
    target.tvApplication = null;
    target.ivMore = null;

    target.llCount = null;
    target.ivApp = null;

    target.llCommand = null;
    // Detaching the listeners drops the anonymous listeners' reference to the activity, so the
    // views no longer keep it alive.
    ivIsAlarmView.setOnClickListener(null);
    ivIsAlarmView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;

    this.target = null;
  }
}
