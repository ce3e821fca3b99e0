/*
 * Wires the views of the application screen onto an ApplicationFragment: each required view is
 * found by ID in source, cast to its widget type and stored in the matching field of target. Four
 * of them (the back and more title icons, the location icon and the command button) also get a
 * debouncing click listener that forwards to target.onClick. Their views are kept here so unbind
 * can detach those listeners. The constructor must run before any bound field is read, and unbind
 * clears every field and listener once, throwing if it is called again.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.brarodor.ecologicalcity.R;

public class ApplicationFragment_ViewBinding<T extends ApplicationFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null at the end of unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * These four views are kept only so unbind can remove the click listeners set in the
   * constructor; the other bound views need no such handle.
   */
  private View titleBackView;

  private View titleMoreView;

  private View ibLocationView;

  private View ibCommandView;

  public ApplicationFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description text feeds the error raised when the ID is missing, so a layout without
    // title_back fails here rather than through a later null field.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The anonymous listeners capture target, so one onClick receives every click and tells the
    // views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = finder.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onClick'");
    target.titleMore = finder.castView(view, R.id.title_more, "field 'titleMore'", ImageView.class);
    titleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapView = finder.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.llApplicationFragment = finder.findRequiredViewAsType(source, R.id.ll_application_fragment, "field 'llApplicationFragment'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ib_location, "field 'ibLocation' and method 'onClick'");
    target.ibLocation = finder.castView(view, R.id.ib_location, "field 'ibLocation'", ImageView.class);
    ibLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragmentMapSearchList = finder.findRequiredViewAsType(source, R.id.fragment_map_search_list, "field 'fragmentMapSearchList'", FrameLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = finder.findRequiredView(source, R.id.ib_command, "field 'ibCommand' and method 'onClick'");
    target.ibCommand = finder.castView(view, R.id.ib_command, "field 'ibCommand'", ImageButton.class);
    ibCommandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMapview = finder.findRequiredViewAsType(source, R.id.rl_mapview, "field 'rlMapview'", RelativeLayout.class);
    target.lvCommand = finder.findRequiredViewAsType(source, R.id.lv_command, "field 'lvCommand'", ListView.class);
    target.flFragmentSceneDetailMap = finder.findRequiredViewAsType(source, R.id.fl_fragment_Scene_detail_map, "field 'flFragmentSceneDetailMap'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target doubles as the bound flag, so a repeated unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.titleMore = null;
    target.mapView = null;
    target.llApplicationFragment = null;
    target.ibLocation = null;
    target.fragmentMapSearchList = null;
    target.tabLayout = null;
    target.ibCommand = null;
    target.rlMapview = null;
    target.lvCommand = null;
    target.flFragmentSceneDetailMap = null;

    // Removing the listeners drops the views' references to the anonymous listeners and, through
    // them, to target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleMoreView.setOnClickListener(null);
    titleMoreView = null;
    ibLocationView.setOnClickListener(null);
    ibLocationView = null;
    ibCommandView.setOnClickListener(null);
    ibCommandView = null;

    this.target = null;
  }
}
