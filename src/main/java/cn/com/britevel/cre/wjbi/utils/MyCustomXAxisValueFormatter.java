/*
 * Replaces x-axis labels with fixed strings chosen by the chart's horizontal zoom, keeping the
 * original label only at scale 1 or below.
 */
package cn.com.britevel.cre.wjbi.utils;

import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyCustomXAxisValueFormatter implements XAxisValueFormatter {
    @Override
    public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
        // Thresholds are checked from largest down, so scale 6 gives "4", scale 5 gives "3", and
        // scale 2 gives "2".
        if (viewPortHandler.getScaleX() > 5) {
            return "4";
        }
        if (viewPortHandler.getScaleX() > 3) {
            return "3";
        }
        if (viewPortHandler.getScaleX() > 1) {
            return "2";
        }
        return original;
    }
}
