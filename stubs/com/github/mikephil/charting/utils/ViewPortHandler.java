// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// the zoom and pan of a bar or line chart's content area (scale >= its minimum, pan kept inside).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mTransX;
    private float mTransY;
    private float mMinScaleX = 1f;
    private float mMinScaleY = 1f;

    /**
     * Takes the zoom and pan of the given matrix (scale below the minimum is raised to it) and
     * returns the matrix holding what was taken. The chart redraws now if invalidate is set.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] v = new float[9];
        newMatrix.getValues(v);
        mScaleX = Math.max(mMinScaleX, v[Matrix.MSCALE_X]);
        mScaleY = Math.max(mMinScaleY, v[Matrix.MSCALE_Y]);
        mTransX = v[Matrix.MTRANS_X];
        mTransY = v[Matrix.MTRANS_Y];
        newMatrix.setScale(mScaleX, mScaleY);
        newMatrix.postTranslate(mTransX, mTransY);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public float getTransX() {
        return mTransX;
    }

    public float getTransY() {
        return mTransY;
    }

    /** Sets the least zoom and zooms in to it if the chart is below it. */
    public void setMinimumScale(float scaleX, float scaleY) {
        mMinScaleX = Math.max(1f, scaleX);
        mMinScaleY = Math.max(1f, scaleY);
        mScaleX = Math.max(mScaleX, mMinScaleX);
        mScaleY = Math.max(mScaleY, mMinScaleY);
    }

    /**
     * Pans by (dx, dy) pixels, keeping the zoomed content (width x height when not zoomed) over
     * the content area, with slack pixels of extra room at each edge.
     */
    public void translate(float dx, float dy, float width, float height, float slack) {
        mTransX = Math.min(slack, Math.max(-(mScaleX - 1f) * width - slack, mTransX + dx));
        mTransY = Math.min(slack, Math.max(-(mScaleY - 1f) * height - slack, mTransY + dy));
    }
}
