/*
 * setmValue replaces any running animation with a one-second ValueAnimator. Its updates store
 * currentValue, report it rounded to the listener and redraw. onDraw paints a grey rounded track,
 * then a gradient fill whose width is currentValue as a share of 100, clamped to the track.
 */
package cn.com.britevel.cre.wjbi.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Horizontal bar that animates to a percentage (0..100) and reports each animated value.
 */
public class DHealthyProgressView extends View {

	public interface OnValueChangeListener {
		/** Receives the current animated value as a number string, e.g. "12.5". */
		void onValueChange(String value);
	}

	private OnValueChangeListener onValueChangeListener;
	private Interpolator interpolator;
	private ValueAnimator animator;
	/** When true the next setmValue animates on from the value shown; when false it starts at 0. */
	private boolean isContinue;
	private float currentValue;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public DHealthyProgressView(Context context) {
		super(context);
	}

	public DHealthyProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
		this.onValueChangeListener = onValueChangeListener;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public void beginContinue(boolean isContinue) {
		this.isContinue = isContinue;
	}

	public void setmValue(float value) {
		if (animator != null) {
			// Stopping the old animator keeps two animations from writing currentValue in turn.
			animator.cancel();
		}
		// With isContinue set, the start is currentValue, which may be a point partway through a
		// cancelled animation.
		animator = ValueAnimator.ofFloat(isContinue ? currentValue : 0f, value);
		animator.setDuration(1000);
		if (interpolator != null) {
			animator.setInterpolator(interpolator);
		}
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				currentValue = (Float) animation.getAnimatedValue();
				if (onValueChangeListener != null) {
					// Rounds to two decimals: 12.3456 becomes 1234.56, then 1235, then 12.35;
					// whole values print with one decimal, as 50.0.
					onValueChangeListener.onValueChange(String.valueOf(Math.round(currentValue * 100) / 100f));
				}
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The preferred height is 12 dp, bounded by the parent's spec; the width takes what the
		// parent offers.
		int h = (int) (12 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight(), r = h / 2f;
		paint.setShader(null);
		paint.setColor(Color.parseColor("#E8E8E8"));
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, r, r, paint);
		// Clamping affects drawing only: 130 fills the bar and -5 draws no fill, while the
		// listener still gets the raw value.
		float fraction = Math.max(0f, Math.min(1f, currentValue / 100f));
		if (fraction > 0) {
			// The fill is at least as wide as the bar is high, so its rounded ends stay a full
			// capsule: with w 300 and h 12, 2% would be 6 px and becomes 12.
			rect.set(0, 0, Math.max(h, w * fraction), h);
			paint.setShader(new LinearGradient(0, 0, rect.right, 0, Color.parseColor("#5AD8A6"),
					Color.parseColor("#2F9BFF"), Shader.TileMode.CLAMP));
			canvas.drawRoundRect(rect, r, r, paint);
		}
	}
}
