// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// formats the labels of an x axis.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

public interface XAxisValueFormatter {

    String getXValue(String original, int index, ViewPortHandler viewPortHandler);
}
