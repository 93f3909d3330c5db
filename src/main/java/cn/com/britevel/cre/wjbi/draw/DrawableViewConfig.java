package cn.com.britevel.cre.wjbi.draw;

import android.graphics.Color;

/**
 * Settings of a DrawableView: pen colour and width, the size of the drawing canvas, whether its
 * bounds are outlined, and the zoom range. The view reads the pen when each stroke starts, so a
 * colour set later applies to the next stroke.
 */
public class DrawableViewConfig {

    private int strokeColor = Color.BLACK;
    private float strokeWidth = 10f;
    private boolean showCanvasBounds;
    private float minZoom = 1f;
    private float maxZoom = 1f;
    private int canvasWidth;
    private int canvasHeight;

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public boolean isShowCanvasBounds() {
        return showCanvasBounds;
    }

    public void setShowCanvasBounds(boolean showCanvasBounds) {
        this.showCanvasBounds = showCanvasBounds;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public void setCanvasWidth(int canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public void setCanvasHeight(int canvasHeight) {
        this.canvasHeight = canvasHeight;
    }
}
