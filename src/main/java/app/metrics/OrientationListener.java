/*
 * Turns sensor orientation callbacks into deduplicated orientation reports. On each callback it
 * ignores the raw angle, reads the activity's display rotation through NetworkUtils and converts
 * it; only when the result differs from the owner's cached orientation does it update that cache
 * and send it through the owner's bridge.
 */
package app.metrics;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import util.NetworkUtils;

public final class OrientationListener extends OrientationEventListener {
    public final OrientationController owner;

    public OrientationListener(OrientationController orientationController, Context context) {
        // The second argument is the sensor rate passed to OrientationEventListener.
        super(context, 3);
        this.owner = orientationController;
    }

    @Override
    public final void onOrientationChanged(int i) {
        OrientationController orientationController = this.owner;
        Context context = orientationController.context;
        // A non-Activity context yields no rotation, so the callback does nothing at all.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            int orientation = NetworkUtils.toOrientation(NetworkUtils.getRotation(activity));
            OrientationController orientationController2 = this.owner;
            if (orientation != orientationController2.orientation) {
                // The cache is written before sending, so a repeated reading with the same value
                // is never resent.
                orientationController2.orientation = orientation;
                orientationController2.bridge.sendOrientation(orientation);
            }
        }
    }
}
