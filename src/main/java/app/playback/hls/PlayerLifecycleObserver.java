/*
 * Holds an AdPlayback reference that starts null and is cleared again on every SETUP event. The
 * constructor subscribes this instance to those events as soon as it is created.
 */
package app.playback.hls;

import app.event.dispatch.SetupEventDispatcher;

import app.provider.AdPlayback;

import events.SetupEventType;

import setup.SessionListener;
import setup.SetupEvent;

public final class PlayerLifecycleObserver implements SessionListener {
    public AdPlayback playerController;

    public PlayerLifecycleObserver(SetupEventDispatcher setupEventDispatcher) {
        this.playerController = null;
        setupEventDispatcher.addListener(SetupEventType.SETUP, this);
    }

    @Override // setup.SessionListener
    public final void onSetup(SetupEvent setupEvent) {
        this.playerController = null;
    }
}
