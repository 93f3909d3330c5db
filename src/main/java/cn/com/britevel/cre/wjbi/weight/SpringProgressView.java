/*
 * Draws a horizontal progress bar: a light grey rounded track across the whole view, then an
 * orange-gradient rounded bar from the left, as wide as currentCount / maxCount of the track. Each
 * setter stores its value and calls invalidate, so the change shows on the next draw.
 */
package cn.com.britevel.cre.wjbi.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar filled to currentCount / maxCount.
 */
public class SpringProgressView extends View {

	private float maxCount = 100f;
	private float currentCount;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SpringProgressView(Context context) {
		super(context);
	}

	public SpringProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaxCount(float maxCount) {
		this.maxCount = maxCount;
		invalidate();
	}

	public void setCurrentCount(float currentCount) {
		this.currentCount = currentCount;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int h = (int) (10 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight(), r = h / 2f;
		// The previous draw left the gradient shader on the shared paint, so it is cleared here;
		// otherwise the grey track would be painted with it.
		paint.setShader(null);
		paint.setColor(Color.parseColor("#E5E5E5"));
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, r, r, paint);
		// The share is clamped to 0..1 and is 0 when maxCount is not positive: 30 of 120 gives
		// 0.25, and 150 of 100 gives 1.
		float fraction = maxCount > 0 ? Math.max(0f, Math.min(1f, currentCount / maxCount)) : 0f;
		if (fraction > 0) {
			// The bar is never narrower than its height, so a small share still shows as a round
			// end: at h = 30 px and w = 300 px, a share of 0.05 gives 15 px, drawn 30 px wide.
			rect.set(0, 0, Math.max(h, w * fraction), h);
			paint.setShader(new LinearGradient(0, 0, rect.right, 0, Color.parseColor("#FFB24C"),
					Color.parseColor("#FF6C3D"), Shader.TileMode.CLAMP));
			canvas.drawRoundRect(rect, r, r, paint);
		}
	}
}
