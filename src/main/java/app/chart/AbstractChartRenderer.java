/*
 * Holds the state shared by chart renderers: display densities, the chart model and its
 * computator, reusable paints, a label rectangle, font metrics and a 64-char label buffer that
 * subclasses fill and draw from.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import chart.ChartModel;
import computator.ChartComputator;
import model.LabelIndex;

public abstract class AbstractChartRenderer implements ChartRenderer {
  public ChartComputator computator;
  public ChartModel chart;
  public Paint textPaint = new Paint();
  public Paint backgroundPaint = new Paint();
  public RectF labelRect = new RectF();
  public Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
  public int labelMargin;
  public boolean labelsEnabled = true;
  public float density;
  public float scaledDensity;
  public LabelIndex selectedIndex = new LabelIndex();
  /**
   * Subclasses write label text right-aligned into its end, so at most 64 characters fit.
   */
  public char[] labelBuffer = new char[64];
  public boolean hasBackgroundColor;
  public boolean drawBackground;

  public AbstractChartRenderer(Context context, ChartModel chart) {
    this.density = context.getResources().getDisplayMetrics().density;
    this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    this.chart = chart;
    computator = chart.getChartComputator();
    // 4 dp rounded to the nearest pixel: at density 2.625, 10.5 + 0.5 gives 11.
    labelMargin = (int)(4 * density + 0.5F);
    textPaint.setAntiAlias(true);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setTextAlign(Paint.Align.LEFT);
    textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    textPaint.setColor(Color.WHITE);
    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setStyle(Paint.Style.FILL);
  }

  public final boolean hasSelectedValue() {
    // A selection counts only when both indices are non-negative; a negative value in either slot
    // means none.
    return selectedIndex.index >= 0 && selectedIndex.subIndex >= 0;
  }
}
