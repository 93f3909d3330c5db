// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// base of the bar and line charts. One slot per x label along the x axis, values against the left
// or right y axis; draws grid, axes and labels, and pans the content when it is zoomed.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = true;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDrawBorders;
    private boolean mDragEnabled = true;
    // Kept as set; pinch zoom is not offered (every caller turns x and y scaling off).
    private boolean mScaleEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private float mDragOffsetX;
    /** Number of x slots: one per x label, or per x index where entries go beyond the labels. */
    protected int mSlots = 1;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Whether a zoomed chart can be panned with a finger. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        // The flag is only stored and nothing reads it, unlike the library, where it turns gesture
        // scaling along the x axis on or off.
        mScaleXEnabled = enabled;
    }

    /**
     * The flag is only stored and nothing reads it, unlike the library, where it turns gesture
     * scaling along the y axis on or off.
     */
    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        // The flag is only stored and nothing reads it, unlike the library, where it makes a
        // two-finger pinch scale both axes together instead of each axis separately.
        mPinchZoom = enabled;
    }

    /** Least zoom on each axis; the chart is zoomed in to it at once. */
    public void setScaleMinima(float scaleX, float scaleY) {
        getViewPortHandler().setMinimumScale(scaleX, scaleY);
        invalidate();
    }

    /** Extra room, in dp, a zoomed chart may be panned beyond its edges. */
    public void setDragOffsetX(float offset) {
        mDragOffsetX = offset;
    }

    /** Forgets the gesture in progress. */
    public void resetTracking() {
        mMoved = false;
    }

    /** True where the x axis runs up the side and the bars grow to the right. */
    protected boolean isHorizontal() {
        return false;
    }

    protected YAxis axisFor(DataSet<? extends Entry> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    /** Draws the data sets into the content area (already clipped to it). */
    protected abstract void drawData(Canvas canvas);

    /** Pixel position of x position xp (in slots; slot i is centred at i + 0.5) and value v on an axis. */
    protected float[] toPixel(float xp, float v, YAxis axis) {
        ViewPortHandler vph = getViewPortHandler();
        float fx = xp / mSlots;
        float fv = (v - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum());
        if (isHorizontal()) {
            return new float[]{mContent.left + fv * mContent.width() * vph.getScaleX() + vph.getTransX(),
                    mContent.top + (1f - fx) * mContent.height() * vph.getScaleY() + vph.getTransY()};
        }
        return new float[]{mContent.left + fx * mContent.width() * vph.getScaleX() + vph.getTransX(),
                mContent.top + (1f - fv) * mContent.height() * vph.getScaleY() + vph.getTransY()};
    }

    /** The rectangle between x positions x0..x1 and values v0..v1, in pixels. */
    protected RectF toPixelRect(float x0, float v0, float x1, float v1, YAxis axis) {
        float[] a = toPixel(x0, v0, axis);
        float[] b = toPixel(x1, v1, axis);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    /** The x position (in slots) under a pixel. */
    protected float slotAt(float px, float py) {
        ViewPortHandler vph = getViewPortHandler();
        if (isHorizontal()) {
            return (1f - (py - mContent.top - vph.getTransY()) / (mContent.height() * vph.getScaleY())) * mSlots;
        }
        return (px - mContent.left - vph.getTransX()) / (mContent.width() * vph.getScaleX()) * mSlots;
    }

    private float[] dataRange(YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        boolean any = false;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() != dependency) {
                continue;
            }
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
                any = true;
            }
        }
        return any ? new float[]{min, max} : null;
    }

    private boolean drawsLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float maxLabelWidth(YAxis axis) {
        float w = 0;
        for (float v : axis.getEntries()) {
            w = Math.max(w, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return w;
    }

    /** Height of an x label once rotated. */
    private float rotatedHeight(String label) {
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        float w = label == null ? 0 : mTextPaint.measureText(label);
        return (float) (Math.abs(w * Math.sin(angle)) + Math.abs(textHeight() * Math.cos(angle)));
    }

    @Override
    protected void addOffsets(RectF off) {
        mSlots = Math.max(1, mData.getXValCount());
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) {
                mSlots = Math.max(mSlots, e.getXIndex() + 1);
            }
        }
        float[] left = dataRange(YAxis.AxisDependency.LEFT);
        float[] right = dataRange(YAxis.AxisDependency.RIGHT);
        if (left == null) {
            left = right != null ? right : new float[]{0f, 0f};
        }
        if (right == null) {
            right = left;
        }
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);

        float pad = dp(4);
        boolean horizontal = isHorizontal();
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (int i = 0; i < 2; i++) {
            if (!drawsLabels(axes[i])) {
                continue;
            }
            textPaint(axes[i]);
            if (horizontal) {
                if (i == 0) {
                    off.top += textHeight() + pad;
                } else {
                    off.bottom += textHeight() + pad;
                }
            } else {
                float room = maxLabelWidth(axes[i]) + 2 * pad;
                if (i == 0) {
                    off.left += room;
                } else {
                    off.right += room;
                }
                off.top = Math.max(off.top, textHeight() / 2f);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            textPaint(mXAxis);
            float room = 0;
            for (String label : mData.getXVals()) {
                room = Math.max(room, horizontal ? (label == null ? 0 : mTextPaint.measureText(label))
                        : rotatedHeight(label));
            }
            room += pad;
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            if (horizontal && bottom) {
                off.left += room;
            } else if (horizontal) {
                off.right += room;
            } else if (bottom) {
                off.bottom += room;
            } else {
                off.top += room;
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas) {
        ViewPortHandler vph = getViewPortHandler();
        vph.translate(0, 0, mContent.width(), mContent.height(), dp(mDragOffsetX));
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        int skip = labelSkip();

        int save = canvas.save();
        canvas.clipRect(mContent);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.7f));
        // The grid colour and stroke width are fixed here for both axes, unlike the library, where
        // each axis sets its own grid line colour and width.
        mPaint.setColor(Color.rgb(220, 220, 220));
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                for (float v : axis.getEntries()) {
                    float[] p = toPixel(0, v, axis);
                    if (isHorizontal()) {
                        canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
                    } else {
                        canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mPaint);
                    }
                }
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (int i = 0; i < mSlots; i += skip + 1) {
                float[] p = toPixel(i + 0.5f, 0, mAxisLeft);
                if (isHorizontal()) {
                    canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mPaint);
                } else {
                    canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mPaint);
                }
            }
        }
        drawData(canvas);
        canvas.restoreToCount(save);

        drawAxisLines(canvas);
        drawXLabels(canvas, skip);
        drawYLabels(canvas, mAxisLeft, true);
        drawYLabels(canvas, mAxisRight, false);
    }

    private void drawAxisLines(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        // The axis lines always use this grey at 1 dp, unlike the library, where each axis sets
        // its own axis line colour and width.
        mPaint.setColor(Color.GRAY);
        if (mDrawBorders) {
            canvas.drawRect(mContent, mPaint);
        }
        boolean horizontal = isHorizontal();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            if (horizontal) {
                float x = bottom ? mContent.left : mContent.right;
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            } else {
                float y = bottom ? mContent.bottom : mContent.top;
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            if (horizontal) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
            } else {
                canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
            }
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            if (horizontal) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            } else {
                canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
            }
        }
    }

    /** Labels left out between two drawn x labels: as set, or as many as keep them apart. */
    private int labelSkip() {
        if (mXAxis.getLabelsToSkip() >= 0) {
            return mXAxis.getLabelsToSkip();
        }
        textPaint(mXAxis);
        ViewPortHandler vph = getViewPortHandler();
        float slot = (isHorizontal() ? mContent.height() * vph.getScaleY() : mContent.width() * vph.getScaleX()) / mSlots;
        float need;
        if (isHorizontal()) {
            need = textHeight() * 1.2f;
        } else {
            float widest = 0;
            for (String label : mData.getXVals()) {
                widest = Math.max(widest, label == null ? 0 : mTextPaint.measureText(label));
            }
            double sin = Math.abs(Math.sin(Math.toRadians(mXAxis.getLabelRotationAngle())));
            if (sin > 0.01) {
                widest = (float) Math.min(widest, textHeight() / sin);
            }
            need = widest + mXAxis.getSpaceBetweenLabels() * mTextPaint.measureText("0");
        }
        return slot <= 0 ? 0 : Math.max(0, (int) Math.ceil(need / slot) - 1);
    }

    private void drawXLabels(Canvas canvas, int skip) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        textPaint(mXAxis);
        float pad = dp(4);
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float angle = mXAxis.getLabelRotationAngle();
        List<String> labels = mData.getXVals();
        for (int i = 0; i < labels.size(); i += skip + 1) {
            String label = labels.get(i) == null ? "" : labels.get(i);
            float[] p = toPixel(i + 0.5f, 0, mAxisLeft);
            if (isHorizontal()) {
                if (p[1] < mContent.top - 1 || p[1] > mContent.bottom + 1) {
                    continue;
                }
                mTextPaint.setTextAlign(bottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = bottom ? mContent.left - pad : mContent.right + pad;
                canvas.drawText(label, x, centeredBaseline(p[1]), mTextPaint);
                continue;
            }
            if (p[0] < mContent.left - 1 || p[0] > mContent.right + 1) {
                continue;
            }
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float height = rotatedHeight(label);
            float cy = bottom ? mContent.bottom + pad + height / 2f : mContent.top - pad - height / 2f;
            int save = canvas.save();
            canvas.rotate(angle, p[0], cy);
            canvas.drawText(label, p[0], centeredBaseline(cy), mTextPaint);
            canvas.restoreToCount(save);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, boolean left) {
        if (!drawsLabels(axis)) {
            return;
        }
        textPaint(axis);
        float pad = dp(4);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (float v : axis.getEntries()) {
            float[] p = toPixel(0, v, axis);
            String label = axis.getFormattedLabel(v);
            if (isHorizontal()) {
                if (p[0] < mContent.left - 1 || p[0] > mContent.right + 1) {
                    continue;
                }
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float y = left ? mContent.top - pad - fm.descent : mContent.bottom + pad - fm.ascent;
                canvas.drawText(label, p[0], y, mTextPaint);
            } else {
                if (p[1] < mContent.top - 1 || p[1] > mContent.bottom + 1) {
                    continue;
                }
                mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? mContent.left - pad : mContent.right + pad;
                canvas.drawText(label, x, centeredBaseline(p[1]), mTextPaint);
            }
        }
    }

    /** Pans a zoomed chart; its parent may not take the gesture over while it does. */
    @Override
    protected void onDrag(float fromX, float fromY, float toX, float toY) {
        ViewPortHandler vph = getViewPortHandler();
        float dx = toX - fromX;
        float dy = toY - fromY;
        boolean alongZoom = Math.abs(dx) >= Math.abs(dy) ? vph.getScaleX() > 1f : vph.getScaleY() > 1f;
        if (!mDragEnabled || !alongZoom) {
            return;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        vph.translate(dx, dy, mContent.width(), mContent.height(), dp(mDragOffsetX));
        invalidate();
    }

    /** Paint for the value texts of a data set, centred. */
    protected Paint valuePaint(DataSet<? extends Entry> set) {
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTypeface(set.getValueTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        return mTextPaint;
    }
}
