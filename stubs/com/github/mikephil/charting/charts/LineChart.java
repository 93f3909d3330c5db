// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// each series as a line through its points with a circle at each point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float[] point(LineDataSet set, Entry e) {
        return toPixel(e.getXIndex() + 0.5f, e.getVal(), axisFor(set));
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSets().get(i);
            Path path = new Path();
            for (int k = 0; k < set.getEntryCount(); k++) {
                float[] p = point(set, set.getYVals().get(k));
                if (k == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
        }
        if (mHighlight != null) {
            Entry e = entryFor(mHighlight);
            if (e != null) {
                LineDataSet set = mData.getDataSets().get(mHighlight.getDataSetIndex());
                float[] p = point(set, e);
                mPaint.setStrokeWidth(dp(1));
                mPaint.setColor(set.getHighLightColor());
                // Only a vertical line through the highlighted point is drawn here, whereas the
                // library's line chart by default also draws a horizontal line through that point.
                canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
            }
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSets().get(i);
            float radius = dp(set.getCircleSize());
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getYVals()) {
                float[] p = point(set, e);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(p[0], p[1], radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleColorHole());
                    canvas.drawCircle(p[0], p[1], radius / 2f, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                valuePaint(set);
                float lift = radius + dp(3) + mTextPaint.getFontMetrics().descent;
                for (Entry e : set.getYVals()) {
                    float[] p = point(set, e);
                    String text = set.getValueFormatter().getFormattedValue(e.getVal(), e, i, getViewPortHandler());
                    canvas.drawText(text, p[0], p[1] - lift, mTextPaint);
                }
            }
        }
    }

    /** The point at the tapped x index that lies nearest to the finger. */
    @Override
    protected Highlight getHighlightByTouch(float x, float y) {
        if (!mContent.contains(x, y)) {
            return null;
        }
        int xIndex = (int) Math.floor(slotAt(x, y));
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSets().get(i);
            Entry e = set.getEntryForXIndex(xIndex);
            if (e == null) {
                continue;
            }
            float distance = Math.abs(point(set, e)[1] - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(xIndex, i);
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return point(mData.getDataSets().get(h.getDataSetIndex()), e);
    }
}
