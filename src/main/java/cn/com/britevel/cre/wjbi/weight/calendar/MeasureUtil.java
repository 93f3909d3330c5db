package cn.com.britevel.cre.wjbi.weight.calendar;

import android.content.Context;

/**
 * Unit conversion for the date picker and report rows.
 */
public class MeasureUtil {

	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
