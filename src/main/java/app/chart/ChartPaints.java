/*
 * Builds three parallel sets of four anti-aliased Paint objects for a chart model: fill, secondary
 * fill and stroke. The two fill sets use FILL style and the stroke set uses STROKE style.
 */
package app.chart;

import android.content.Context;
import android.graphics.Paint;

import chart.ChartModel;
import computator.ChartComputator;
import model.ChartValue;

public final class ChartPaints {
  public Paint[] fillPaints;
  public Paint[] secondaryFillPaints;
  public Paint[] strokePaints;
  public ChartModel chart;

  public ChartPaints(Context context, ChartModel chart) {
    // Each array has a fixed length of four, matching the loop bound below, so valid slots are 0
    // to 3.
    this.fillPaints = new Paint[] { new Paint(), new Paint(), new Paint(), new Paint() };
    this.secondaryFillPaints = new Paint[] { new Paint(), new Paint(), new Paint(), new Paint() };
    this.strokePaints = new Paint[] { new Paint(), new Paint(), new Paint(), new Paint() };
    Paint.FontMetricsInt[] fontMetricsPool = new Paint.FontMetricsInt[] { new Paint.FontMetricsInt(), new Paint.FontMetricsInt(), new Paint.FontMetricsInt(), new Paint.FontMetricsInt() };
    float[][] pointsStartArrayPool = new float[4][0];
    float[][] yScaleArrayPool = new float[4][0];
    ChartValue[][] columnTextPaintArrayPool = new ChartValue[4][0];
    float[][] valuesArrayPool = new float[4][0];
    this.chart = chart;
    ChartComputator computator = this.chart.getChartComputator();
    float density = context.getResources().getDisplayMetrics().density;
    float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

    // Slot i is set up the same way in every array, so the three arrays line up index by index;
    // colors and widths keep their Paint defaults here.
    for (int i = 0; i < 4; i++) {
      this.fillPaints[i].setStyle(Paint.Style.FILL);
      this.fillPaints[i].setAntiAlias(true);
      this.secondaryFillPaints[i].setStyle(Paint.Style.FILL);
      this.secondaryFillPaints[i].setAntiAlias(true);
      this.strokePaints[i].setStyle(Paint.Style.STROKE);
      this.strokePaints[i].setAntiAlias(true);
    }

  }

  public final void refreshData() {
    this.chart.getChartData().getClass();
    this.chart.getChartData().getClass();
    this.chart.getChartData().getClass();
    this.chart.getChartData().getClass();
  }
}
