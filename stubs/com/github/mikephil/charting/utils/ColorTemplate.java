// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// a ready-made palette.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** Five soft colours for series. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(143, 211, 168), Color.rgb(242, 214, 117), Color.rgb(244, 169, 122),
            Color.rgb(140, 200, 240), Color.rgb(232, 146, 168)
    };
}
