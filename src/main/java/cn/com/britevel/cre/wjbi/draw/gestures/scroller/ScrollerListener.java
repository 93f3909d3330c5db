/*
 * Declares callbacks that receive new canvas bounds and new viewport bounds.
 */
package cn.com.britevel.cre.wjbi.draw.gestures.scroller;

import android.graphics.RectF;

public interface ScrollerListener {
	void onCanvasChanged(RectF rectF);
	void onViewPortChange(RectF rectF);
}
