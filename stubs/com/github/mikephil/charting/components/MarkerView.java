// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// a layout drawn at the selected entry; subclasses fill it in and say where it sits.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Fills the layout for the selected entry; called before each draw. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Horizontal offset in pixels from the entry's position to the marker's left edge. */
    public abstract int getXOffset(float xpos);

    /** Vertical offset in pixels from the entry's position to the marker's top edge. */
    public abstract int getYOffset(float ypos);

    /** Lays the marker out at its wrapped size and draws it, with its offsets, at (posX, posY). */
    public void draw(Canvas canvas, float posX, float posY) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        int save = canvas.save();
        canvas.translate(posX + getXOffset(posX), posY + getYOffset(posY));
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
