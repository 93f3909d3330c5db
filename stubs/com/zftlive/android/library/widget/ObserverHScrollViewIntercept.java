/*
 * Stand-in for the ZFTLive Android library's ObserverHScrollViewIntercept, written for this project from
 * its callers: a container around a table header's ObserverHScrollView that takes every touch on the
 * header (and the touches the rows forward to it) and drives that scroll view with them.
 */
package com.zftlive.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ObserverHScrollViewIntercept extends LinearLayout {

    public ObserverHScrollViewIntercept(Context context) {
        super(context);
    }

    public ObserverHScrollViewIntercept(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        forward(this, event);
        return true;
    }

    private static void forward(ViewGroup group, MotionEvent event) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ObserverHScrollView) {
                child.onTouchEvent(event);
            } else if (child instanceof ViewGroup) {
                forward((ViewGroup) child, event);
            }
        }
    }
}
