package cn.com.britevel.cre.wjbi.businessreport.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Crop frame laid over the picture on the clip screen: a centred square, its width less a margin
 * on each side, with a circle in it; the view outside the circle is darkened. getClipRect gives
 * the square in this view's coordinates.
 */
public class ClipView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int margin;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        margin = (int) (20 * density);
        maskPaint.setColor(Color.parseColor("#AA000000"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The square to crop, in this view's coordinates. */
    public Rect getClipRect() {
        int side = Math.min(getWidth(), getHeight()) - 2 * margin;
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect clip = getClipRect();
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        path.addCircle(clip.exactCenterX(), clip.exactCenterY(), clip.width() / 2f, Path.Direction.CW);
        canvas.drawPath(path, maskPaint);
        canvas.drawCircle(clip.exactCenterX(), clip.exactCenterY(), clip.width() / 2f, borderPaint);
    }
}
