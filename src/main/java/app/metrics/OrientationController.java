/*
 * Owns orientation tracking for one context: on construction it registers itself for ON_DESTROY,
 * creates an OrientationListener bound to itself and enables it immediately. The listener writes
 * the last sent value back into orientation and sends through bridge; onDestroy disables the
 * listener.
 */
package app.metrics;

import android.content.Context;

import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

public final class OrientationController implements DestroyObserver {
    public OrientationBridge bridge;
    public Context context;
    public OrientationListener listener;
    /**
     * Starts at -1 so the first reading from the listener that differs from -1 is sent through the
     * bridge.
     */
    public int orientation = -1;

    public OrientationController(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, OrientationBridge orientationBridge) {
        this.context = context;
        this.bridge = orientationBridge;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        OrientationListener orientationListener = new OrientationListener(this, context);
        this.listener = orientationListener;
        orientationListener.enable();
    }

    @Override
    public final void onDestroy() {
        // Stops orientation callbacks once the lifecycle reports destroy, so no further values
        // reach the bridge.
        this.listener.disable();
    }
}
