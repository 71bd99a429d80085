/*
 * Tracks whether an ad break is in progress and the title of the latest ad impression. The
 * constructor subscribes this object to ad impression, ad break start, ad break end, playlist item
 * and setup error events. Break start sets playing and the other callbacks clear it, while an
 * impression records its title. The context, resource provider, playback tracker, controller and
 * web controller are only held as fields.
 */
package app.player;

import android.content.Context;

import ads.AdCode;
import ads.AdCount;
import ads.AdDetail;
import ads.AdIndexedItem;
import ads.AdNamedCode;

import app.events2.AdBreakEndEvent;
import app.events2.AdBreakStartEvent;
import app.events2.AdImpressionEvent;
import app.events2.CaptionsListener;
import app.events2.SetupErrorEvent;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;

import events.AdEventType;
import events.PlaylistEventType;
import events.SetupEventType;

import resources.ResourceProvider;

import player.bridge.PlaybackStateTracker;
import player.bridge.WebPlayerController;

public final class AdStateTracker
        implements AdBreakEndEvent, AdBreakStartEvent, AdImpressionEvent,
        CaptionsListener, SetupErrorEvent {
    public final Context context;
    public final ResourceProvider stateHolder;
    public final PlaybackStateTracker playerEvents;
    public final PlayerListener controller;
    public final WebPlayerController adEvents;
    /**
     * True from onAdBreakStart until any of onSetupError, onCaptions or onAdBreakEnd.
     */
    public boolean playing = false;
    /**
     * Title of the most recent ad impression; null until the first impression arrives.
     */
    public String adId;

    public AdStateTracker(Context context, PlayerController controller,
                          ResourceProvider stateHolder,
                          AdEventDispatcher adDispatcher, PlaylistEventDispatcher playerDispatcher, SetupEventDispatcher setupDispatcher,
                          PlaybackStateTracker playbackState, WebPlayerController adEvents) {
        this.context = context;
        // The PlayerController argument is stored through its PlayerListener interface.
        this.controller = controller;
        this.stateHolder = stateHolder;
        this.playerEvents = playbackState;
        this.adEvents = adEvents;

        // Registration comes after every field is assigned, so a callback arriving at once finds
        // them set.
        adDispatcher.addListener(AdEventType.AD_IMPRESSION, this);
        adDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        adDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        playerDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        setupDispatcher.addListener(SetupEventType.SETUP_ERROR, this);
    }

    @Override
    public void onAdBreakStart(AdCode adCode) {
        playing = true;
    }

    @Override
    public void onAdImpression(AdDetail adDetail) {
        adId = adDetail.title;
    }

    @Override
    public void onSetupError(AdNamedCode adNamedCode) {
        playing = false;
    }

    @Override
    public void onCaptions(AdIndexedItem adIndexedItem) {
        playing = false;
    }

    @Override
    public void onAdBreakEnd(AdCount adCount) {
        playing = false;
    }
}
