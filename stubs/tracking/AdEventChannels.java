// Stand-in for the SDK's viewable-impression tracking of an IMA ad break (missing from the tree),
// written from its caller: the break's event tracker makes one with the ad and viewability event
// dispatchers and the task that reports the viewable impression, and takes it off their AD_COMPLETE,
// AD_PAUSE, AD_PLAY and VIEWABLE events when the break ends. It runs the task once an ad has played
// for two seconds on end while the player was viewable; each ad of the break can report once.
package tracking;

import android.os.Handler;
import android.os.Looper;

import ads.AdLevel;
import ads.AdPriority;
import ads.AdRef;
import ads.AdToggle;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.TypedListener;
import app.events2.AdCompleteEvent;
import app.events2.AdPauseEvent;
import app.events2.AdPlayEvent;
import app.events2.ViewableEvent;
import events.AdEventType;
import events.ViewableEventType;

public final class AdEventChannels implements AdCompleteEvent, AdPauseEvent, AdPlayEvent, ViewableEvent {
    private static final long VIEWABLE_MS = 2000L;

    public final TypedListener<AdEventType> adEvents;
    public final TypedListener<ViewableEventType> viewableEvents;
    public final Runnable impressionTask;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    public boolean playing;
    public boolean viewable;
    public boolean reported;

    public AdEventChannels(TypedListener<AdEventType> adEvents, TypedListener<ViewableEventType> viewableEvents,
                           Runnable impressionTask) {
        this.adEvents = adEvents;
        this.viewableEvents = viewableEvents;
        this.impressionTask = impressionTask;
        ((EventDispatcher) adEvents).addListener(AdEventType.AD_COMPLETE, this);
        ((EventDispatcher) adEvents).addListener(AdEventType.AD_PAUSE, this);
        ((EventDispatcher) adEvents).addListener(AdEventType.AD_PLAY, this);
        ((EventDispatcher) viewableEvents).addListener(ViewableEventType.VIEWABLE, this);
    }

    @Override
    public void onAdPlay(AdPriority event) {
        playing = true;
        update();
    }

    @Override
    public void onAdPause(AdRef event) {
        playing = false;
        update();
    }

    @Override
    public void onAdComplete(AdLevel event) {
        playing = false;
        reported = false;
        update();
    }

    @Override
    public void onViewable(AdToggle event) {
        viewable = event.toggled;
        update();
    }

    private void update() {
        handler.removeCallbacks(report);
        if (playing && viewable && !reported) {
            handler.postDelayed(report, VIEWABLE_MS);
        }
    }

    private void report() {
        reported = true;
        impressionTask.run();
    }
}
