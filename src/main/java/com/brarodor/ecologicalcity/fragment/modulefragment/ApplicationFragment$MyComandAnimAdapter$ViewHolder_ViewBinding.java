/*
 * Links one row holder to its command ImageView: the constructor finds the view by id within
 * source and stores it in the holder's ivCommand, and unbind sets that field back to null.
 */
package com.brarodor.ecologicalcity.fragment.modulefragment;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;

public class ApplicationFragment$MyComandAnimAdapter$ViewHolder_ViewBinding<T extends ApplicationFragment.MyComandAnimAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ApplicationFragment$MyComandAnimAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivCommand = finder.findRequiredViewAsType(source, R.id.iv_command, "field 'ivCommand'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCommand = null;

    this.target = null;
  }
}
