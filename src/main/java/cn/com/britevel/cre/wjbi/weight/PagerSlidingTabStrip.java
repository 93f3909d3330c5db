/*
 * setViewPager registers one page listener on the pager and builds a TextView tab for each page.
 * The listener keeps currentPosition and currentPositionOffset up to date, scrolls the strip and
 * redraws, then forwards each callback to the delegate. onDraw reads those two fields to place the
 * indicator between the current tab and the next. shouldExpand and tabWeightOne are read only when
 * the tabs are built, so they take effect on the next rebuild.
 */
package cn.com.britevel.cre.wjbi.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs, one per page of a ViewPager (titles from getPageTitle), with an indicator line that
 * follows the pager and dividers between the tabs. Tapping a tab shows its page; the page's tab is
 * marked selected, so a ColorStateList text colour shows it.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout tabsContainer;
	private ViewPager pager;
	/**
	 * Receives every pager callback after the strip has handled it, since the strip's own listener
	 * is the one registered on the pager.
	 */
	private ViewPager.OnPageChangeListener delegatePageListener;

	private int currentPosition;
	/**
	 * Fraction of the swipe from currentPosition toward the next page; 0 at rest.
	 */
	private float currentPositionOffset;

	private boolean shouldExpand;
	private boolean tabWeightOne;
	private int indicatorHeight;
	private int indicatorColor = Color.parseColor("#FD6F47");
	private int dividerColor = Color.TRANSPARENT;
	private int textSize;
	/**
	 * The selected state set comes first because a ColorStateList uses the first set that matches,
	 * and the empty set matches every state.
	 */
	private ColorStateList textColor = new ColorStateList(
			new int[][]{{android.R.attr.state_selected}, {}},
			new int[]{Color.parseColor("#FD6F47"), Color.parseColor("#666666")});
	private final int tabPadding;
	private final int dividerPadding;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			scrollToChild(position, positionOffset);
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			updateSelection(position);
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// At rest the position is taken from the pager and the offset is reset, so the
			// indicator settles exactly under the current tab.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				currentPosition = pager.getCurrentItem();
				currentPositionOffset = 0f;
				scrollToChild(currentPosition, 0f);
				invalidate();
			}
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}
	};

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// fillViewport stretches the tab row to the strip's width so weighted tabs can fill it;
		// setWillNotDraw(false) lets onDraw run for the indicator.
		setFillViewport(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		float density = getResources().getDisplayMetrics().density;
		indicatorHeight = (int) (2 * density);
		tabPadding = (int) (12 * density);
		dividerPadding = (int) (12 * density);
		// 14 sp is converted to pixels once, then applied to the tabs as a pixel size.
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		if (this.pager != null) {
			// Detaching from the previous pager stops it from moving this strip. The new pager
			// must not be null, and the tabs come from its adapter as it is at this moment.
			this.pager.removeOnPageChangeListener(pageListener);
		}
		this.pager = pager;
		pager.addOnPageChangeListener(pageListener);
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	/** Rebuilds the tabs from the pager's adapter. */
	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager == null ? null : pager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			CharSequence title = adapter.getPageTitle(i);
			tab.setText(title == null ? "" : title);
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tab.setTextColor(textColor);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Selecting the page fires onPageSelected, which marks this tab.
					pager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 gives equal tabs; WRAP_CONTENT with weight 1 gives each tab
			// its text width plus an equal share of the spare room.
			LinearLayout.LayoutParams lp = shouldExpand
					? new LinearLayout.LayoutParams(tabWeightOne ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
					: new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			tabsContainer.addView(tab, lp);
		}
		currentPosition = pager == null ? 0 : pager.getCurrentItem();
		currentPositionOffset = 0;
		updateSelection(currentPosition);
		invalidate();
	}

	private void updateSelection(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			tabsContainer.getChildAt(i).setSelected(i == position);
		}
	}

	private void scrollToChild(int position, float offset) {
		View tab = tabsContainer.getChildAt(position);
		if (tab != null) {
			// Centres the tab in the strip: tab left 300, width 100, strip 400 and offset 0 give
			// scrollTo(150), so the tab spans 150 to 250 on screen; HorizontalScrollView clamps
			// the value to its scroll range.
			scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		// Skips drawing when there are no tabs or the position lies beyond them.
		if (count == 0 || currentPosition >= count) {
			return;
		}
		int height = getHeight();
		View current = tabsContainer.getChildAt(currentPosition);
		float left = current.getLeft(), right = current.getRight();
		if (currentPositionOffset > 0f && currentPosition < count - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			// The edges move linearly toward the next tab: current 100 to 200, next 200 to 350 and
			// offset 0.5 give 150 to 275.
			left += currentPositionOffset * (next.getLeft() - left);
			right += currentPositionOffset * (next.getRight() - right);
		}
		paint.setColor(indicatorColor);
		canvas.drawRect(left, height - indicatorHeight, right, height, paint);

		paint.setColor(dividerColor);
		// Draws a one-pixel line at the right edge of every tab except the last, inset
		// dividerPadding from top and bottom; it stays invisible until a non-transparent colour is
		// set.
		for (int i = 0; i < count - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + 1, height - dividerPadding, paint);
		}
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
	}

	/** With shouldExpand, gives every tab the same width instead of sharing the spare room. */
	public void setTabWeightOne(boolean tabWeightOne) {
		this.tabWeightOne = tabWeightOne;
	}

	public void setIndicatorHeight(int indicatorHeightPx) {
		this.indicatorHeight = indicatorHeightPx;
		invalidate();
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		invalidate();
	}

	public void setTextSize(int textSizePx) {
		this.textSize = textSizePx;
		// Every child is a TextView because notifyDataSetChanged adds only those; existing tabs
		// change now, and later ones use the stored size.
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			((TextView) tabsContainer.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
		}
	}

	public void setTextColor(ColorStateList textColor) {
		this.textColor = textColor;
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			((TextView) tabsContainer.getChildAt(i)).setTextColor(textColor);
		}
	}
}
