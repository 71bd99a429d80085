// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting, not served by any
// registry): the bars of one series and their colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> yVals;
    private List<Integer> colors = new ArrayList<>();

    public BarDataSet(List<BarEntry> yVals) {
        this.yVals = yVals;
    }

    public List<BarEntry> getYVals() {
        return yVals;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }
}
