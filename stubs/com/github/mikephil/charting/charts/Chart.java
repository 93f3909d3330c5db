// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// the drawing base of all charts. It holds the data, draws the no-data text, legend, description
// and the marker of the selected entry, and turns taps into selections for the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected Highlight mHighlight;
    protected boolean mTouchEnabled = true;
    /** Where the data is drawn: the view less legend and axis labels. */
    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** True once the finger has moved beyond the touch slop in the current gesture. */
    protected boolean mMoved;

    private String mDescription = "";
    private String mNoDataText = "No chart data";
    private String mNoDataTextDescription;
    private OnChartValueSelectedListener mListener;
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private MarkerView mMarkerView;
    private final List<Integer> mLegendColors = new ArrayList<Integer>();
    private final List<String> mLegendLabels = new ArrayList<String>();
    private float mDownX, mDownY, mLastX, mLastY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Text drawn at the bottom right; empty draws none. */
    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    /** Second line under the no-data text. */
    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    /** The x label at the given index, or null. */
    public String getXValue(int index) {
        if (mData == null || index < 0 || index >= mData.getXValCount()) {
            return null;
        }
        return mData.getXVals().get(index);
    }

    /** Number of entries over all data sets. */
    public int getValueCount() {
        return mData == null ? 0 : mData.getYValCount();
    }

    /** Drops the data; the chart then shows its no-data text. */
    public void clearValues() {
        setData(null);
    }

    /** Drops the data (also when there is none); the chart then shows its no-data text. */
    public void clear() {
        setData(null);
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    // No animation: the chart is drawn at once in its final state.
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** The view drawn at the selected entry. */
    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
        invalidate();
    }

    /** The data is read at each draw, so this only redraws. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Whether the entry at xIndex in the given data set is the selected one. */
    public boolean needsHighlight(int xIndex, int dataSetIndex) {
        return mHighlight != null && mHighlight.getXIndex() == xIndex
                && mHighlight.getDataSetIndex() == dataSetIndex;
    }

    /** Selects the first of the given entries; null or none clears the selection. */
    public void highlightValues(Highlight[] highs) {
        mHighlight = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** Adds the room the subclass needs around its content to the offsets. */
    protected abstract void addOffsets(RectF offsets);

    /** Draws the data (and axes) into mContent. */
    protected abstract void drawChart(Canvas canvas);

    /** The entry under a tap, or null. */
    protected abstract Highlight getHighlightByTouch(float x, float y);

    /** Where the marker of the selected entry points to, in pixels. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight h);

    /** Legend entries: one per data set, with its first colour and its label. */
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            colors.add(set.getColor());
            labels.add(set.getLabel());
        }
    }

    /** A finger move of the current gesture, from one point to the next. */
    protected void onDrag(float fromX, float fromY, float toX, float toY) {
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** mTextPaint set up for the text of a component, left aligned. */
    protected Paint textPaint(ComponentBase c) {
        mTextPaint.setTextSize(dp(c.getTextSize()));
        mTextPaint.setColor(c.getTextColor());
        mTextPaint.setTypeface(c.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        return mTextPaint;
    }

    /** Baseline that centres the current text of mTextPaint on y. */
    protected float centeredBaseline(float y) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return y - (fm.ascent + fm.descent) / 2f;
    }

    protected float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    protected Entry entryFor(Highlight h) {
        if (mData == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        return mData.getDataSets().get(h.getDataSetIndex()).getEntryForXIndex(h.getXIndex());
    }

    /** Selects the entry under a tap and tells the listener; a tap on nothing (or on the selected entry) clears it. */
    protected void performTap(float x, float y) {
        Highlight h = getHighlightByTouch(x, y);
        Entry e = h == null ? null : entryFor(h);
        if (e == null || needsHighlight(h.getXIndex(), h.getDataSetIndex())) {
            mHighlight = null;
            if (mListener != null) {
                mListener.onNothingSelected();
            }
        } else {
            mHighlight = h;
            if (mListener != null) {
                mListener.onValueSelected(e, h.getDataSetIndex(), h);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(ev);
        }
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.hypot(x - mDownX, y - mDownY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mMoved = true;
                }
                if (mMoved) {
                    onDrag(mLastX, mLastY, x, y);
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    performTap(x, y);
                    performClick();
                }
                mMoved = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mMoved = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getYValCount() == 0) {
            drawNoData(canvas);
            return;
        }
        float pad = dp(5);
        RectF offsets = new RectF(pad, pad, pad, pad);
        mLegendColors.clear();
        mLegendLabels.clear();
        float[] legendSize = null;
        if (mLegend.isEnabled()) {
            collectLegend(mLegendColors, mLegendLabels);
            if (!mLegendLabels.isEmpty()) {
                legendSize = measureLegend();
                switch (mLegend.getPosition()) {
                    case ABOVE_CHART_RIGHT:
                        offsets.top += legendSize[1] + pad;
                        break;
                    case RIGHT_OF_CHART_CENTER:
                        offsets.right += legendSize[0] + pad;
                        break;
                    default:
                        offsets.bottom += legendSize[1] + pad;
                        break;
                }
            }
        }
        addOffsets(offsets);
        mContent.set(offsets.left, offsets.top, getWidth() - offsets.right, getHeight() - offsets.bottom);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        drawChart(canvas);
        if (legendSize != null) {
            drawLegend(canvas, legendSize, pad);
        }
        if (mDescription != null && mDescription.length() > 0) {
            mTextPaint.setTextSize(dp(9));
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTypeface(null);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - pad, getHeight() - pad, mTextPaint);
        }
        if (mMarkerView != null && mHighlight != null) {
            Entry e = entryFor(mHighlight);
            float[] pos = e == null ? null : getMarkerPosition(e, mHighlight);
            if (pos != null) {
                mMarkerView.refreshContent(e, mHighlight);
                mMarkerView.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    private void drawNoData(Canvas canvas) {
        mTextPaint.setTextSize(dp(12));
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTypeface(null);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float y = getHeight() / 2f;
        if (mNoDataText != null) {
            canvas.drawText(mNoDataText, getWidth() / 2f, y, mTextPaint);
        }
        if (mNoDataTextDescription != null) {
            canvas.drawText(mNoDataTextDescription, getWidth() / 2f, y + textHeight(), mTextPaint);
        }
    }

    private float legendEntryWidth(int i) {
        String label = mLegendLabels.get(i);
        return dp(mLegend.getFormSize()) + dp(4) + (label == null ? 0 : mTextPaint.measureText(label));
    }

    /** Width and height of the legend: one row, or one column right of the chart. */
    private float[] measureLegend() {
        textPaint(mLegend);
        float lineHeight = Math.max(dp(mLegend.getFormSize()), textHeight());
        boolean column = mLegend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART_CENTER;
        float w = 0;
        float h = 0;
        for (int i = 0; i < mLegendLabels.size(); i++) {
            float ew = legendEntryWidth(i);
            if (column) {
                w = Math.max(w, ew);
                h += lineHeight + (i > 0 ? dp(mLegend.getYEntrySpace()) : 0);
            } else {
                w += ew + (i > 0 ? dp(mLegend.getXEntrySpace()) : 0);
                h = lineHeight;
            }
        }
        return new float[]{w, h};
    }

    private void drawLegend(Canvas canvas, float[] size, float pad) {
        textPaint(mLegend);
        float form = dp(mLegend.getFormSize());
        float lineHeight = Math.max(form, textHeight());
        boolean column = false;
        float x;
        float y;
        switch (mLegend.getPosition()) {
            case ABOVE_CHART_RIGHT:
                x = getWidth() - pad - size[0];
                y = pad;
                break;
            case RIGHT_OF_CHART_CENTER:
                column = true;
                x = getWidth() - pad - size[0];
                y = (getHeight() - size[1]) / 2f;
                break;
            default:
                x = pad;
                y = getHeight() - pad - size[1];
                break;
        }
        for (int i = 0; i < mLegendLabels.size(); i++) {
            float cy = y + lineHeight / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mLegendColors.get(i));
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, cy, form / 2f, mPaint);
            } else {
                canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mPaint);
            }
            String label = mLegendLabels.get(i);
            if (label != null) {
                canvas.drawText(label, x + form + dp(4), centeredBaseline(cy), mTextPaint);
            }
            if (column) {
                y += lineHeight + dp(mLegend.getYEntrySpace());
            } else {
                x += legendEntryWidth(i) + dp(mLegend.getXEntrySpace());
            }
        }
    }
}
