/*
 * Turns a percentage string into a 0 to 100 float in setProgress, then draws a rounded grey track
 * with an orange fill covering that share of the width. getProgress returns the raw string, but
 * only the parsed percent is drawn, and each set redraws the bar.
 */
package cn.com.britevel.cre.wjbi.businessreport.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar for a percentage given as text ("85.3", "85.3%"). Text that is not a
 * number ("--", null) draws an empty bar; values above 100 draw a full bar.
 */
public class ZzHorizontalProgressBar extends View {

    private String progress = "0";
    private float percent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ZzHorizontalProgressBar(Context context) {
        super(context);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
        float value = 0f;
        if (progress != null) {
            try {
                // Percent signs and grouping commas are stripped first, so " 1,234.5% " parses to
                // 1234.5 and is then clamped to 100.
                value = Float.parseFloat(progress.replace("%", "").replace(",", "").trim());
            } catch (NumberFormatException e) {
                value = 0f;
            }
        }
        percent = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 8 dp, for example 16 px at density 2; a height set by the layout
        // still wins through resolveSize.
        int h = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        paint.setColor(Color.parseColor("#EEEEEE"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        if (percent > 0) {
            paint.setColor(Color.parseColor("#FD6F47"));
            // The fill is never narrower than the bar is tall, so a small percent still shows a
            // round dot. For example, width 300, height 16 and 1% gives a fill 16 wide, not 3.
            rect.set(0, 0, Math.max(h, w * percent / 100f), h);
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
