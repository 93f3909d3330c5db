/*
 * setAdapter registers one DataSetObserver, and every adapter change rebuilds all children from
 * the adapter and clears the selection. Each child's click handler records its position in checked
 * according to the mode. It then sets the selected state of every child and reports the selected
 * positions in ascending order. onMeasure and onLayout share one wrapping rule, with an 8 dp gap
 * between tags and between rows.
 */
package cn.com.britevel.cre.wjbi.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tag views out in rows that wrap. Tapping a tag selects it: mode 1 keeps one
 * tag selected, mode 2 toggles any number, mode 0 selects nothing. Each change reports the
 * selected positions to the OnTagSelectListener.
 */
public class FlowTagLayout extends ViewGroup {

	public static final int FLOW_TAG_CHECKED_NONE = 0;
	public static final int FLOW_TAG_CHECKED_SINGLE = 1;
	public static final int FLOW_TAG_CHECKED_MULTI = 2;

	private ListAdapter adapter;
	private int tagCheckedMode = FLOW_TAG_CHECKED_NONE;
	private OnTagSelectListener onTagSelectListener;
	private final SparseBooleanArray checked = new SparseBooleanArray();
	private final int gap;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			reloadData();
		}

		@Override
		public void onInvalidated() {
			reloadData();
		}
	};

	public FlowTagLayout(Context context) {
		this(context, null);
	}

	public FlowTagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		gap = (int) (8 * getResources().getDisplayMetrics().density);
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			// Unregistering the old adapter keeps its later changes from rebuilding this layout.
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		reloadData();
	}

	public void setTagCheckedMode(int tagCheckedMode) {
		this.tagCheckedMode = tagCheckedMode;
	}

	public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
		this.onTagSelectListener = onTagSelectListener;
	}

	private void reloadData() {
		removeAllViews();
		checked.clear();
		if (adapter == null) {
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			// No convertView is passed, so each reload asks the adapter for new views.
			final View child = adapter.getView(i, null, this);
			addView(child);
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					onTagClick(position);
				}
			});
		}
	}

	private void onTagClick(int position) {
		if (tagCheckedMode == FLOW_TAG_CHECKED_SINGLE) {
			// In single mode, tapping the tag that is already selected keeps it selected and still
			// reports it.
			checked.clear();
			checked.put(position, true);
		} else if (tagCheckedMode == FLOW_TAG_CHECKED_MULTI) {
			checked.put(position, !checked.get(position));
		} else {
			// Mode none, or any other value, changes nothing and reports nothing.
			return;
		}
		List<Integer> selected = new ArrayList<Integer>();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(checked.get(i));
			if (checked.get(i)) {
				selected.add(i);
			}
		}
		if (onTagSelectListener != null) {
			onTagSelectListener.onItemSelect(this, selected);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
		int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			// A child wraps only if the line already holds one and adding the gap plus its width
			// would pass the inner width. So an over-wide child gets a line to itself, and with an
			// UNSPECIFIED width nothing wraps. Example: inner width 300, gap 8, widths 120, 120,
			// 100 give 120, then 248, then 356 > 300, so the third child starts line two.
			if (bounded && lineWidth > 0 && lineWidth + gap + w > maxWidth) {
				height += lineHeight + gap;
				lineWidth = 0;
				lineHeight = 0;
			}
			lineWidth += (lineWidth > 0 ? gap : 0) + w;
			lineHeight = Math.max(lineHeight, h);
			usedWidth = Math.max(usedWidth, lineWidth);
		}
		// The last line adds no trailing gap; a gap only separates rows.
		height += lineHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			// Same test as onMeasure: x already includes the previous children and one gap, so x +
			// w > maxRight matches lineWidth + gap + w > inner width.
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += lineHeight + gap;
				lineHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + gap;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
