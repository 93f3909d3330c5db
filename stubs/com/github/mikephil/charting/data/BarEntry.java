// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// one bar value at an x index.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
