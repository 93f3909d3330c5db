// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// a value axis: its range from the data, its label values and their text.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mSpaceTop = 10f;
    private float mAxisMinValue = Float.NaN;
    private YAxisValueFormatter mValueFormatter;

    private float mAxisMinimum;
    private float mAxisMaximum = 1f;
    private float[] mEntries = new float[0];
    private DecimalFormat mDefaultFormat = new DecimalFormat("#,##0");

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    /** Number of labels; without force the count may change so that steps stay round. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, count);
        mForceLabels = force;
    }

    /** Room above the highest value, in percent of the axis range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    /** Fixes the bottom of the axis. */
    public void setAxisMinValue(float min) {
        mAxisMinValue = min;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public YAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /**
     * Works out the axis range for data from dataMin to dataMax (the range holds 0 unless a
     * minimum is fixed; room is added on top and, for negative values, below) and its labels.
     */
    public void calculate(float dataMin, float dataMax) {
        boolean fixedMin = !Float.isNaN(mAxisMinValue);
        float min = fixedMin ? mAxisMinValue : Math.min(0f, dataMin);
        float max = Math.max(0f, dataMax);
        if (max - min <= 0f) {
            max = min + 1f;
        }
        float range = max - min;
        max += range * mSpaceTop / 100f;
        if (!fixedMin && min < 0f) {
            min -= range * 0.1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;

        double step;
        double first;
        int count;
        if (mForceLabels) {
            count = mLabelCount;
            step = (max - min) / (double) (count - 1);
            first = min;
        } else {
            double raw = (max - min) / (double) mLabelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double norm = raw / magnitude;
            step = (norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * magnitude;
            first = Math.ceil(min / step) * step;
            count = (int) Math.floor((max - first) / step + 1e-6) + 1;
        }
        mEntries = new float[Math.max(0, count)];
        for (int i = 0; i < mEntries.length; i++) {
            mEntries[i] = (float) (first + i * step);
        }
        int decimals = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
        StringBuilder pattern = new StringBuilder("#,##0");
        for (int i = 0; i < decimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        mDefaultFormat = new DecimalFormat(pattern.toString());
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** The label values from the last calculate. */
    public float[] getEntries() {
        return mEntries;
    }

    /** Text of the label for the given value: through the formatter set, else plain. */
    public String getFormattedLabel(float value) {
        return mValueFormatter != null ? mValueFormatter.getFormattedValue(value, this)
                : mDefaultFormat.format(value);
    }
}
