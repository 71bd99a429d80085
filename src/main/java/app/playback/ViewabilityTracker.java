/*
 * Checks every 500 ms whether the player view has at least 49% of its area on screen. When the
 * answer changes it tells ViewableListeners and runs a trigger('viewable', ...) script through the
 * web bridge. Polling starts in the constructor and on resume, and stops on pause and destroy by
 * clearing the handler's queue. On ready and ad play the last known value is sent again, so those
 * points also receive the current state. Nothing is re-sent before the first poll has run.
 */
package app.playback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import ads.AdPriority;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;
import app.events2.AdPlayEvent;
import app.events2.ReadyEvent;
import app.lifecycle.DestroyObserver;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.PauseObserver;
import app.lifecycle.ResumeObserver;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;

import events.AdEventType;
import events.SetupEventType;

import viewability.ViewabilityBridge;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewabilityTracker implements DestroyObserver, PauseObserver, ResumeObserver, AdPlayEvent, ReadyEvent {
    public JWPlayerView playerView;
    public final SetupEventDispatcher playerEventBus;
    public final AdEventDispatcher adEventBus;
    public final ViewabilityBridge webBridge;
    /**
     * Null until the first poll finishes. onReady and onAdPlay send nothing while it is null.
     */
    public Boolean lastViewable = null;
    /**
     * new Handler() binds to the calling thread's Looper, so the constructor must run on a thread
     * that has one.
     */
    public Handler handler = null;

    /**
     * Holds ViewableListener objects; notifyViewable casts each element.
     */
    public final CopyOnWriteArraySet viewableListeners = new CopyOnWriteArraySet();

    public ViewabilityTracker(LifecycleEventDispatcher lifecycleDispatcher, JWPlayerView playerView, ViewabilityBridge webBridge, SetupEventDispatcher playerEventBus, AdEventDispatcher adEventBus) {
        this.playerView = playerView;
        this.webBridge = webBridge;
        this.playerEventBus = playerEventBus;
        this.adEventBus = adEventBus;
        this.handler = new Handler();
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        adEventBus.addListener(AdEventType.AD_PLAY, this);
        playerEventBus.addListener(SetupEventType.READY, this);
        this.handler.postDelayed(new VisibilityPoller(this), 500L);
    }

    @Override
    public void onDestroy() {
        // Clears every pending callback, which stops the poll loop.
        this.handler.removeCallbacksAndMessages(null);

        this.adEventBus.removeListener(AdEventType.AD_PLAY, this);
        this.playerEventBus.removeListener(SetupEventType.READY, this);
    }

    @Override
    public void onReady() {
        if (this.lastViewable != null) {
            this.notifyViewable(lastViewable);
        }
    }

    @Override
    public void onResume() {
        // Restarts the loop that onPause stopped, with its first check 500 ms later.
        this.handler.postDelayed(new VisibilityPoller(this), 500L);
    }

    /**
     * Listeners are told first, then the script runs. For true the script is
     * playerInstance.trigger('viewable', { "viewable": 1 });, and for false the value is 0.
     */
    public final void notifyViewable(boolean viewable) {
        Iterator iterator = ((Set) this.viewableListeners).iterator();
        while (iterator.hasNext()) {
            ((ViewableListener) iterator.next()).onViewableChanged(viewable);
        }
        ViewabilityBridge webBridge = this.webBridge;
        String value = "{ \"viewable\": " + (viewable ? 1 : 0) + " }";
        String script = "trigger('viewable', " + value + ");";
        webBridge.jsBridge.e("playerInstance." + script, true, true);
    }

    @Override
    public void onPause() {
        this.handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onAdPlay(AdPriority adPriority) {
        if (this.lastViewable != null) {
            this.notifyViewable(lastViewable);
        }

    }
    private static final class VisibilityPoller implements Runnable {
        private final ViewabilityTracker tracker;

        public VisibilityPoller(ViewabilityTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void run() {
                View view = this.tracker.playerView;
                Context context = view.getContext();
                boolean viewable = false;
                // A hidden view, or one whose context is not an Activity, counts as not viewable.
                if (view.isShown() && context instanceof Activity) {
                    WindowManager windowManager = ((Activity) context).getWindowManager();
                    if (windowManager != null)  {
                        Display display = windowManager.getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int screenWidth = size.x;
                        int screenHeight = size.y;
                        Rect screenRect = new Rect(0, 0, screenWidth, screenHeight);
                        Rect visibleRect = new Rect();
                        view.getGlobalVisibleRect(visibleRect, new Point());
                        boolean mostlyVisible;
                        // intersect clips visibleRect to the screen in place, so the area test
                        // counts only on-screen pixels.
                        if (!visibleRect.intersect(screenRect)) {
                            mostlyVisible = false;
                        } else {
                            // viewable when at least 49% of the view's area is on screen
                            if ((visibleRect.right - visibleRect.left) * (visibleRect.bottom - visibleRect.top) >= 0.49F * (float)(view.getWidth() * view.getHeight())) {
                                // Example: a 1000x500 view needs 0.49 × 500000 = 245000 visible
                                // pixels. A 1000x245 strip passes and a 1000x244 strip does not.
                                mostlyVisible = true;
                            } else {
                                mostlyVisible = false;
                            }
                        }

                        viewable = mostlyVisible;
                    }
                }


                Boolean lastViewable = this.tracker.lastViewable;
                // Notifies only on the first poll or when the result flips.
                if (lastViewable == null || viewable != lastViewable) {
                    this.tracker.notifyViewable(viewable);
                    this.tracker.lastViewable = viewable;
                }
                this.tracker.lastViewable = viewable;
            // Reposts itself, so the loop runs until the handler's callbacks are removed.
            tracker.handler.postDelayed(this, 500L);
        }
    }
    /**
     * Called with the new state each time the polled result changes, and again on ready and ad
     * play.
     */
    public interface ViewableListener {
        void onViewableChanged(boolean viewable);

    }
}
