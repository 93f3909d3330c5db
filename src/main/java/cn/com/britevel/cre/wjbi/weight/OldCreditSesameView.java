/*
 * onDraw works from the current size and draws a grey background arc, a coloured arc for
 * sesameValue, eleven ticks on an inner ring, and the text centred in the dial. Both setters clamp
 * or default their input and redraw. The view asks for 150 dp square unless the parent constrains
 * it.
 */
package cn.com.britevel.cre.wjbi.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dial gauge: a 240-degree arc filled to a value of 0..100, with ticks, and a text in the centre.
 */
public class OldCreditSesameView extends View {

	/**
	 * Canvas angles run clockwise from three o'clock, so 150 plus a sweep of 240 ends at 30,
	 * leaving a 120-degree gap centred at the bottom.
	 */
	private static final float START_ANGLE = 150f;
	private static final float SWEEP_ANGLE = 240f;

	private int sesameValue;
	private String values = "";
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public OldCreditSesameView(Context context) {
		super(context);
		init();
	}

	public OldCreditSesameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeCap(Paint.Cap.ROUND);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.parseColor("#222222"));
	}

	/** Gauge position, 0..100. */
	public void setSesameValues(int sesameValue) {
		this.sesameValue = Math.max(0, Math.min(100, sesameValue));
		invalidate();
	}

	/** Text shown in the centre, e.g. "85.3%". */
	public void setValues(String values) {
		this.values = values == null ? "" : values;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int size = (int) (150 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// On a 150 by 150 view the stroke is 10 and the radius 65, so the arc's outer edge sits 70
		// px from the centre, inside the view.
		float stroke = Math.min(getWidth(), getHeight()) / 15f;
		float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

		arcPaint.setStrokeWidth(stroke);
		arcPaint.setColor(Color.parseColor("#E8E8E8"));
		canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
		arcPaint.setColor(Color.parseColor("#FD6F47"));
		if (sesameValue > 0) {
			// A value of 50 sweeps 120 degrees.
			canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * sesameValue / 100f, false, arcPaint);
		}

		// Ticks every 10 points on an inner ring; those up to the value are coloured.
		arcPaint.setStrokeWidth(stroke / 4f);
		float outer = radius - stroke * 1.2f, inner = outer - stroke;
		for (int i = 0; i <= 10; i++) {
			// Ticks are 24 degrees apart, from the arc's start to its end.
			double a = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / 10f);
			// Tick i is coloured when i * 10 <= value, so a value of 0 colours only the first tick
			// and 100 colours all eleven.
			arcPaint.setColor(i * 10 <= sesameValue ? Color.parseColor("#FD6F47") : Color.parseColor("#CCCCCC"));
			canvas.drawLine(cx + (float) (inner * Math.cos(a)), cy + (float) (inner * Math.sin(a)),
					cx + (float) (outer * Math.cos(a)), cy + (float) (outer * Math.sin(a)), arcPaint);
		}

		textPaint.setTextSize(radius / 3f);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Ascent is negative, so this moves the baseline down by half the text height and centres
		// the text on cy.
		canvas.drawText(values, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
	}
}
