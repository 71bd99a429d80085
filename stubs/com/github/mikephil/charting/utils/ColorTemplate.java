// Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting, not served by any
// registry): a predefined colour set for bars.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /**
     * Not the library's pastel Vordiplom colours.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(76, 175, 80), Color.rgb(33, 150, 243), Color.rgb(255, 152, 0),
            Color.rgb(156, 39, 176), Color.rgb(244, 67, 54)
    };
}
