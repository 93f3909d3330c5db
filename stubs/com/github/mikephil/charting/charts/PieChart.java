// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// slices sized by their share of the total, an optional hole with centre text; turned by a drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private String mCenterText;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private boolean mHoleTransparent;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private boolean mUsePercentValues;
    private boolean mDrawSliceText = true;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;

    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Text in the middle; lines split at '\n'. */
    public void setCenterText(String text) {
        mCenterText = text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** A transparent hole shows what is behind the chart; otherwise it is white. */
    public void setHoleColorTransparent(boolean transparent) {
        mHoleTransparent = transparent;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** Radius, in percent of the pie radius, of the half-transparent ring around the hole. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** Values drawn as their percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** Whether each slice shows its x label. */
    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** Whether a drag turns the pie. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    private PieDataSet dataSet() {
        return mData.getDataSets().get(0);
    }

    private float total() {
        float total = 0;
        for (Entry e : dataSet().getYVals()) {
            total += Math.abs(e.getVal());
        }
        return total;
    }

    /** Start angle and sweep of slice k. */
    private float[] slice(int k, float total) {
        List<Entry> entries = dataSet().getYVals();
        float angle = mRotationAngle;
        for (int i = 0; i < k; i++) {
            angle += Math.abs(entries.get(i).getVal()) / total * 360f;
        }
        return new float[]{angle, Math.abs(entries.get(k).getVal()) / total * 360f};
    }

    private float holeRadius() {
        return mDrawHole ? mRadius * mHoleRadius / 100f : 0f;
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        PieDataSet set = dataSet();
        for (int k = 0; k < set.getEntryCount(); k++) {
            colors.add(set.getColor(k));
            labels.add(getXValue(set.getYVals().get(k).getXIndex()));
        }
    }

    @Override
    protected void addOffsets(RectF offsets) {
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = dataSet();
        float shift = dp(set.getSelectionShift());
        mCenterX = mContent.centerX();
        mCenterY = mContent.centerY();
        mRadius = Math.min(mContent.width(), mContent.height()) / 2f - shift;
        float total = total();
        if (mRadius <= 0 || total == 0) {
            return;
        }
        float hole = holeRadius();
        mPaint.setStyle(Paint.Style.FILL);
        for (int k = 0; k < set.getEntryCount(); k++) {
            float[] s = slice(k, total);
            float space = Math.min(set.getSliceSpace(), s[1] / 2f);
            double mid = Math.toRadians(s[0] + s[1] / 2f);
            float cx = mCenterX;
            float cy = mCenterY;
            if (needsHighlight(set.getYVals().get(k).getXIndex(), 0)) {
                cx += (float) Math.cos(mid) * shift;
                cy += (float) Math.sin(mid) * shift;
            }
            Path path = new Path();
            if (s[1] >= 359.99f) {
                path.addCircle(cx, cy, mRadius, Path.Direction.CW);
                if (hole > 0) {
                    path.addCircle(cx, cy, hole, Path.Direction.CCW);
                }
            } else {
                path.arcTo(new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius),
                        s[0] + space / 2f, s[1] - space);
                if (hole > 0) {
                    path.arcTo(new RectF(cx - hole, cy - hole, cx + hole, cy + hole),
                            s[0] + s[1] - space / 2f, -(s[1] - space));
                } else {
                    path.lineTo(cx, cy);
                }
                path.close();
            }
            mPaint.setColor(set.getColor(k));
            canvas.drawPath(path, mPaint);
        }
        if (mDrawHole) {
            float ring = mRadius * mTransparentCircleRadius / 100f;
            if (ring > hole) {
                Path path = new Path();
                path.addCircle(mCenterX, mCenterY, ring, Path.Direction.CW);
                path.addCircle(mCenterX, mCenterY, hole, Path.Direction.CCW);
                mPaint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawPath(path, mPaint);
            }
            if (!mHoleTransparent && hole > 0) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(mCenterX, mCenterY, hole, mPaint);
            }
        }
        drawTexts(canvas, set, total, hole);
    }

    private void drawTexts(Canvas canvas, PieDataSet set, float total, float hole) {
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTypeface(set.getValueTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float lineHeight = textHeight();
        float at = hole > 0 ? (mRadius + hole) / 2f : mRadius * 0.65f;
        for (int k = 0; k < set.getEntryCount(); k++) {
            Entry e = set.getYVals().get(k);
            float[] s = slice(k, total);
            double mid = Math.toRadians(s[0] + s[1] / 2f);
            float x = mCenterX + (float) Math.cos(mid) * at;
            float y = mCenterY + (float) Math.sin(mid) * at;
            boolean value = set.isDrawValuesEnabled();
            String label = mDrawSliceText ? getXValue(e.getXIndex()) : null;
            if (value) {
                float v = mUsePercentValues ? Math.abs(e.getVal()) / total * 100f : e.getVal();
                // In this stub a "%" is appended after the formatter's text whenever percent
                // values are on, whereas the library only turns the value into a percent and
                // leaves any "%" to the formatter, such as its PercentFormatter.
                String text = set.getValueFormatter().getFormattedValue(v, e, 0, getViewPortHandler())
                        + (mUsePercentValues ? "%" : "");
                canvas.drawText(text, x, centeredBaseline(label == null ? y : y - lineHeight / 2f), mTextPaint);
            }
            if (label != null) {
                canvas.drawText(label, x, centeredBaseline(value ? y + lineHeight / 2f : y), mTextPaint);
            }
        }
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTypeface(null);
            String[] lines = mCenterText.split("\n");
            float lh = textHeight();
            float top = mCenterY - lh * lines.length / 2f;
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], mCenterX, centeredBaseline(top + lh * (i + 0.5f)), mTextPaint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouch(float x, float y) {
        float total = total();
        float distance = (float) Math.hypot(x - mCenterX, y - mCenterY);
        if (total == 0 || distance > mRadius || distance < holeRadius()) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX));
        float fromStart = ((angle - mRotationAngle) % 360f + 720f) % 360f;
        PieDataSet set = dataSet();
        float end = 0;
        for (int k = 0; k < set.getEntryCount(); k++) {
            end += Math.abs(set.getYVals().get(k).getVal()) / total * 360f;
            if (fromStart < end) {
                return new Highlight(set.getYVals().get(k).getXIndex(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        int k = dataSet().getYVals().indexOf(e);
        float[] s = slice(k, total());
        double mid = Math.toRadians(s[0] + s[1] / 2f);
        float at = (mRadius + holeRadius()) / 2f;
        return new float[]{mCenterX + (float) Math.cos(mid) * at, mCenterY + (float) Math.sin(mid) * at};
    }

    /** A drag turns the pie with the finger. */
    @Override
    protected void onDrag(float fromX, float fromY, float toX, float toY) {
        if (!mRotationEnabled) {
            return;
        }
        double from = Math.atan2(fromY - mCenterY, fromX - mCenterX);
        double to = Math.atan2(toY - mCenterY, toX - mCenterX);
        mRotationAngle += (float) Math.toDegrees(to - from);
        invalidate();
    }
}
