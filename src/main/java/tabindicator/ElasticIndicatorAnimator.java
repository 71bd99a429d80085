/*
 * Moves a tab indicator between two tabs with its edges travelling at different speeds, which
 * stretches it during the move and shrinks it back at the end.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

public final class ElasticIndicatorAnimator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator) {
        RectF rectStart = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTab);
        RectF rectEnd = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTab);

        float input, output;
        // The leading edge follows the sine curve and the trailing edge follows the
        // one-minus-cosine curve, whichever way the indicator moves.
        boolean onRight = rectStart.left < rectEnd.left;
        if (onRight) {
            // At fraction 0.5 moving right, the left edge covers about 0.29 of its travel and the
            // right edge about 0.71, and both reach 1 at fraction 1.
            input = (float) (1 - Math.cos(fraction * Math.PI / 2d));
            output = (float) Math.sin(fraction * Math.PI / 2d);
        } else {
            input = (float) Math.sin(fraction * Math.PI / 2d);
            output = (float) (1 - Math.cos(fraction * Math.PI / 2d));
        }

        int left = AnimationUtils.lerp((int) rectStart.left, (int) rectEnd.left, input);
        int right = AnimationUtils.lerp((int) rectStart.right, (int) rectEnd.right, output);

        indicator.setBounds(left, indicator.getBounds().top, right, indicator.getBounds().bottom);
    }
}
