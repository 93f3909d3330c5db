/*
 * Shows one month as a calendar: a title row whose arrows step the month back or forward, a week
 * header starting on Sunday, and a grid of the month's days drawn by MonthView. MonthView holds
 * the shown year, the shown month (1..12) and the picked day. Its move method normalises the
 * month, writes the title and redraws, so setDate and both arrows go through it. In DPMode.SINGLE,
 * a tap on a day stores that day as picked, redraws, and passes the date to the listener. Today
 * gets a light circle, and the picked day gets a full circle with background-coloured text.
 */
package cn.com.britevel.cre.wjbi.weight.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Month calendar: a title with the previous / next month arrows, the week header and the month's
 * days. In DPMode.SINGLE a tapped day is marked and reported as "yyyy-MM-dd".
 */
public class DatePicker extends LinearLayout {

	public interface OnDatePickedListener {
		void onDatePicked(String date);
	}

	private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

	private final DPTManager theme = DPTManager.getInstance();
	private DPMode mode = DPMode.NONE;
	private OnDatePickedListener onDatePickedListener;
	private TextView tvTitle;
	private MonthView monthView;

	public DatePicker(Context context) {
		this(context, null);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		getView(context);
	}

	/** Builds the picker's views (after removeAllViews, it starts again with nothing picked). */
	public View getView(Context context) {
		setBackgroundColor(theme.colorBG());
		int pad = MeasureUtil.dp2px(context, 10);

		LinearLayout title = new LinearLayout(context);
		title.setGravity(Gravity.CENTER_VERTICAL);
		TextView prev = cell(context, "<", theme.colorTitle(), 18);
		tvTitle = cell(context, "", theme.colorTitle(), 16);
		TextView next = cell(context, ">", theme.colorTitle(), 18);
		prev.setPadding(pad * 2, pad, pad * 2, pad);
		next.setPadding(pad * 2, pad, pad * 2, pad);
		title.addView(prev);
		// The title takes all the width the arrows leave, so it stays centred between them.
		title.addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		title.addView(next);
		prev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				monthView.move(-1);
			}
		});
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				monthView.move(1);
			}
		});
		addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout week = new LinearLayout(context);
		for (int i = 0; i < WEEK.length; i++) {
			// Columns 0 and 6 are Sunday and Saturday, the same columns MonthView colours as
			// weekend.
			TextView day = cell(context, WEEK[i], i == 0 || i == 6 ? theme.colorWeekend() : theme.colorText(), 13);
			day.setPadding(0, pad / 2, 0, pad / 2);
			week.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		monthView = new MonthView(context);
		addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so the +1 gives the 1..12 that setDate expects; setDate
		// needs monthView and tvTitle, so this call must stay after both are built.
		setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
		return this;
	}

	private static TextView cell(Context context, String text, int color, int sp) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTextColor(color);
		tv.setTextSize(sp);
		tv.setGravity(Gravity.CENTER);
		return tv;
	}

	/** Shows the given month; month is 1..12. */
	public void setDate(int year, int month) {
		monthView.year = year;
		monthView.month = month;
		// move(0) shifts nothing but normalises the month and writes the title: setDate(2023, 13)
		// becomes January 2024.
		monthView.move(0);
	}

	public void setMode(DPMode mode) {
		this.mode = mode;
	}

	public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
		this.onDatePickedListener = onDatePickedListener;
	}

	private class MonthView extends View {
		int year, month;
		/**
		 * pickedDay starts at -1, so no day counts as picked until a tap sets all three fields.
		 */
		private int pickedYear, pickedMonth, pickedDay = -1;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final int cellHeight;

		MonthView(Context context) {
			super(context);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(MeasureUtil.dp2px(context, 15));
			cellHeight = MeasureUtil.dp2px(context, 42);
		}

		void move(int months) {
			// Counts months from year 0, so a shift crosses year ends: January 2024 moved by -1
			// gives 24287, that is, year 2023 and month 12.
			int index = year * 12 + month - 1 + months;
			year = index / 12;
			month = index % 12 + 1;
			tvTitle.setText(year + "年" + month + "月");
			invalidate();
		}

		private int firstWeekday() {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, month - 1, 1);
			// DAY_OF_WEEK is 1 for Sunday, so the result is the grid column of day 1, from 0 to 6;
			// clear() keeps the current time fields out of the date.
			return c.get(Calendar.DAY_OF_WEEK) - 1;
		}

		private int daysInMonth() {
			Calendar c = Calendar.getInstance();
			c.clear();
			c.set(year, month - 1, 1);
			return c.getActualMaximum(Calendar.DAY_OF_MONTH);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Six rows is the most a month spans: 31 days starting in column 6 end at index 36,
			// which is row 5.
			setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), cellHeight * 6);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float cellWidth = getWidth() / 7f;
			float radius = Math.min(cellWidth, cellHeight) * 0.4f;
			Calendar today = Calendar.getInstance();
			boolean thisMonth = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month;
			int first = firstWeekday();
			Paint.FontMetrics fm = paint.getFontMetrics();
			for (int day = 1, days = daysInMonth(); day <= days; day++) {
				// Cells are numbered from the first Sunday column: if day 1 falls in column 3, day
				// 10 has index 12, so it sits in column 5 of row 1.
				int index = first + day - 1, col = index % 7;
				float cx = (col + 0.5f) * cellWidth, cy = (index / 7 + 0.5f) * cellHeight;
				boolean picked = pickedYear == year && pickedMonth == month && pickedDay == day;
				if (picked || (thisMonth && today.get(Calendar.DAY_OF_MONTH) == day)) {
					paint.setColor(picked ? theme.colorSelected() : theme.colorToday());
					canvas.drawCircle(cx, cy, radius, paint);
				}
				paint.setColor(picked ? theme.colorBG() : col == 0 || col == 6 ? theme.colorWeekend() : theme.colorText());
				// ascent is negative and descent positive, so moving down by minus half their sum
				// centres the digits on cy.
				canvas.drawText(String.valueOf(day), cx, cy - (fm.ascent + fm.descent) / 2f, paint);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP && mode == DPMode.SINGLE) {
				// The column is capped at 6, so a touch on the right edge, where x / cellWidth
				// reaches 7, is not carried into the next row.
				int col = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
				// Reverses the drawing index: with day 1 in column 3, a touch in row 1, column 5
				// gives 7 + 5 - 3 + 1 = 10. Blank cells give a number outside 1..daysInMonth and
				// are ignored.
				int day = (int) (event.getY() / cellHeight) * 7 + col - firstWeekday() + 1;
				if (day >= 1 && day <= daysInMonth()) {
					pickedYear = year;
					pickedMonth = month;
					pickedDay = day;
					invalidate();
					if (onDatePickedListener != null) {
						// Locale.US keeps ASCII digits; March 5, 2024 is reported as 2024-03-05.
						onDatePickedListener.onDatePicked(String.format(Locale.US, "%d-%02d-%02d", year, month, day));
					}
				}
			}
			// Consuming every event, including ACTION_DOWN, is what makes the view receive the
			// later ACTION_UP.
			return true;
		}
	}
}
