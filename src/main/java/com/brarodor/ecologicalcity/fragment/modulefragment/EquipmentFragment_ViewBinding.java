/*
 * Copies six views of an EquipmentFragment's layout, found by id, into the fragment's fields and
 * later clears them. The constructor does every lookup at once, and each one is required, so a
 * missing id or a view of the wrong type fails at bind time rather than at first use.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;
import com.limxing.xlistview.view.XListView;

public class EquipmentFragment_ViewBinding<T extends EquipmentFragment> implements Unbinder {
  protected T target;

  public EquipmentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the type
    // does not match.
    target.titleBack = finder.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMore = finder.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.lvEquipment = finder.findRequiredViewAsType(source, R.id.lv_equipment, "field 'lvEquipment'", XListView.class);
    target.ivEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here; each binding may be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBack = null;
    target.titleText = null;
    target.titleMore = null;
    target.tabLayout = null;
    target.lvEquipment = null;
    target.ivEmpty = null;

    this.target = null;
  }
}
