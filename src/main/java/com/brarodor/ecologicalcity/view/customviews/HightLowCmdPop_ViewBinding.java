/*
 * Fills HightLowCmdPop's six bound view fields from a source view and clears them again on unbind.
 * The constructor looks up each id as a required view of the stated type; unbind nulls every field
 * and the stored target.
 */
package com.brarodor.ecologicalcity.view.customviews;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;

public class HightLowCmdPop_ViewBinding<T extends HightLowCmdPop> implements Unbinder {
  protected T target;

  public HightLowCmdPop_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type.
    target.currNum = finder.findRequiredViewAsType(source, R.id.curr_num, "field 'currNum'", TextView.class);
    target.ivJian = finder.findRequiredViewAsType(source, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    target.ivJia = finder.findRequiredViewAsType(source, R.id.iv_jia, "field 'ivJia'", ImageView.class);
    target.btnExitCanel = finder.findRequiredViewAsType(source, R.id.btn_exit_canel, "field 'btnExitCanel'", Button.class);
    target.btnExitSure = finder.findRequiredViewAsType(source, R.id.btn_exit_sure, "field 'btnExitSure'", Button.class);
    target.llSureOrNot = finder.findRequiredViewAsType(source, R.id.ll_sureOrNot, "field 'llSureOrNot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currNum = null;
    target.ivJian = null;
    target.ivJia = null;
    target.btnExitCanel = null;
    target.btnExitSure = null;
    target.llSureOrNot = null;

    this.target = null;
  }
}
