// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting, not served by any registry):
// the x-axis labels and the bar series a chart shows.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData {
    private final List<String> xVals;
    private final BarDataSet dataSet;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    /**
     * Any index gives the one set; the library indexes its list.
     */
    public BarDataSet getDataSetByIndex(int index) {
        return dataSet;
    }
}
