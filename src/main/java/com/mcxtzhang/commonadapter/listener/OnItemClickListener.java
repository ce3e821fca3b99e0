/*
 * Callback receiving the container, the clicked view and its position.
 */
package com.mcxtzhang.commonadapter.listener;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, View view, int position);
}
