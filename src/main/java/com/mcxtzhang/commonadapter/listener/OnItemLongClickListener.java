/*
 * Long-click callback that gets the container, the view and the position, and returns a boolean.
 */
package com.mcxtzhang.commonadapter.listener;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemLongClickListener
{
    boolean onItemLongClick(ViewGroup parent, View view, int position);

}
