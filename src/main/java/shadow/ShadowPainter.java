/*
 * Holds the paints, path and gradient stop and color arrays used for drawing shadows.
 * setShadowColor derives three variants of one color that differ only in alpha and applies the
 * strongest to shadowPaint. The constructor sets up the paints and then starts everything from
 * black.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter  {

    public static final float[] ambientStops = { 0.0f, 0.5f, 1.0f };
    public static final float[] spotStops = { 0.0f, 0.0f, 0.5f, 1.0f };
    /**
     * Sized from the stop arrays, giving 3 and 4 entries, and left at zero by this class.
     */
    public static final int[] ambientColors = new int[ambientStops.length];
    public static final int[] spotColors = new int[spotStops.length];
    public final Path shadowPath = new Path();

    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint blurPaint;
    public final Paint blurPaintCopy;
    public int shadowAlpha;
    public int shadowBlue;
    public int shadowRed;

    public final void setShadowColor(int shadowColor) {
        // 17 << 2 is 68 and 5 << 2 is 20, so the three fields keep the same RGB with alpha 68, 20
        // and 0. Only the first is applied to shadowPaint.
        shadowAlpha = ColorUtils.setAlphaComponent(shadowColor, 17 << 2);
        shadowRed = ColorUtils.setAlphaComponent(shadowColor, 5 << 2);
        shadowBlue = ColorUtils.setAlphaComponent(shadowColor, 0);
        shadowPaint.setColor(shadowAlpha);
    }

    public ShadowPainter() {
        // Color 0 has zero alpha, so this paint is fully transparent.
        clearPaint.setColor(0);
        this.blurPaint = new Paint(Paint.DITHER_FLAG);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // Copied after setStyle, so the copy also gets FILL as well as the dither flag.
        this.blurPaintCopy = new Paint(blurPaint);
        // Runs last, so shadowPaint and the three color fields start out as black variants.
        setShadowColor(Color.BLACK);
    }


}
