package cn.com.britevel.cre.wjbi.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Scrollable category tab bar over a ViewPager: tabs as wide as their titles, the page's tab
 * highlighted and underlined.
 */
public class CategoryTabStrip extends PagerSlidingTabStrip {

	public CategoryTabStrip(Context context) {
		super(context);
	}

	public CategoryTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
