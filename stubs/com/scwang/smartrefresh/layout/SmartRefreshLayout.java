/*
 * Stand-in for SmartRefreshLayout 1.x, written for this project from its callers: a layout wrapping one
 * content view. Pulling the content down while it is at its top further than a threshold, or calling
 * autoRefresh(), shows a progress header and calls the OnRefreshListener; finishRefresh() hides it again
 * and lets a new refresh start once the header has closed.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final ProgressBar mHeader;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = (int) (56 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        int size = mHeaderHeight / 2;
        addView(mHeader, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean autoRefresh() {
        if (mRefreshing) return false;
        setOffset(mHeaderHeight);
        mRefreshing = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing) return;
                if (mListener != null) {
                    mListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    finishRefresh();
                }
            }
        });
        return true;
    }

    /** Closes the header; as with the library, no new refresh starts until it has finished closing. */
    public void finishRefresh() {
        setOffset(0);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
            }
        }, 300);
    }

    /** Moves the content down by offset, showing the progress header in the gap. */
    private void setOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader) child.setTranslationY(offset);
        }
        mHeader.setTranslationY(Math.max(0, (offset - mHeader.getLayoutParams().height) / 2));
        mHeader.setVisibility(offset > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && dy > Math.abs(ev.getX() - mDownX) && !canScrollUp(this, mDownX, mDownY)) {
                    mDragging = true;
                    mDownY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            // Reached when no child took the touch: watch it here for a pull.
            return onInterceptTouchEvent(ev) || (!mRefreshing && ev.getActionMasked() == MotionEvent.ACTION_DOWN);
        }
        float offset = Math.max(0, (ev.getY() - mDownY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= mHeaderHeight && mListener != null) {
                    mRefreshing = true;
                    setOffset(mHeaderHeight);
                    mListener.onRefresh(this);
                } else {
                    setOffset(0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Whether some view under (x, y) in group's coordinates can still scroll towards its top. */
    private boolean canScrollUp(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float cx = x + group.getScrollX() - child.getLeft();
            float cy = y + group.getScrollY() - child.getTop();
            if (child == mHeader || child.getVisibility() != VISIBLE
                    || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) continue;
            if (child.canScrollVertically(-1)
                    || (child instanceof ViewGroup && canScrollUp((ViewGroup) child, cx, cy))) return true;
        }
        return false;
    }
}
