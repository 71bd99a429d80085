// Stand-in for the viewport computator of the hellocharts copy bundled with the SDK (package
// computator): the content area in pixels, the largest viewport, the zoom limits and the current
// viewport.
package computator;

import android.graphics.Rect;

import lecho.lib.hellocharts.model.Viewport;

public class ChartComputator {
    public final Rect contentRect = new Rect();
    public final Viewport maxViewport = new Viewport();
    public final Viewport currentViewport = new Viewport();
    public float maxZoom = 20f;
    public float minViewportWidth;
    public float minViewportHeight;

    /**
     * Stored as given; hellocharts clamps them to the minimum size and maximum viewport.
     */
    public void setCurrentViewport(float left, float top, float right, float bottom) {
        currentViewport.left = left;
        currentViewport.top = top;
        currentViewport.right = right;
        currentViewport.bottom = bottom;
    }
}
