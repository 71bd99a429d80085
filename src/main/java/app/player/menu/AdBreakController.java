/*
 * Keeps a logo overlay menu in step with ad breaks. On attach it takes the logo from the media
 * request, records whether one exists, sets its first visibility from that, and subscribes to
 * ad-break start and end events on the ad dispatcher. A break start hides the menu, and a break
 * end shows it again only when a logo exists. onDetach unsubscribes both listeners and onDestroy
 * drops the dispatcher, so onDestroy has to come after onDetach.
 */
package app.player.menu;

import ads.AdCode;
import ads.AdCount;
import app.controls.AutoHideController;
import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.ProgressEventDispatcher;
import app.events2.AdBreakEndEvent;
import app.events2.AdBreakStartEvent;
import branding.Logo;
import config.MediaRequest;
import events.AdEventType;
import player.bridge.PlaybackStateTracker;
import casting.CastManager;

public final class AdBreakController extends SuppressibleMenu implements AdBreakEndEvent,
        AdBreakStartEvent {
    /**
     * Logo from the last attached request; null means there is no logo, which keeps the menu
     * hidden.
     */
    public Logo currentAd;
    public AdEventDispatcher eventBus;
    public androidx.lifecycle.MutableLiveData<Boolean> adBreakActive;

    public AdBreakController(
            CastManager owner,
            AutoHideController controlsHider,
            AutoHideController playerHider,
            ProgressEventDispatcher progressDispatcher,
            AdEventDispatcher adEventDispatcher,
            PlaybackStateTracker playbackTracker
    ) {
        super(progressDispatcher, playerHider, owner, controlsHider, playbackTracker);
        this.eventBus = adEventDispatcher;
        // Starts false until onAttach sets it to whether the request carried a logo; the ad-break
        // handlers below never change it.
        this.adBreakActive = new androidx.lifecycle.MutableLiveData<>(false);
    }

    @Override
    public void onAttach(MediaRequest request) {
        super.onAttach(request);
        currentAd = request.logoView;
        adBreakActive.setValue(currentAd != null);

        // Set our initial visibility state
        setVisible(currentAd != null);

        // Registered after the first visibility is set, so a later event overrides it; onDetach
        // removes the same two event types.
        eventBus.addListener(AdEventType.AD_BREAK_START, this);
        eventBus.addListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        eventBus.removeListener(AdEventType.AD_BREAK_START, this);
        eventBus.removeListener(AdEventType.AD_BREAK_END, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus = null;
    }

    @Override
    public void onAdBreakStart(AdCode adCode) {
        this.setVisible(false);
    }

    @Override
    public void onShow() {
        // Without a logo, or with one whose fades flag is false, the show request is dropped and
        // the superclass is never asked to show.
        if (currentAd != null && currentAd.fades) {
            super.onShow();
        }
    }

    @Override
    public void onAdBreakEnd(AdCount adCount) {
        setVisible(currentAd != null);
    }

}
