// Stand-in for material's TabIndicatorInterpolator, which is not public in the served material
// (com.google.android.material.tabs): the base of the SDK's indicator animators in tabindicator.
package tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public abstract class TabIndicatorInterpolator {
    /** The horizontal and vertical bounds of a tab, in its parent; empty for no tab. */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        // Ignores tabLayout; material narrows this to the tab's content unless the indicator is
        // full width.
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /** Moves the indicator between two tabs; fraction runs from 0 (start tab) to 1 (end tab). */
    public abstract void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float fraction, Drawable indicator);
}
