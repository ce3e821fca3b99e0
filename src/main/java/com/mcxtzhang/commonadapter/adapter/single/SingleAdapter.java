package com.mcxtzhang.commonadapter.adapter.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mcxtzhang.commonadapter.adapter.base.IViewGroupAdapter;

import java.util.List;

/**
 * Adapter whose items all use one layout; subclasses fill each inflated item in onBindView. Part
 * of the commonadapter library, written here in the tree because no registry serves it.
 */
public abstract class SingleAdapter<T> implements IViewGroupAdapter {

    /**
     * Holds the list as given, not a copy, so later changes to it show in getCount and getView; a
     * null list fails in getCount.
     */
    protected Context mContext;
    protected List<T> mDatas;
    protected int mItemLayoutId;

    public SingleAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * Inflates the item layout against parent without attaching it, then binds it.
     */
    @Override
    public View getView(ViewGroup parent, int position) {
        // With attachToRoot false the parent only supplies layout params, so the caller can add
        // the view itself without it being added twice.
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        // Position must lie within mDatas, or List.get throws.
        onBindView(parent, itemView, mDatas.get(position), position);
        return itemView;
    }

    public abstract void onBindView(ViewGroup parent, View itemView, T data, int pos);
}
