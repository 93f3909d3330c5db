/*
 * Stand-in for the ZFTLive Android library's ObserverHScrollView, written for this project from its
 * callers: a HorizontalScrollView that tells every registered listener when it scrolls, so that a table
 * header and its rows can keep the same horizontal offset.
 */
package com.zftlive.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class ObserverHScrollView extends HorizontalScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private final List<OnScrollChangedListener> mListeners = new ArrayList<>();

    public ObserverHScrollView(Context context) {
        super(context);
    }

    public ObserverHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserverHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void AddOnScrollChangedListener(OnScrollChangedListener listener) {
        mListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onScrollChanged(l, t, oldl, oldt);
        }
    }
}
