/*
 * Forwards each scroll change's new top offset to one listener. In onInterceptTouchEvent it
 * decides, per gesture, whether the registered ListView should keep a vertical drag. That test
 * runs on each move before the ScrollView's own interception.
 */
package cn.com.britevel.cre.wjbi.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * Page ScrollView that reports its scroll offset, and leaves drags that start on an embedded list
 * to that list while the list can still scroll.
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollListener {
        /** Receives the current vertical scroll offset in pixels. */
        void scrollOritention(int oritention);
    }

    private ScrollListener scrollListener;
    private ListView listView;
    private boolean touchOnList;
    private float lastY;
    private final Rect listRect = new Rect();

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.scrollOritention(t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            // Decided once at ACTION_DOWN by testing the raw touch point against the list's global
            // visible rect; the result holds for the whole gesture.
            touchOnList = listView != null && listView.isShown() && listView.getGlobalVisibleRect(listRect)
                    && listRect.contains((int) ev.getRawX(), (int) ev.getRawY());
        } else if (touchOnList && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - lastY;
            // dy is measured from the down point, and a finger moving down asks whether the list
            // can still scroll up. While it can, not intercepting leaves the drag to the list; at
            // that edge the ScrollView's own logic may take it.
            if (dy != 0 && listView.canScrollVertically(dy > 0 ? -1 : 1)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
