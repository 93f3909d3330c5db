package cn.com.britevel.cre.wjbi.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView nested in a page's outer ScrollView (the legend beside a pie chart). While a drag
 * inside it can still scroll it, the outer view is kept from taking the touch; at its top or bottom
 * edge the outer view scrolls again.
 */
public class InnerScrollView extends ScrollView {

	private ScrollView parentScrollView;
	private float lastY;

	public InnerScrollView(Context context) {
		super(context);
	}

	public InnerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollView getParentScrollView() {
		return parentScrollView;
	}

	public void setParentScrollView(ScrollView parentScrollView) {
		this.parentScrollView = parentScrollView;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			setParentScrollAble(false);
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - lastY;
			lastY = ev.getY();
			// A finger moving down scrolls towards the top (-1), moving up towards the bottom (1).
			if (dy != 0) {
				setParentScrollAble(!canScrollVertically(dy > 0 ? -1 : 1));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setParentScrollAble(true);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void setParentScrollAble(boolean able) {
		if (parentScrollView != null) {
			parentScrollView.requestDisallowInterceptTouchEvent(!able);
		}
	}
}
