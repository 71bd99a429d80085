// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting, not served by any registry):
// draws nothing; it keeps the data, the description and the value-position flag it is given.
// Written from the app's calls (the dashboard and child-hub watch-time charts).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;

/**
 * Draws nothing, and the description and value-position flag are only stored, unlike
 * MPAndroidChart's BarChart, which renders them with the data.
 */
public class BarChart extends View {
    private BarData data;
    private String description = "";
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
    }
}
