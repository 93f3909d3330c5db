/*
 * A full-width dialog anchored to the bottom of the screen for picking a date with plus and minus
 * buttons for year, month and day, capped at yesterday's date. onCreate fixes yesterday as both
 * the upper bound and the starting value, then initView wires the buttons. Type 1 hides the day
 * row, and type 2 hides both the day and month rows. onClick keeps the year, month and day fields
 * in step with their TextViews and wraps each value within its valid range, and clampDay pulls the
 * day back when a year or month change shortens the month. The confirm button sends the choice as
 * a yyyyMMdd string to the IDialogCancelListener and cancels the dialog.
 */
package cn.com.britevel.cre.wjbi.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreeningDateDialog extends AlertDialog implements
		View.OnClickListener {

	/**
	 * Kept for its WindowManager, which onCreate uses to read the display width.
	 */
	private Activity context;
	private IDialogCancelListener dialogCancel;

	private int type = 0; // 0 年月日、1 年月、2 年

	public ScreeningDateDialog(Activity context,
			IDialogCancelListener dialogCancel) {
		super(context);
		this.context = context;
		this.dialogCancel = dialogCancel;
	}

	public ScreeningDateDialog(Activity context,
			IDialogCancelListener dialogCancel, int type) {
		super(context);
		this.context = context;
		this.type = type;
		this.dialogCancel = dialogCancel;
	}

	private TextView screening_date_year_tv, screening_date_month_tv,
			screening_date_day_tv;

	private ImageButton screening_date_year_plus_btn,
			screening_date_year_sub_btn, screening_date_month_plus_btn,
			screening_date_month_sub_btn, screening_date_day_plus_btn,
			screening_date_day_sub_btn;

	/**
	 * Yesterday's date, set in onCreate. No selection may go past it.
	 */
	private int currYear, currMonth, currDay;
	/**
	 * The chosen date, mirrored in the three TextViews. The rest of the class treats month as 1 to
	 * 12.
	 */
	private int year, month, day;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
		long currTime = System.currentTimeMillis();
		// One day in milliseconds is subtracted, so the latest date that can be chosen is
		// yesterday.
		currTime -= (24*60*60*1000);
		// Formatting to yyyyMMdd and parsing it back drops the time of day.
		Date currDate = DateUtil.StringToDate(formatter.format(new Date(
				currTime)), "yyyyMMdd");

		this.currYear = DateUtil.getYear(currDate);
		this.currMonth = DateUtil.getMonth(currDate);
		this.currDay = DateUtil.getDay(currDate);

		this.year = currYear;
		this.month = currMonth;
		this.day = currDay;

		setContentView(R.layout.screening_date_layout);
		Window mWindow = getWindow();
		WindowManager.LayoutParams params = mWindow.getAttributes();
		mWindow.setGravity(Gravity.BOTTOM);
		DisplayMetrics dm = new DisplayMetrics();
		// The window is widened to the full display width and, with bottom gravity, sits along the
		// lower edge of the screen.
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		params.width = dm.widthPixels;
		mWindow.setAttributes(params);
		setCanceledOnTouchOutside(true);
		initView();
	}

	private void initView() {

		((Button) findViewById(R.id.screening_date_btn))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (dialogCancel != null) {
							// Builds yyyyMMdd with a zero-padded month and day. For example, year
							// 2023, month 3 and day 7 give 20230307. The day is included even when
							// the type hides its row.
							StringBuffer sb = new StringBuffer();
							sb.append(year);
							if (month < 10) {
								sb.append("0");
								sb.append(month);
							} else {
								sb.append(month);
							}
							if (day < 10) {
								sb.append("0");
								sb.append(day);
							} else {
								sb.append(day);
							}
							// The type argument sent is always 0, whatever this dialog's type.
							dialogCancel.onDialogCancel(0, sb.toString());
						}
						// Runs whether or not a listener is set.
						cancel();
					}
				});

		screening_date_year_tv = (TextView) findViewById(R.id.screening_date_year_tv);
		screening_date_month_tv = (TextView) findViewById(R.id.screening_date_month_tv);
		screening_date_day_tv = (TextView) findViewById(R.id.screening_date_day_tv);

		screening_date_year_tv.setText(String.valueOf(currYear));
		screening_date_month_tv.setText(String.valueOf(currMonth));
		screening_date_day_tv.setText(String.valueOf(currDay));

		screening_date_year_plus_btn = (ImageButton) findViewById(R.id.screening_date_year_plus_btn);
		screening_date_year_sub_btn = (ImageButton) findViewById(R.id.screening_date_year_sub_btn);
		screening_date_month_plus_btn = (ImageButton) findViewById(R.id.screening_date_month_plus_btn);
		screening_date_month_sub_btn = (ImageButton) findViewById(R.id.screening_date_month_sub_btn);
		screening_date_day_plus_btn = (ImageButton) findViewById(R.id.screening_date_day_plus_btn);
		screening_date_day_sub_btn = (ImageButton) findViewById(R.id.screening_date_day_sub_btn);

		screening_date_year_plus_btn.setOnClickListener(this);
		screening_date_year_sub_btn.setOnClickListener(this);

		screening_date_month_plus_btn.setOnClickListener(this);
		screening_date_month_sub_btn.setOnClickListener(this);

		screening_date_day_plus_btn.setOnClickListener(this);
		screening_date_day_sub_btn.setOnClickListener(this);

		if (type == 1) {
			((LinearLayout) findViewById(R.id.day_layout))
					.setVisibility(View.GONE);
			findViewById(R.id.zisu_day).setVisibility(View.GONE);
		} else if (type == 2) {
			((LinearLayout) findViewById(R.id.day_layout))
					.setVisibility(View.GONE);
			findViewById(R.id.zisu_day).setVisibility(View.GONE);

			((LinearLayout) findViewById(R.id.month_layout))
					.setVisibility(View.GONE);
			findViewById(R.id.zisu_month).setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Each case re-reads its value from the TextView before changing it, then writes the
		// result back.
		switch (v.getId()) {
		case R.id.screening_date_year_plus_btn:
			year = Integer.parseInt(screening_date_year_tv.getText()
					.toString());
			// The year cannot pass yesterday's year. Reaching that year pulls a later month back
			// to the current month, and the day back to the current day.
			if (year + 1 <= currYear) {
				year += 1;
				screening_date_year_tv.setText(String.valueOf(year));
				if (year == currYear && month >= currMonth) {
					month = currMonth;
					screening_date_month_tv.setText(String.valueOf(month));
					if (day > currDay) {
						day = currDay;
						screening_date_day_tv.setText(String.valueOf(day));
					}
				}
			}
			clampDay();
			break;
		case R.id.screening_date_year_sub_btn:
			year = Integer.parseInt(screening_date_year_tv.getText()
					.toString());
			// The lower bound depends on the type. For types 1 and 2 the year stops at 2018,
			// because 2018 minus 1 is not above 2017. For type 0 it stops at 2000.
			if (type != 0) {
				if (year - 1 > 2017) {
					year -= 1;
				}
			} else {
				if (year - 1 >= 2000) {
					year -= 1;
				}
			}

			screening_date_year_tv.setText(String.valueOf(year));
			clampDay();
			break;
		case R.id.screening_date_month_plus_btn:
			month = Integer.parseInt(screening_date_month_tv.getText()
					.toString());
			// In yesterday's year the month cycles from 1 up to the current month. With currMonth
			// 5, for example, plus at 5 returns to 1. In other years it cycles from 1 to 12.
			if (year == currYear) {
				if (month == currMonth) {
					month = 1;
				} else {
					month += 1;
				}
				screening_date_month_tv.setText(String.valueOf(month));
				if (month == currMonth) {
					if (day > currDay) {
						day = currDay;
						screening_date_day_tv.setText(String.valueOf(day));
					}
				}
			} else {
				if (month == 12) {
					month = 1;
				} else {
					month += 1;
				}
				screening_date_month_tv.setText(String.valueOf(month));
			}
			clampDay();
			break;
		case R.id.screening_date_month_sub_btn:
			month = Integer.parseInt(screening_date_month_tv.getText()
					.toString());
			// Minus wraps the other way: from 1 to the current month in yesterday's year, or from
			// 1 to 12 in other years.
			if (year == currYear) {
				if (month == 1) {
					month = currMonth;
				} else {
					month -= 1;
				}
				screening_date_month_tv.setText(String.valueOf(month));
			} else {
				if (month == 1) {
					month = 12;
				} else {
					month -= 1;
				}
				screening_date_month_tv.setText(String.valueOf(month));
			}
			clampDay();
			break;
		case R.id.screening_date_day_plus_btn:
			day = Integer.parseInt(screening_date_day_tv.getText().toString());
			// Plus wraps the day to 1 after the month's last day, or after yesterday's day in
			// yesterday's month. February's length follows isLeapYear. The wraps keep the day in
			// range, so clampDay is not needed here.
			if (year == currYear) {
				if (month == currMonth) {
					if (day == currDay) {
						day = 1;
					} else {
						day += 1;
					}
				} else {
					if (month == 1 || month == 3 || month == 5 || month == 7
							|| month == 8 || month == 10 || month == 12) {
						if (day == 31) {
							day = 1;
						} else {
							day += 1;
						}
					} else if (month == 4 || month == 6 || month == 9
							|| month == 11) {
						if (day == 30) {
							day = 1;
						} else {
							day += 1;
						}
					} else if (isLeapYear(year)) {
						if (day == 29) {
							day = 1;
						} else {
							day += 1;
						}
					} else {
						if (day == 28) {
							day = 1;
						} else {
							day += 1;
						}
					}
				}
			} else {
				if (month == 1 || month == 3 || month == 5 || month == 7
						|| month == 8 || month == 10 || month == 12) {
					if (day == 31) {
						day = 1;
					} else {
						day += 1;
					}
				} else if (month == 4 || month == 6 || month == 9
						|| month == 11) {
					if (day == 30) {
						day = 1;
					} else {
						day += 1;
					}
				} else if (isLeapYear(year)) {
					if (day == 29) {
						day = 1;
					} else {
						day += 1;
					}
				} else {
					if (day == 28) {
						day = 1;
					} else {
						day += 1;
					}
				}
			}
			screening_date_day_tv.setText(String.valueOf(day));
			break;
		case R.id.screening_date_day_sub_btn:
			day = Integer.parseInt(screening_date_day_tv.getText().toString());
			// Minus from day 1 wraps to the month's last day, or to yesterday's day in yesterday's
			// month.
			if (year == currYear) {
				if (month == currMonth) {
					if (day == 1) {
						day = currDay;
					} else {
						day -= 1;
					}
				} else {
					if (month == 1 || month == 3 || month == 5 || month == 7
							|| month == 8 || month == 10 || month == 12) {
						if (day == 1) {
							day = 31;
						} else {
							day -= 1;
						}
					} else if (month == 4 || month == 6 || month == 9
							|| month == 11) {
						if (day == 1) {
							day = 30;
						} else {
							day -= 1;
						}
					} else if (isLeapYear(year)) {
						if (day == 1) {
							day = 29;
						} else {
							day -= 1;
						}
					} else {
						if (day == 1) {
							day = 28;
						} else {
							day -= 1;
						}
					}
				}
			} else {
				if (month == 1 || month == 3 || month == 5 || month == 7
						|| month == 8 || month == 10 || month == 12) {
					if (day == 1) {
						day = 31;
					} else {
						day -= 1;
					}
				} else if (month == 4 || month == 6 || month == 9
						|| month == 11) {
					if (day == 1) {
						day = 30;
					} else {
						day -= 1;
					}
				} else if (isLeapYear(year)) {
					if (day == 1) {
						day = 29;
					} else {
						day -= 1;
					}
				} else {
					if (day == 1) {
						day = 28;
					} else {
						day -= 1;
					}
				}
			}
			screening_date_day_tv.setText(String.valueOf(day));
			break;
		default:
			break;
		}
	}

	/**
	 * Caps the day at the length of the selected month, and at yesterday's day in yesterday's
	 * month. For example, day 31 becomes 30 after a switch to April, and day 30 in February 2023
	 * becomes 28. The day TextView is rewritten only when a cap applies.
	 */
	private void clampDay() {
		int maxDay = 31;
		if (month == 4 || month == 6 || month == 9 || month == 11) {
			maxDay = 30;
		} else if (month == 2) {
			maxDay = isLeapYear(year) ? 29 : 28;
		}
		if (year == currYear && month == currMonth && currDay < maxDay) {
			maxDay = currDay;
		}
		if (day > maxDay) {
			day = maxDay;
			screening_date_day_tv.setText(String.valueOf(day));
		}
	}

	/**
	 * Gregorian rule: a year divisible by 4 but not by 100, or divisible by 400, is a leap year.
	 * So 2024 and 2000 are leap years and 1900 is not.
	 */
	private boolean isLeapYear(int year) {
		if (year % 4 == 0 && year % 100 != 0) {
			return true;
		} else if (year % 400 == 0) {
			return true;
		}
		return false;
	}

}
