/*
 * Fades the tab indicator out over the start tab during the first half of a move, then fades it in
 * over the end tab, without sliding it.
 */
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

public final class FadeIndicatorAnimator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator) {
        View view = fraction < .5f ? startTab : endTab;
        RectF rectF = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);

        // At fraction 0.25 alpha is 0.5, which becomes 127 after truncation, and at 0.5 it is 0 on
        // the end tab.
        float alpha = (fraction < .5f)
                ? AnimationUtils.lerp(1f, 0f, 0f, .5f, fraction)
                : AnimationUtils.lerp(0f, 1f, .5f, 1f, fraction);

        indicator.setBounds((int) rectF.left, indicator.getBounds().top, (int) rectF.right, indicator.getBounds().bottom);
        indicator.setAlpha((int) (alpha * 255));
    }
}
