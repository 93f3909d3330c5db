/*
 * Stand-in for the ZFTLive Android library's BaseMAdapter, written for this project from its callers:
 * a list adapter over an internal list of rows; subclasses only supply getView.
 */
package com.zftlive.android.library.base;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<Object> mItems = new ArrayList<>();

    public BaseMAdapter(Activity activity, int pageSize) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void addItem(Object item) {
        mItems.add(item);
    }

    public void clear() {
        mItems.clear();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
