/*
 * Binds ten views of MySceneInfo's layout to its fields and sends clicks on the close icon and the
 * root view to its onClick. Every lookup is required, so a missing id or a wrong type fails at
 * bind time. The two clickable views are kept so that unbind can detach their listeners, then it
 * nulls every field and the target.
 */
package com.brarodor.ecologicalcity.fragment.secondryfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;

public class MySceneInfo_ViewBinding<T extends MySceneInfo> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View closeClickView;

  private View rootClickView;

  public MySceneInfo_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvFragmentSceneName = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_name, "field 'tvFragmentSceneName'", TextView.class);
    target.tvFragmentSceneDistance = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_distance, "field 'tvFragmentSceneDistance'", TextView.class);
    // The lookup and the cast are done in separate steps because the raw view is also needed to
    // attach the listener.
    view = finder.findRequiredView(source, R.id.img_fragment_scene_close, "field 'imgFragmentSceneClose' and method 'onClick'");
    target.imgFragmentSceneClose = finder.castView(view, R.id.img_fragment_scene_close, "field 'imgFragmentSceneClose'", ImageView.class);
    closeClickView = view;
    // The debouncing listener drops a tap that comes right after another, so rapid repeat taps
    // call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFragmentSceneNumber = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_number, "field 'tvFragmentSceneNumber'", TextView.class);
    target.one = finder.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.tvFragmentSceneTime = finder.findRequiredViewAsType(source, R.id.tv_fragment_scene_time, "field 'tvFragmentSceneTime'", TextView.class);
    target.ivIsAlarm = finder.findRequiredViewAsType(source, R.id.iv_isAlarm, "field 'ivIsAlarm'", ImageView.class);
    target.LoginDetail = finder.findRequiredViewAsType(source, R.id.Login_detail, "field 'LoginDetail'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onClick'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'", LinearLayout.class);
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetailTitle = finder.findRequiredViewAsType(source, R.id.ll_detail_title, "field 'llDetailTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFragmentSceneName = null;
    target.tvFragmentSceneDistance = null;
    target.imgFragmentSceneClose = null;
    target.tvFragmentSceneNumber = null;
    target.one = null;
    target.tvFragmentSceneTime = null;
    target.ivIsAlarm = null;
    target.LoginDetail = null;
    target.rootView = null;
    target.llDetailTitle = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the fragment reachable.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;

    this.target = null;
  }
}
