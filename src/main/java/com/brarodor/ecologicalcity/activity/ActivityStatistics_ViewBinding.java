/*
 * Fills the statistics activity's title bar views and WebView from source and nulls them on
 * unbind; the back click is left to the activity's own listener.
 */
package com.brarodor.ecologicalcity.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.brarodor.ecologicalcity.R;

public class ActivityStatistics_ViewBinding<T extends ActivityStatistics> implements Unbinder {
  protected T target;

  public ActivityStatistics_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or names a view of another class; the
    // quoted text only labels that failure.
    target.titleBack = finder.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.titleText = finder.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleMore = finder.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.wvStatistics = finder.findRequiredViewAsType(source, R.id.wv_statistics, "field 'wvStatistics'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: target is null after the first call, so a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.titleBack = null;
    target.titleText = null;
    target.titleMore = null;
    target.wvStatistics = null;

    this.target = null;
  }
}
