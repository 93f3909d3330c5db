/*
 * MenuAdapter wraps each of the caller's rows in a MenuRow, which slides its content left to
 * uncover the buttons. Every gesture starts in onDown, which records the start point and the row
 * under the finger. At the first move past the touch slop, the gesture is fixed as either a swipe
 * or a scroll. Swipes move the touched row, vertical scrolls at the top grow the header, and
 * upward drags at the end of the list count towards a load. The refresh and load flags stay set
 * after the listener call until the caller runs stopRefresh or stopLoadMore.
 */
package cn.com.britevel.cre.wjbi.menuListview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * ListView with pull-to-refresh and load-more, whose rows slide left to show a menu.
 * <ul>
 * <li>The refresh header is the list's first item (position 0 for OnItemClickListener). Pulled
 * down past its height and released, it calls IXListViewListener.onRefresh and stays open until
 * stopRefresh.</li>
 * <li>The "load more" footer shows while pull-load is enabled and switchY(true) says a full page is
 * held; tapping it, or pulling up at the end of the list, calls onLoadMore until stopLoadMore.</li>
 * <li>A row dragged left shows the buttons the SwipeMenuCreator put in its menu; a tap on one calls
 * OnMenuItemClickListener with the row's adapter position and the button's index, and the row
 * closes unless the listener returns true.</li>
 * </ul>
 */
public class SwipeMenuListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnMenuItemClickListener {
        /**
         * Return true to keep the row open after the tap; false closes it.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Touch modes, chosen once per gesture at the first move past the slop and reset to none at
     * each down.
     */
    private static final int TOUCH_NONE = 0, TOUCH_SWIPE = 1, TOUCH_SCROLL = 2;

    private IXListViewListener mListViewListener;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private SwipeMenuCreator mMenuCreator;

    private final LinearLayout mHeaderView;
    private final LinearLayout mHeaderContent;
    private final TextView mHeaderHint;
    private final TextView mHeaderTime;
    /**
     * The content height, 60 dp. Pulling the header beyond it arms a refresh, and the header rests
     * at this height while refreshing.
     */
    private final int mHeaderContentHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing;

    private final LinearLayout mFooterView;
    private final TextView mFooterHint;
    private boolean mEnablePullLoad;
    private boolean mHasMore;
    private boolean mPullLoading;
    /**
     * Upward drag distance summed while the last item is visible; it is reset at each down and
     * compared with mLoadMoreDistance on release.
     */
    private float mPulledUp;

    private final int mTouchSlop;
    private final int mLoadMoreDistance;
    private float mDownX, mDownY, mLastY;
    private int mTouchMode;
    private MenuRow mTouchRow;
    /**
     * The touched row's offset at the down, so dragging a row that is already open continues from
     * where it rests.
     */
    private int mTouchRowStartOffset;
    /**
     * At most one row is left open; touching another row closes it.
     */
    private MenuRow mOpenRow;
    private ValueAnimator mHeaderAnimator;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // At density 3, these are 180 px for the header content and 150 px of upward pull needed
        // to trigger a load.
        mHeaderContentHeight = dp2px(60);
        mLoadMoreDistance = dp2px(50);

        mHeaderView = new LinearLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // ListView measures a row of height 0 as wrap-content; the closed header stays 0 high.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
            }
        };
        // Bottom gravity keeps the content at the header's lower edge, so a partly pulled header
        // shows the bottom of its content first.
        mHeaderView.setGravity(Gravity.BOTTOM);
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderHint = hintText(context, "下拉刷新");
        mHeaderTime = hintText(context, "");
        mHeaderTime.setTextSize(12);
        mHeaderContent.addView(mHeaderHint);
        mHeaderContent.addView(mHeaderTime);
        mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mHeaderContentHeight));
        // The header starts 0 high, meaning closed; its height changes only through this layout
        // param.
        mHeaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // The header is not selectable but still counts as list position 0, so list positions run
        // one ahead of adapter positions.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new LinearLayout(context);
        mFooterHint = hintText(context, "查看更多");
        mFooterHint.setPadding(0, dp2px(12), 0, dp2px(12));
        mFooterView.addView(mFooterHint, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The footer row always exists and only its hint is hidden, so turning loading on or off
        // needs no change to the list.
        addFooterView(mFooterView, null, false);
        updateFooter();
    }

    private static TextView hintText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF888888);
        return tv;
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        mHeaderContent.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        updateFooter();
    }

    /** Whether a full page is held, so that more rows may be loaded. */
    public void switchY(boolean hasMore) {
        mHasMore = hasMore;
        updateFooter();
    }

    private boolean canLoadMore() {
        return mEnablePullLoad && mHasMore;
    }

    private void updateFooter() {
        mFooterHint.setVisibility(canLoadMore() ? VISIBLE : GONE);
        // The text follows mPullLoading and shows the loading label while a load runs, so
        // stopLoadMore restores the normal label.
        mFooterHint.setText(mPullLoading ? "正在加载..." : "查看更多");
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText("上次更新时间：" + time);
    }

    public void stopRefresh() {
        // Only a running refresh animates the header shut; the hint is reset either way.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            resetHeaderHeight();
        }
        mHeaderHint.setText("下拉刷新");
    }

    public void stopLoadMore() {
        mPullLoading = false;
        updateFooter();
    }

    private void startLoadMore() {
        // Guards against a second call while a load runs, such as a footer tap during a pull-up
        // load, and does nothing when the footer is hidden.
        if (mPullLoading || !canLoadMore()) {
            return;
        }
        mPullLoading = true;
        updateFooter();
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        // Negative heights clamp to 0. The hint compares the requested height with the content
        // height: with 180 px of content, 200 shows the release hint and 150 the pull hint. During
        // a refresh, the loading text is left in place.
        mHeaderView.getLayoutParams().height = Math.max(0, height);
        mHeaderView.requestLayout();
        if (!mPullRefreshing) {
            mHeaderHint.setText(height > mHeaderContentHeight ? "松开刷新数据" : "下拉刷新");
        }
    }

    /** Closes the header, or shrinks it to its content while a refresh runs. */
    public void resetHeaderHeight() {
        // While refreshing, a header at least as tall as its content settles at the content
        // height, for example 250 down to 180; otherwise it goes to 0. Any running animation is
        // cancelled first, so two animators never fight over the height.
        int target = mPullRefreshing && getHeaderHeight() >= mHeaderContentHeight ? mHeaderContentHeight : 0;
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
        }
        mHeaderAnimator = ValueAnimator.ofInt(getHeaderHeight(), target);
        mHeaderAnimator.setDuration(300);
        mHeaderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        mHeaderAnimator.start();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down is recorded here as well, because a child that handles it keeps it from
            // reaching onTouchEvent.
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mTouchRow != null) {
            // A sideways drag is taken from the row's own views, so the row can slide.
            float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
            // Mostly horizontal movement past the slop over a row is taken from the children;
            // vertical movement stays with ListView.
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mLastY = ev.getRawY();
        mPulledUp = 0;
        mTouchMode = TOUCH_NONE;
        // A touch on no item gives an invalid position and a negative index, for which getChildAt
        // returns null. Header and footer are not MenuRows, so they give no row either.
        View child = getChildAt(pointToPosition((int) ev.getX(), (int) ev.getY()) - getFirstVisiblePosition());
        mTouchRow = child instanceof MenuRow ? (MenuRow) child : null;
        mTouchRowStartOffset = mTouchRow == null ? 0 : mTouchRow.offset;
        // Touching the open row itself keeps it open, so it can be dragged or its buttons tapped.
        if (mOpenRow != null && mOpenRow != mTouchRow) {
            mOpenRow.smoothTo(0);
            mOpenRow = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            onDown(ev);
            break;
        case MotionEvent.ACTION_MOVE:
            float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
            // dx and dy are measured from the down, while deltaY is the step since the last move.
            // deltaY uses raw screen coordinates, so the list moving under the finger does not
            // skew it.
            float deltaY = ev.getRawY() - mLastY;
            mLastY = ev.getRawY();
            if (mTouchMode == TOUCH_NONE) {
                // The swipe test passes only over a row and only when the horizontal move is
                // larger than the vertical one. A move that passes neither test leaves the mode
                // undecided until the next move.
                if (mTouchRow != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mTouchMode = TOUCH_SWIPE;
                    // ListView is sent a cancel so it drops any press or scroll it began, and the
                    // parents are told not to intercept the swipe.
                    cancelSuper(ev);
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (Math.abs(dy) > mTouchSlop) {
                    mTouchMode = TOUCH_SCROLL;
                }
            }
            if (mTouchMode == TOUCH_SWIPE) {
                // A drag to the left has a negative dx, so it widens the offset: start 0 and dx
                // -80 give offset 80, clamped to the menu width.
                mTouchRow.setOffset(mTouchRowStartOffset - (int) dx);
                return true;
            }
            if (mTouchMode == TOUCH_SCROLL && mEnablePullRefresh && getFirstVisiblePosition() == 0
                    && (getHeaderHeight() > 0 || deltaY > 0)) {
                // Finger movement is damped by 1.8, so 90 px of drag grows the header by 50 px;
                // setSelection keeps the header in view while it grows.
                setHeaderHeight(getHeaderHeight() + (int) (deltaY / 1.8f));
                setSelection(0);
                cancelSuper(ev);
                return true;
            }
            if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                mPulledUp -= deltaY;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (mTouchMode == TOUCH_SWIPE) {
                // Released past half the menu width, the row opens fully; otherwise it closes.
                // With a 200 px menu, offset 120 opens and 90 closes.
                boolean open = mTouchRow.offset > mTouchRow.menuWidth() / 2;
                mTouchRow.smoothTo(open ? mTouchRow.menuWidth() : 0);
                mOpenRow = open ? mTouchRow : null;
                return true;
            }
            if (getHeaderHeight() > 0) {
                // Only a real release past the content height starts a refresh; a cancel just
                // closes the header.
                if (mEnablePullRefresh && !mPullRefreshing && getHeaderHeight() > mHeaderContentHeight
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mPullRefreshing = true;
                    mHeaderHint.setText("正在加载...");
                    if (mListViewListener != null) {
                        mListViewListener.onRefresh();
                    }
                }
                resetHeaderHeight();
            }
            if (mPulledUp > mLoadMoreDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                startLoadMore();
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    private void cancelSuper(MotionEvent ev) {
        // A copy is sent so the caller's event keeps its action, and the copy is recycled after
        // use.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /** One row: the adapter's view, with its menu to the right, slid left by offset pixels. */
    private class MenuRow extends ViewGroup {
        final View content;
        final LinearLayout menuView;
        final SwipeMenu menu;
        /**
         * The adapter position, reset by getView on each bind and passed to the menu listener.
         */
        int position;
        int offset;
        private ValueAnimator animator;

        MenuRow(Context context, View content, SwipeMenu menu) {
            super(context);
            this.content = content;
            this.menu = menu;
            addView(content);
            menuView = new LinearLayout(context);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextSize(item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                button.setBackground(item.getBackground());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMenuItemClickListener == null
                                || !mOnMenuItemClickListener.onMenuItemClick(position, MenuRow.this.menu, index)) {
                            smoothTo(0);
                            mOpenRow = null;
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        int menuWidth() {
            // This is the measured width, so it is 0 before the first measure, and a setOffset
            // before then clamps to 0.
            return menuView.getMeasuredWidth();
        }

        void setOffset(int offset) {
            this.offset = Math.max(0, Math.min(menuWidth(), offset));
            layoutChildren();
        }

        void smoothTo(int target) {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofInt(offset, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((Integer) animation.getAnimatedValue());
                }
            });
            animator.start();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = content.getLayoutParams();
            // The content fills the width exactly and takes a positive fixed height from its
            // layout params, or else its own wrapped height. The menu is then made exactly that
            // tall.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            offset = Math.min(offset, menuWidth());
            layoutChildren();
        }

        private void layoutChildren() {
            int width = getWidth(), height = getHeight();
            // The menu sits right after the content's shifted right edge. With width 1080 and
            // offset 200, the content spans -200 to 880 and the menu 880 to 1080.
            content.layout(-offset, 0, width - offset, height);
            menuView.layout(width - offset, 0, width - offset + menuWidth(), height);
        }
    }

    /** Wraps the caller's adapter, putting each of its row views in a MenuRow. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types pass through unchanged, so a recycled row holds content of the type the
            // wrapped adapter expects.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered on the wrapped adapter, so its notifyDataSetChanged reaches
            // the list directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            // The wrapped adapter gets the inner content as its convertView. When it returns a
            // different view, a new row and menu are built, so the creator runs once per new row.
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null || row.content != content) {
                SwipeMenu menu = new SwipeMenu();
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                row = new MenuRow(getContext(), content, menu);
            }
            if (row == mOpenRow) {
                // A recycled row now shows a different item, so it is no longer the open row, and
                // it is closed just below.
                mOpenRow = null;
            }
            row.position = position;
            row.setOffset(0);
            return row;
        }
    }
}
