/*
 * Stand-in for MagicIndicator's LinePagerIndicator, written for this project from its callers: a line at
 * the bottom under the selected title, as wide as the title or, in MODE_EXACTLY, of the given width.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> mTitleBounds = new ArrayList<>();
    private int mSelected = -1;
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        // Only the first color is used, and passing none throws. The library blends the listed
        // colors as the selection moves.
        mPaint.setColor(colors[0]);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    @Override
    public void setTitleBounds(List<Rect> titleBounds) {
        mTitleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mSelected < 0 || mSelected >= mTitleBounds.size()) return;
        Rect title = mTitleBounds.get(mSelected);
        // Every mode but MODE_EXACTLY spans the whole title here, even the library's
        // content-fitting MODE_WRAP_CONTENT.
        float half = (mMode == MODE_EXACTLY ? mLineWidth : title.width()) / 2;
        canvas.drawRect(title.exactCenterX() - half, getHeight() - mLineHeight,
                title.exactCenterX() + half, getHeight(), mPaint);
    }
}
