package cn.com.britevel.cre.wjbi.draw.draw.log;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Does nothing, for callers that need a CanvasLogger but want no output.
 */
public class NullCanvasLogger implements CanvasLogger {
	@Override
	public void log(Canvas canvas, RectF viewPort, RectF canvasRect, float scaleFactor) {
		// This class avoid log in the canvas
	}
}
