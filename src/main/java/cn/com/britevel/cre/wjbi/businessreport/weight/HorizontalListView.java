/*
 * setAdapter and the adapter's observer only set dataChanged and request a layout. fillViews runs
 * at the start of onMeasure and onLayout and rebuilds the children from the adapter when that flag
 * is set. onLayout places the children left to right, shifted by scrollOffset, and computes
 * maxOffset. Touches go through the GestureDetector: drags call scrollToOffset directly, and
 * flings start the Scroller, which computeScroll advances each frame.
 */
package cn.com.britevel.cre.wjbi.businessreport.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * List whose items stand side by side and scroll horizontally (drag and fling). A tap on an item
 * goes to the OnItemClickListener. The item views are kept and handed back to the adapter as
 * convertView when its data changes.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Children from the last fillViews, in adapter order. The view at index i is offered back as
     * convertView for position i.
     */
    private List<View> itemViews = new ArrayList<>();
    /**
     * Cleared by fillViews, so one data change rebuilds the children only once, even though
     * measure and layout both call it.
     */
    private boolean dataChanged;
    /**
     * Pixels scrolled from the left end, kept within 0..maxOffset.
     */
    private int scrollOffset;
    /**
     * Total child width minus the padded visible width, never below 0. It is set in onLayout.
     */
    private int maxOffset;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            dataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling, so the list stays where the finger lands.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A mostly horizontal drag asks the parent not to intercept the rest of the
                // gesture.
                if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is the previous x minus the current x. Dragging the finger left
                // therefore raises the offset and moves the content left.
                scrollToOffset(scrollOffset + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a leftward fling has a negative velocityX but
                // must raise the offset. The Scroller keeps the fling within 0..maxOffset.
                scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxOffset, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Only the horizontal range is checked. The child index equals the adapter
                    // position because fillViews adds one child per position, in order.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so that its changes stop triggering layouts here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Old views are dropped so they are not offered as convertView to a different adapter.
        // Scrolling restarts at the left end.
        itemViews.clear();
        scrollOffset = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Items are not selectable here; the adapter marks its own chosen item.
    }

    private void fillViews() {
        if (!dataChanged) {
            return;
        }
        dataChanged = false;
        removeAllViewsInLayout();
        List<View> views = new ArrayList<>();
        // With no adapter the count is 0, so all children are removed.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Position i gets its previous view as convertView when one exists. New positions get
            // null.
            View view = adapter.getView(i, i < itemViews.size() ? itemViews.get(i) : null, this);
            LayoutParams lp = view.getLayoutParams();
            // addViewInLayout adds the child without requesting another layout, since this runs
            // inside measure or layout.
            addViewInLayout(view, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
            views.add(view);
        }
        itemViews = views;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillViews();
        int vertical = getPaddingTop() + getPaddingBottom();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A positive fixed width is applied exactly. Other widths are measured with no limit,
            // so match_parent does not stretch a child to this view's width.
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, vertical, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The width follows the parent's spec. The height is the tallest child plus vertical
        // padding, resolved against the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + vertical, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        fillViews();
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // Three 150 px children in a 300 px view with no padding give contentWidth 450 and
        // maxOffset 150. Content narrower than the view gives 0.
        maxOffset = Math.max(0, contentWidth - (right - left - getPaddingLeft() - getPaddingRight()));
        // Re-clamps the offset after a data or size change has shrunk the content.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset));
        // With an offset of 50, the first child starts at paddingLeft - 50, partly off screen.
        int x = getPaddingLeft() - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private void scrollToOffset(int offset) {
        offset = Math.max(0, Math.min(offset, maxOffset));
        // Children are moved by the change in offset instead of being laid out again. Going from
        // 20 to 50 gives delta -30, which shifts every child 30 px left.
        int delta = scrollOffset - offset;
        scrollOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(delta);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Runs on every frame until the fling ends. Each step is clamped by scrollToOffset.
        if (scroller.computeScrollOffset()) {
            scrollToOffset(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before the children do, so drags and taps are caught even
        // over clickable items.
        boolean handled = gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev) || handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming every touch keeps the moves and the up event coming to this view after a down
        // that no child took.
        return true;
    }
}
