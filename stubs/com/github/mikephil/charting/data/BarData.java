// Stand-in for the chart library com.github.mikephil.charting (2.1 API), written for this project:
// x labels plus bar series; series sharing an x index are drawn side by side as a group.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData extends ChartData<BarDataSet> {

    private float mGroupSpace = 80f;

    public BarData() {
        super(new ArrayList<String>(), new ArrayList<BarDataSet>());
    }

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    /** Space between groups of more than one bar, in percent of one bar's width. */
    public void setGroupSpace(float percent) {
        mGroupSpace = percent;
    }

    public float getGroupSpace() {
        return mGroupSpace;
    }
}
