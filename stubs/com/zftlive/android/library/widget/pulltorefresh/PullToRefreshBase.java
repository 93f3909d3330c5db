/*
 * Stand-in for the ZFTLive Android library's PullToRefreshBase, written for this project from its callers:
 * a vertical layout holding a refreshable view between a loading header and footer (a subclass may put the
 * header inside that view). Dragging down while the view is at its top (or up at its bottom, mode BOTH)
 * further than a threshold and releasing starts a refresh and calls the listener; onRefreshComplete() ends
 * it. Mode DISABLED turns pulling off.
 */
package com.zftlive.android.library.widget.pulltorefresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * This stub's Mode has three values; the library's Mode also has PULL_FROM_END and
     * MANUAL_REFRESH_ONLY, so pulling only from the end cannot be set here.
     */
    public enum Mode { DISABLED, PULL_FROM_START, BOTH }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final LoadingLayout mHeader;
    private final LoadingLayout mFooter;
    private final int mTouchSlop;
    private final int mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private float mDownY;
    private int mPull;
    private boolean mFromStart;
    private boolean mDragging;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (56 * getResources().getDisplayMetrics().density);
        mHeader = new LoadingLayout(context, "下拉刷新");
        mFooter = new LoadingLayout(context, "加载更多");
        mRefreshableView = createRefreshableView(context, attrs);
        if (mHeader.getParent() == null) addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** The loading header, for a subclass that puts it inside its refreshable view (else it sits above it). */
    protected View getHeaderLayout() {
        return mHeader;
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) mHeader.pull = label;
                if (includeEnd) mFooter.pull = label;
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) mHeader.refreshing = label;
                if (includeEnd) mFooter.refreshing = label;
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) mHeader.release = label;
                if (includeEnd) mFooter.release = label;
            }

            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                if (includeStart) mHeader.setSubLabel(label);
                if (includeEnd) mFooter.setSubLabel(label);
            }
        };
    }

    /**
     * This resets at once on every call. The library resets only while a refresh runs, and scrolls
     * the header back smoothly.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        mPull = 0;
        mHeader.show(0, null);
        mFooter.show(0, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, this stub lets touches through to the list. By default the library
        // takes the move events itself then, so the list does not scroll unless scrolling while
        // refreshing is enabled.
        if (mMode == Mode.DISABLED || mRefreshing) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && !mRefreshableView.canScrollVertically(-1))
                        || (-dy > mTouchSlop && mMode == Mode.BOTH && !mRefreshableView.canScrollVertically(1))) {
                    mDragging = true;
                    mFromStart = dy > 0;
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
        if (!mDragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float d = (ev.getY() - mDownY) / 2;
                mPull = (int) Math.max(0, mFromStart ? d : -d);
                LoadingLayout layout = mFromStart ? mHeader : mFooter;
                layout.show(mPull, mPull >= mThreshold ? layout.release : layout.pull);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPull >= mThreshold) {
                    startRefresh(mFromStart);
                } else {
                    onRefreshComplete();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        LoadingLayout layout = fromStart ? mHeader : mFooter;
        layout.show(mThreshold, layout.refreshing);
        // The listener is called at once here. The library calls it only after the header has
        // scrolled into its refreshing place.
        if (mListener == null) return;
        if (fromStart) {
            mListener.onPullDownToRefresh(this);
        } else {
            mListener.onPullUpToRefresh(this);
        }
    }

    /** The header/footer: a label line and a "last updated" line. */
    private static class LoadingLayout extends LinearLayout {
        CharSequence pull;
        CharSequence release = "释放刷新";
        CharSequence refreshing = "正在加载..";
        private final TextView mLabel;
        private final TextView mSubLabel;

        LoadingLayout(Context context, CharSequence pullLabel) {
            super(context);
            pull = pullLabel;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setVisibility(GONE);
            mLabel = new TextView(context);
            mSubLabel = new TextView(context);
            mSubLabel.setTextSize(12);
            mSubLabel.setVisibility(GONE);
            addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(mSubLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        void setSubLabel(CharSequence label) {
            mSubLabel.setText(label);
            mSubLabel.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        }

        void show(int height, CharSequence label) {
            mLabel.setText(label);
            getLayoutParams().height = height;
            setVisibility(height > 0 ? VISIBLE : GONE);
            requestLayout();
        }
    }
}
