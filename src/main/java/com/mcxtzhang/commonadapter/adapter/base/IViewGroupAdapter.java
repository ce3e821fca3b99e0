/*
 * Contract for supplying an item count and a view per position.
 */
package com.mcxtzhang.commonadapter.adapter.base;

import android.view.View;
import android.view.ViewGroup;

public interface IViewGroupAdapter
{
    int getCount();

    View getView(ViewGroup parent, int position);


}
