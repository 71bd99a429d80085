// Stand-in for the video-player SDK's reporter of ad verifications that did not run (missing from
// the tree), which the player view hands its OM SDK session. Ad tracking is not rebuilt, so it
// contacts none of the tracking addresses.
package analytics;

import android.content.Context;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import ads.omsdk.ErrorReporter;

public final class LifecycleTracker implements ErrorReporter {
    public final Context context;
    public final LifecycleEventDispatcher lifecycle;

    public LifecycleTracker(Context context, LifecycleEventDispatcher lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
    }

    @Override
    public void report(int reasonCode, String trackingUrl) {
    }
}
