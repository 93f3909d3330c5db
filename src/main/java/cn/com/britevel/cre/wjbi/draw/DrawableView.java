/*
 * Each stroke is built from touch points divided by the current zoom, so paths are kept in canvas
 * units and drawn back through a matching canvas scale. Finished strokes go into a list, and the
 * stroke in progress is held apart until the finger lifts; both are drawn every frame. The pinch
 * detector sees every event first, and any moment with more than one finger drops the stroke in
 * progress. setConfig re-clamps the zoom, so a new zoom range applies at once.
 */
package cn.com.britevel.cre.wjbi.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import cn.com.britevel.cre.wjbi.draw.draw.SerializablePath;
import cn.com.britevel.cre.wjbi.draw.gestures.creator.GestureCreatorListener;
import cn.com.britevel.cre.wjbi.draw.gestures.scale.ScalerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pen canvas laid over a picture. One finger draws a stroke in the config's current colour and
 * width; two fingers pinch the zoom within the config's range (the canvas stays anchored at the
 * top left). The canvas, of the config's size, is outlined when the config asks. The strokes are
 * the view's own drawing, so a screenshot of the screen keeps them.
 */
public class DrawableView extends View implements GestureCreatorListener, ScalerListener {

    private DrawableViewConfig config = new DrawableViewConfig();
    private final List<SerializablePath> paths = new ArrayList<SerializablePath>();
    private SerializablePath currentPath;
    private float scale = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;

    public DrawableView(Context context) {
        this(context, null);
    }

    public DrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Round caps and joins smooth the corners between the straight segments that join the
        // sampled points.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous callback, so it is multiplied into the
                // current zoom. For example, a factor of 1.1 at zoom 1.5 asks for 1.65 before
                // clamping.
                onScaleChange(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setConfig(DrawableViewConfig config) {
        this.config = config;
        onScaleChange(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            // A second finger turns the gesture into a pinch; the stroke begun is dropped.
            if (currentPath != null) {
                currentPath = null;
                invalidate();
            }
            return true;
        }
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            SerializablePath path = new SerializablePath(config.getStrokeColor(), config.getStrokeWidth());
            // Points are stored in canvas units: at zoom 2, a touch at (200, 100) is stored as
            // (100, 50).
            path.addPoint(event.getX() / scale, event.getY() / scale);
            onCurrentGestureChanged(path);
            break;
        case MotionEvent.ACTION_MOVE:
        case MotionEvent.ACTION_UP:
            // A move after a pinch or a cancel has no stroke and is ignored until the next
            // single-finger down.
            if (currentPath == null) {
                break;
            }
            // Batched historical samples are added first, so a fast stroke keeps its shape instead
            // of jumping between frames.
            for (int i = 0; i < event.getHistorySize(); i++) {
                currentPath.addPoint(event.getHistoricalX(i) / scale, event.getHistoricalY(i) / scale);
            }
            currentPath.addPoint(event.getX() / scale, event.getY() / scale);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                onGestureCreated(currentPath);
            } else {
                onCurrentGestureChanged(currentPath);
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            currentPath = null;
            invalidate();
            break;
        }
        return true;
    }

    @Override
    public void onGestureCreated(SerializablePath path) {
        paths.add(path);
        currentPath = null;
        invalidate();
    }

    @Override
    public void onCurrentGestureChanged(SerializablePath currentGesture) {
        currentPath = currentGesture;
        invalidate();
    }

    @Override
    public void onScaleChange(float scaleFactor) {
        // With the default config, min and max zoom are both 1, so pinching leaves the zoom at 1.
        scale = Math.max(config.getMinZoom(), Math.min(config.getMaxZoom(), scaleFactor));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(scale, scale);
        if (config.isShowCanvasBounds() && config.getCanvasWidth() > 0 && config.getCanvasHeight() > 0) {
            paint.setColor(Color.LTGRAY);
            // The outline width is divided by the zoom so it stays one pixel on screen, for
            // example 0.5 canvas units at zoom 2.
            paint.setStrokeWidth(1f / scale);
            canvas.drawRect(0, 0, config.getCanvasWidth(), config.getCanvasHeight(), paint);
        }
        for (SerializablePath path : paths) {
            drawStroke(canvas, path);
        }
        if (currentPath != null) {
            drawStroke(canvas, currentPath);
        }
        canvas.restore();
    }

    /**
     * Colour and width come from the stroke, not the config, so earlier strokes keep their pen.
     * The width is in canvas units, so it grows with zoom.
     */
    private void drawStroke(Canvas canvas, SerializablePath path) {
        paint.setColor(path.getColor());
        paint.setStrokeWidth(path.getWidth());
        canvas.drawPath(path, paint);
    }
}
