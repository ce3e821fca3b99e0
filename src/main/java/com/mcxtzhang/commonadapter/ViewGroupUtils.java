package com.mcxtzhang.commonadapter;

import android.view.ViewGroup;

import com.mcxtzhang.commonadapter.adapter.base.IViewGroupAdapter;

/**
 * Fills a ViewGroup from an IViewGroupAdapter. Part of the commonadapter library, written here in
 * the tree because no registry serves it.
 */
public class ViewGroupUtils {

    /**
     * Appends one child per adapter position; the parent is not cleared first.
     */
    public static void addViews(ViewGroup parent, IViewGroupAdapter adapter) {
        // An empty adapter leaves the parent as it was; getCount is read again before each child
        // is added.
        for (int i = 0; i < adapter.getCount(); i++) {
            parent.addView(adapter.getView(parent, i));
        }
    }
}
