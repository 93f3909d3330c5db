/*
 * Stand-in for the jzxiang TimePickerDialog library, written for this project: a date dialog at the bottom of the
 * screen with year, month and day wheels (NumberPickers; which of them show depends on the Type), a title bar in the
 * theme colour with cancel and sure buttons. Sure passes the chosen time to the OnDateSetListener and dismisses;
 * fields whose wheel is hidden keep the value of the current time. Min/max millis bound the wheels where set.
 */
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    /**
     * This stub offers only the three date types, with no hour or minute wheels, unlike the
     * library, which also has types with hour and minute wheels.
     */
    private Type type = Type.YEAR_MONTH_DAY;
    private OnDateSetListener callBack;
    private int themeColor = Color.DKGRAY;
    private int wheelItemTextSize;
    private int wheelItemTextSelectorColor;
    private String title = "";
    private String cancelText = "\u53D6\u6D88";
    private String sureText = "\u786E\u5B9A";
    private boolean cyclic = true;
    private long minMillseconds;
    private long maxMillseconds;
    private long currentMillseconds;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    /** The date the wheels show the next time the dialog opens. */
    public void setCurrentMillseconds(long millseconds) {
        currentMillseconds = millseconds;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView(context));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private View createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(themeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, cancelText, pad, 0);
        TextView titleView = barText(context, title, pad, 1);
        titleView.setGravity(Gravity.CENTER);
        TextView sure = barText(context, sureText, pad, 0);
        bar.addView(cancel);
        bar.addView(titleView);
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(pad, pad, pad, pad);
        yearPicker = wheel(context, wheels, "\u5E74");
        monthPicker = wheel(context, wheels, "\u6708");
        dayPicker = wheel(context, wheels, "\u65E5");
        root.addView(wheels);

        Calendar current = clamp(currentMillseconds == 0 ? System.currentTimeMillis() : currentMillseconds);
        Calendar min = minCalendar();
        Calendar max = maxCalendar();
        yearPicker.setMinValue(min.get(Calendar.YEAR));
        yearPicker.setMaxValue(max.get(Calendar.YEAR));
        updateRanges(current);
        ((View) monthPicker.getParent()).setVisibility(type == Type.YEAR ? View.GONE : View.VISIBLE);
        ((View) dayPicker.getParent()).setVisibility(type == Type.YEAR_MONTH_DAY ? View.VISIBLE : View.GONE);

        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges(clamp(selected().getTimeInMillis()));
            }
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long millseconds = clamp(selected().getTimeInMillis()).getTimeInMillis();
                currentMillseconds = millseconds;
                if (callBack != null) {
                    callBack.onDateSet(TimePickerDialog.this, millseconds);
                }
                dismiss();
            }
        });
        return root;
    }

    private TextView barText(Context context, String text, int pad, float weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout parent, String unit) {
        LinearLayout column = new LinearLayout(context);
        column.setGravity(Gravity.CENTER);
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker gained setTextSize and setTextColor only in API 29, so on older devices the
        // wheels keep the platform's text style and only the unit labels take the size, unlike the
        // library, whose own wheels take these settings on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            if (wheelItemTextSize > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, wheelItemTextSize,
                        context.getResources().getDisplayMetrics()));
            }
            if (wheelItemTextSelectorColor != 0) {
                picker.setTextColor(wheelItemTextSelectorColor);
            }
        }
        TextView label = new TextView(context);
        label.setText(unit);
        if (wheelItemTextSize > 0) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, wheelItemTextSize);
        }
        column.addView(picker);
        column.addView(label);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        parent.addView(column, lp);
        return picker;
    }

    /** The date the wheels show; hidden wheels keep the current time's fields, the day is cut to the month. */
    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(currentMillseconds == 0 ? System.currentTimeMillis() : currentMillseconds);
        int day = dayPicker.getValue();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, yearPicker.getValue());
        c.set(Calendar.MONTH, monthPicker.getValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /** Bounds the month and day wheels by the month length and by min/max in the first and last year and month. */
    private void updateRanges(Calendar date) {
        Calendar min = minCalendar();
        Calendar max = maxCalendar();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        boolean minYear = year == min.get(Calendar.YEAR);
        boolean maxYear = year == max.get(Calendar.YEAR);
        setRange(monthPicker, minYear ? min.get(Calendar.MONTH) + 1 : 1, maxYear ? max.get(Calendar.MONTH) + 1 : 12);
        setRange(dayPicker, minYear && month == min.get(Calendar.MONTH) + 1 ? min.get(Calendar.DAY_OF_MONTH) : 1,
                maxYear && month == max.get(Calendar.MONTH) + 1 ? max.get(Calendar.DAY_OF_MONTH)
                        : date.getActualMaximum(Calendar.DAY_OF_MONTH));
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        dayPicker.setValue(date.get(Calendar.DAY_OF_MONTH));
        yearPicker.setWrapSelectorWheel(cyclic);
        monthPicker.setWrapSelectorWheel(cyclic);
        dayPicker.setWrapSelectorWheel(cyclic);
    }

    private static void setRange(NumberPicker picker, int from, int to) {
        picker.setMinValue(from);
        picker.setMaxValue(to);
    }

    private Calendar minCalendar() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(minMillseconds);
        return c;
    }

    /** Without a maximum the wheels go to the end of 2100. */
    private Calendar maxCalendar() {
        Calendar c = Calendar.getInstance();
        if (maxMillseconds != 0) {
            c.setTimeInMillis(maxMillseconds);
        } else {
            c.set(2100, Calendar.DECEMBER, 31);
        }
        return c;
    }

    private Calendar clamp(long millseconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Math.max(minMillseconds, Math.min(millseconds, maxCalendar().getTimeInMillis())));
        return c;
    }

    public static class Builder {

        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            dialog.callBack = callBack;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int sp) {
            dialog.wheelItemTextSize = sp;
            return this;
        }

        /**
         * The colour is dropped here, unlike the library, which draws the unselected items in it.
         */
        public Builder setWheelItemTextNormalColor(int color) {
            // NumberPicker draws every item in one colour: the selected-item colour below.
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.wheelItemTextSelectorColor = color;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.currentMillseconds = millseconds;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
