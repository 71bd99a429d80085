/*
 * Static helper: it resolves a colour resource with ContextCompat.getColor, which works on every
 * API level, and applies it to the given TextView.
 */
package db;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Sets a text colour from a colour resource.
 */
public final class TextColorHelper {

    private TextColorHelper() {
    }

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
