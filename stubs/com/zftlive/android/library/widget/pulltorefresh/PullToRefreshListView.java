/*
 * Stand-in for the ZFTLive Android library's PullToRefreshListView, written for this project from its
 * callers: the pull-to-refresh layout around a ListView, with the list calls the code makes on it; the
 * loading header is a header view of the list.
 */
package com.zftlive.android.library.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The loading header is the list's first row (a header view, so item positions count it), unless the
     * layout sets ptrListViewExtrasEnabled="false".
     */
    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("ptrListViewExtrasEnabled".equals(attrs.getAttributeName(i)) && !attrs.getAttributeBooleanValue(i, true)) return list;
        }
        FrameLayout frame = new FrameLayout(context);
        frame.addView(getHeaderLayout(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        list.addHeaderView(frame, null, false);
        return list;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }
}
