/*
 * Draws a pie chart. updatePieBounds fits a square pie inside the computator's content rectangle,
 * and drawSlice paints one wedge as a filled arc. drawLabel formats a slice's value, or its own
 * label text, into the shared label buffer and draws it inside the wedge. updateViewport fixes the
 * viewport at 0 to 100 on both axes and totals the slice values. Paints for slices, bitmaps, value
 * and center text and separators are set up once in the constructor and reused across draws.
 * Angles are in degrees, as Canvas.drawArc and Math.toRadians expect.
 */
package app.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import chart.ChartModel;
import dataprovider.PieChartData;
import formatter.ValueFormatter;
import holder.LabelFormatterHolder;
import model.PieChartSlice;
import lecho.lib.hellocharts.model.Viewport;
import scale.ScaleFactors;

public final class PieChartRenderer extends AbstractChartRenderer {
  public PieChartData chartData;
  public int innerPadding;
  public int initialAngle = 45;
  /**
   * Scale of the pie within its bounds: 1.0 fills them, and smaller values shrink the pie evenly
   * toward its center in updatePieBounds.
   */
  public float explodeFactor;
  public float totalValue;
  public boolean labelsVisible;
  public LabelFormatterHolder labelFormatter;
  public Paint bitmapPaint;
  public Paint valueTextPaint;
  public Paint.FontMetricsInt valueFontMetrics;
  public Paint centerTextPaint;
  public Paint.FontMetricsInt centerFontMetrics;
  public Paint separatorPaint;
  public Paint slicePaint = new Paint();
  public RectF pieBounds = new RectF();
  public RectF drawBounds = new RectF();
  public PointF labelDirection = new PointF();
  public Viewport viewport = new Viewport();
  public Canvas bitmapCanvas;
  public Bitmap bitmapBuffer;


  public PieChartRenderer(Context context, ChartModel chart, PieChartData chartData) {
    super(context, chart);
    this.explodeFactor = 1.0F;
    this.bitmapPaint = new Paint();
    this.valueTextPaint = new Paint();
    this.valueFontMetrics = new Paint.FontMetricsInt();
    this.centerTextPaint = new Paint();
    this.centerFontMetrics = new Paint.FontMetricsInt();
    this.separatorPaint = new Paint();
    this.bitmapCanvas = new Canvas();
    this.chartData = chartData;
    // 8 dp in pixels, rounded; used as the pie's inset and as the outward growth of a touched
    // slice.
    this.innerPadding = (int)(8 * this.density + 0.5F);
    this.slicePaint.setAntiAlias(true);
    this.slicePaint.setStyle(Paint.Style.FILL);
    this.bitmapPaint.setAntiAlias(true);
    this.bitmapPaint.setStyle(Paint.Style.FILL);
    // SRC transfer mode makes drawing with bitmapPaint replace destination pixels instead of
    // blending over them.
    this.bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    this.valueTextPaint.setAntiAlias(true);
    this.valueTextPaint.setTextAlign(Paint.Align.CENTER);
    this.centerTextPaint.setAntiAlias(true);
    this.centerTextPaint.setTextAlign(Paint.Align.CENTER);
    this.separatorPaint.setAntiAlias(true);
    this.separatorPaint.setStyle(Paint.Style.STROKE);
    this.separatorPaint.setStrokeCap(Paint.Cap.ROUND);
    // CLEAR mode with a transparent color makes separator strokes erase the pixels under them.
    this.separatorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    this.separatorPaint.setColor(Color.TRANSPARENT);
  }

  public final void updatePieBounds() {
    Rect contentRect = this.computator.contentRect;
    // Example: a 400 x 300 content rect centered at (200, 150) gives radius 150; with 8 px padding
    // the bounds become (58, 8, 342, 292), a 284 px square.
    float radius = Math.min((float)contentRect.width() / 2.0F, (float)contentRect.height() / 2.0F);
    float centerX = (float)contentRect.centerX();
    float centerY = (float)contentRect.centerY();
    this.pieBounds.set(centerX - radius + (float)this.innerPadding, centerY - radius + (float)this.innerPadding, centerX + radius - (float)this.innerPadding, centerY + radius - (float)this.innerPadding);
    // At explodeFactor 1.0 nothing is inset; at 0.9 the 284 px square loses 284 * 0.5 * 0.1 = 14.2
    // px on each side.
    float extraSize = this.pieBounds.width() * 0.5F * (1.0F - this.explodeFactor);
    this.pieBounds.inset(extraSize, extraSize);
  }

  public final void drawLabel(Canvas canvas, PieChartSlice slice, float lastAngle, float sweepAngle) {
    float halfAngle = sweepAngle / 2.0F;
    // The direction points at the middle of the wedge: lastAngle 0 and sweep 90 give 45 degrees,
    // about (0.707, 0.707).
    this.labelDirection.set((float)Math.cos(Math.toRadians(halfAngle + lastAngle)), (float)Math.sin(Math.toRadians(halfAngle + lastAngle)));
    float length = this.labelDirection.length();
    // cos and sin already form a unit vector, so this division only corrects rounding.
    this.labelDirection.set(this.labelDirection.x / length, this.labelDirection.y / length);
    char[] labelBuffer = this.labelBuffer;
    ValueFormatter formatter = (ValueFormatter) this.labelFormatter.formatter;
    float value = slice.value;
    char[] labelChars = slice.labelChars;
    // The label text is written right-aligned into the end of labelBuffer.
    int charsNumber;
    if (labelChars != null) {
      charsNumber = labelChars.length;
      // Longer labels keep only their first 64 chars, because just charsNumber chars are copied
      // from the start of labelChars.
      if (charsNumber > labelBuffer.length) {
        Log.w("ValueFormatterHelper",
          "Label length is larger than buffer size(64chars), some chars will be skipped!");
        charsNumber = labelBuffer.length;
      }
      System.arraycopy(labelChars, 0, labelBuffer, labelBuffer.length - charsNumber, charsNumber);
    } else {
      // The number is built leftward, starting just before the room kept for appendedText at the
      // end of the buffer.
      int index = labelBuffer.length - formatter.appendedText.length;
      char separator = formatter.decimalSeparator;
      int[] multipliers = ScaleFactors.multipliers;
      int digitsCount = 1;
      if (value != 0.0F) {
        boolean negative;
        if (value < 0.0F) {
          value = -value;
          negative = true;
        } else {
          negative = false;
        }
        // The absolute value is scaled by the first multiplier and rounded to a long, whose
        // decimal digits are then written.
        long number = Math.round(value * multipliers[0]);
        int position = index - 1;
        // Reset to zero so the loop condition forces at least one pass, and a value that rounds to
        // 0 still writes one '0'.
        digitsCount = 0;
        // Digits are written from right to left.
        while (number != 0L || digitsCount < 1) {
          int digit = (int)(number % 10L);
          number /= 10L;
          int next = position - 1;
          labelBuffer[position] = (char)(digit + '0');
          if (++digitsCount == 0) {
            position = next - 1;
            labelBuffer[next] = separator;
            digitsCount++;
          } else {
            position = next;
          }
        }
        // If the leftmost written char is the separator, a '0' is placed before it and counted.
        if (labelBuffer[position + 1] == separator) {
          labelBuffer[position] = '0';
          digitsCount++;
          position--;
        }
        // The minus sign takes the next free slot to the left and is counted in digitsCount, so
        // charsNumber includes it.
        if (negative) {
          labelBuffer[position] = '-';
          digitsCount++;
        }
      } else {
        // An exact zero skips the loop: one '0' is written and digitsCount keeps its initial 1.
        // With appendedText "%" and no prefix, '0' lands at 62, '%' at 63, and charsNumber is 2.
        labelBuffer[index - 1] = '0';
      }
      char[] appendedText = formatter.appendedText;
      if (appendedText.length > 0) {
        System.arraycopy(appendedText, 0, labelBuffer, labelBuffer.length - appendedText.length, appendedText.length);
      }
      char[] prependedText = formatter.prependedText;
      if (prependedText.length > 0) {
        // The prefix goes just left of the digits and suffix, which is why digitsCount must
        // already include any sign or leading zero.
        System.arraycopy(prependedText, 0, labelBuffer, labelBuffer.length - digitsCount - formatter.appendedText.length - prependedText.length, prependedText.length);
      }
      int withPrepended = digitsCount + formatter.prependedText.length;
      charsNumber = formatter.appendedText.length + withPrepended;
    }
    // Only an empty labelChars array gives zero chars here, and then nothing is drawn.
    if (charsNumber == 0) {
      return;
    }
    // Width is measured over exactly the chars that will be drawn, the last charsNumber of the
    // buffer.
    float labelWidth = this.textPaint.measureText(this.labelBuffer, this.labelBuffer.length - charsNumber, charsNumber);

    // Height is the absolute ascent, and the box below adds labelMargin on every side.
    int labelHeight = Math.abs(this.fontMetrics.ascent);
    float labelCenterX = pieBounds.centerX();
    float labelCenterY = pieBounds.centerY();
    // Labels sit at 70% of the pie radius along the wedge's middle direction. A 200 px pie puts
    // the label center 70 px out, about (49.5, 49.5) from the center at 45 degrees.
    float labelRadius = this.pieBounds.width() / 2.0F * 0.7F;
    labelCenterX += labelRadius * this.labelDirection.x;
    labelCenterY += labelRadius * this.labelDirection.y;
    float left = labelCenterX - labelWidth / 2.0F - (float)this.labelMargin;
    float top = labelCenterY - (float)(labelHeight / 2) - (float)this.labelMargin;
    float right = labelCenterX + labelWidth / 2.0F + (float)this.labelMargin;
    float bottom = labelCenterY + (float)(labelHeight / 2) + (float)this.labelMargin;
    this.labelRect.set(left, top, right, bottom);
    int startIndex = this.labelBuffer.length - charsNumber;

    float labelLeft;
    float labelBottom;
    // With a background, the text is inset by labelMargin from the box's left and bottom; without
    // one, it starts at the box's outer edge.
    if (this.drawBackground) {
      if (this.hasBackgroundColor) {
        // Without hasBackgroundColor, backgroundPaint keeps whatever color it last had.
        this.backgroundPaint.setColor(slice.selectedColor);
      }

      canvas.drawRect(this.labelRect, this.backgroundPaint);
      labelLeft = this.labelRect.left + (float)this.labelMargin;
      labelBottom = this.labelRect.bottom - (float)this.labelMargin;
    } else {
      labelLeft = this.labelRect.left;
      labelBottom = this.labelRect.bottom;
    }
    canvas.drawText(this.labelBuffer, startIndex, charsNumber, labelLeft, labelBottom, this.textPaint);
  }


  public final void drawSlice(Canvas canvas, PieChartSlice slice, float startAngle, float sweepAngle, int touchPoint) {
    final float halfAngle = sweepAngle / 2.0F;
    labelDirection.set((float)Math.cos(Math.toRadians(startAngle + halfAngle)), (float)Math.sin(Math.toRadians(startAngle + halfAngle)));
    final float length = this.labelDirection.length();
    labelDirection.set(this.labelDirection.x / length, this.labelDirection.y / length);
    this.drawBounds.set(this.pieBounds);
    // A touched slice (touchPoint 1) is drawn innerPadding larger on every side and in its
    // selected color, so it reaches past the other wedges.
    if (1 == touchPoint) {
      this.drawBounds.inset((float)(-this.innerPadding), (float)(-this.innerPadding));
      this.slicePaint.setColor(slice.selectedColor);
      // useCenter true closes the arc back to the center, giving a solid wedge rather than an arc
      // band.
      canvas.drawArc(this.drawBounds, startAngle, sweepAngle, true, this.slicePaint);
    } else {
      this.slicePaint.setColor(slice.color);
      canvas.drawArc(this.drawBounds, startAngle, sweepAngle, true, this.slicePaint);
    }
  }

  public final void updateViewport() {
    // Nothing is recalculated while labels are disabled, so the viewport and totalValue keep their
    // earlier values.
    if (!this.labelsEnabled) return;
    this.viewport.left = 0.0F;
    this.viewport.top = 100.0F;
    this.viewport.right = 100.0F;
    this.viewport.bottom = 0.0F;
    this.totalValue = 0.0F;


    // Absolute values are summed, so negative slices add to the total: slices of 30 and -20 total
    // 50.
    for (PieChartSlice slice : chartData.getPieChartData().slices) {
      this.totalValue += Math.abs(slice.value);
    }

    Viewport maxViewport = computator.maxViewport;
    maxViewport.left = viewport.left;
    maxViewport.top = viewport.top;
    maxViewport.right = viewport.right;
    maxViewport.bottom = viewport.bottom;
    // The smallest zoomed viewport is the full range divided by maxZoom: with maxZoom 20, 100 / 20
    // = 5 units wide and tall.
    computator.minViewportWidth = (viewport.right - viewport.left) / computator.maxZoom;
    computator.minViewportHeight = (viewport.top - viewport.bottom) / computator.maxZoom;
    // The current viewport is reset to the full maximum, which undoes any zoom.
    computator.setCurrentViewport(computator.maxViewport.left, computator.maxViewport.top, computator.maxViewport.right, computator.maxViewport.bottom);
  }
}
