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

import queue.PendingQueue;

import player.bridge.PlaybackState;
import player.bridge.PlaybackStateTracker;
import player.bridge.WebPlayerController;

/**
 * Tracks whether an ad is playing and the last ad id seen, from the ad, playlist and setup event
 * streams it subscribes to.
 */
public final class AdStateTracker
        implements AdBreakEndEvent, AdBreakStartEvent, AdImpressionEvent,
        CaptionsListener, SetupErrorEvent {
    public final Context context;
    public final PendingQueue stateHolder;
    public final PlaybackState playerEvents;
    public final PlayerListener controller;
    public final WebPlayerController adEvents;
    /**
     * True from onPlayStarted until any of onPlayEnded, onPlayStopped or onAdStopped.
     */
    public boolean playing = false;
    /**
     * Keeps the last metadata id; the stop callbacks leave it unchanged.
     */
    public String adId;

    public AdStateTracker(Context context, PlayerController controller,
                          PendingQueue stateHolder,
                          AdEventDispatcher adDispatcher, PlaylistEventDispatcher playerDispatcher, SetupEventDispatcher setupDispatcher,
                          PlaybackStateTracker playbackState, WebPlayerController adEvents) {
        this.context = context;
        this.controller = controller;
        this.stateHolder = stateHolder;
        this.playerEvents = playbackState;
        this.adEvents = adEvents;

        // Listeners are added only after every field is set, so a callback arriving during
        // registration never sees an unset field.
        adDispatcher.addListener(AdEventType.AD_IMPRESSION, this);
        adDispatcher.addListener(AdEventType.AD_BREAK_START, this);
        adDispatcher.addListener(AdEventType.AD_BREAK_END, this);
        playerDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, this);
        setupDispatcher.addListener(SetupEventType.SETUP_ERROR, this);
    }

    @Override
    public void onPlayStarted(AdCode adCode) {
        playing = true;
    }

    @Override
    public void onMetadata(AdDetail adDetail) {
        adId = adDetail.id;
    }

    @Override
    public void onPlayEnded(AdNamedCode adNamedCode) {
        playing = false;
    }

    @Override
    public void onPlayStopped(AdIndexedItem adIndexedItem) {
        playing = false;
    }

    @Override
    public void onAdStopped(AdCount adCount) {
        playing = false;
    }
}
