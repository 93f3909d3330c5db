/*
 * Defines a callback that receives a canvas with its viewport, canvas bounds and scale factor.
 */
package cn.com.britevel.cre.wjbi.draw.draw.log;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface CanvasLogger {
	void log(Canvas canvas, RectF viewPort, RectF canvasRect, float scaleFactor);
}
