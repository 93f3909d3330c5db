// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// bars from 0 to each value; series sharing an x index stand side by side in a group.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether the full height of each bar's place is drawn grey behind it. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Values beyond the end of the bar (true) or just inside it (false). */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public BarData getBarData() {
        return getData();
    }

    /** Width of one bar's place, in slots, and the gap before the first bar of a group. */
    private float[] barLayout() {
        int n = Math.max(1, mData.getDataSetCount());
        float group = n > 1 ? mData.getGroupSpace() / 100f : 0f;
        float width = 1f / (n + group);
        return new float[]{width, width * group / 2f};
    }

    /** x positions (in slots) of the left and right side of a bar. */
    private float[] barSides(BarDataSet set, int dataSetIndex, Entry e) {
        float[] layout = barLayout();
        float space = set.getBarSpacePercent() / 100f;
        float x0 = e.getXIndex() + layout[1] + layout[0] * (dataSetIndex + space / 2f);
        return new float[]{x0, x0 + layout[0] * (1f - space)};
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = mData.getDataSets().get(i);
            YAxis axis = axisFor(set);
            float base = Math.max(axis.getAxisMinimum(), Math.min(axis.getAxisMaximum(), 0f));
            for (int k = 0; k < set.getEntryCount(); k++) {
                BarEntry e = set.getYVals().get(k);
                float[] x = barSides(set, i, e);
                mPaint.setStyle(Paint.Style.FILL);
                if (mDrawBarShadow) {
                    // This stub always draws the shadow in this fixed grey; the library takes each
                    // data set's own bar shadow color, grey only by default.
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(toPixelRect(x[0], axis.getAxisMinimum(), x[1], axis.getAxisMaximum(), axis), mPaint);
                }
                RectF bar = toPixelRect(x[0], base, x[1], e.getVal(), axis);
                mPaint.setColor(set.getColor(k));
                canvas.drawRect(bar, mPaint);
                if (needsHighlight(e.getXIndex(), i)) {
                    // The highlight here is fixed black at alpha 120; the library draws it in the
                    // data set's highlight color with the set's highlight alpha.
                    mPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(bar, mPaint);
                }
            }
        }
        float pad = dp(3);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = mData.getDataSets().get(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            YAxis axis = axisFor(set);
            valuePaint(set);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            for (BarEntry e : set.getYVals()) {
                float[] x = barSides(set, i, e);
                float[] end = toPixel((x[0] + x[1]) / 2f, e.getVal(), axis);
                String text = set.getValueFormatter().getFormattedValue(e.getVal(), e, i, getViewPortHandler());
                // outward: away from the bar's base, beyond its end
                boolean outward = mDrawValueAboveBar == (e.getVal() >= 0);
                if (isHorizontal()) {
                    mTextPaint.setTextAlign(outward ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(text, end[0] + (outward ? pad : -pad), centeredBaseline(end[1]), mTextPaint);
                } else {
                    float y = outward ? end[1] - pad - fm.descent : end[1] + pad - fm.ascent;
                    canvas.drawText(text, end[0], y, mTextPaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouch(float x, float y) {
        if (!mContent.contains(x, y)) {
            return null;
        }
        float slot = slotAt(x, y);
        int xIndex = (int) Math.floor(slot);
        float[] layout = barLayout();
        int set = (int) Math.floor((slot - xIndex - layout[1]) / layout[0]);
        set = Math.max(0, Math.min(mData.getDataSetCount() - 1, set));
        return new Highlight(xIndex, set);
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        BarDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        float[] x = barSides(set, h.getDataSetIndex(), e);
        return toPixel((x[0] + x[1]) / 2f, e.getVal(), axisFor(set));
    }
}
