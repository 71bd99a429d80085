/*
 * Observes a Boolean LiveData for the up-next card. true starts the card's countdown with the
 * controller's autoAdvanceDelay and countdownSeconds as read at that moment, and false cancels it.
 * The value must be a non-null Boolean, or the cast and unboxing throw.
 */
package app.ui.list;

import androidx.lifecycle.Observer;

import app.ui.bindings.NextUpCardView;

public final class PlayerStateObserver implements Observer {

    public final EpisodeListAdapter adapter;
    public final NextUpCardView sink;

    public PlayerStateObserver(EpisodeListAdapter adapter, NextUpCardView sink) {
        this.adapter = adapter;
        this.sink = sink;
    }

    @Override
    public void onChanged(Object o) {
        EpisodeListAdapter adapter = this.adapter;
        NextUpCardView sink = this.sink;
        boolean value = (Boolean) o;
        // Fails with NullPointerException here if the adapter is null, before any countdown is
        // touched.
        adapter.getClass();
        if (value) {
            sink.startCountdown(
                    adapter.playerController.autoAdvanceDelay,
                    adapter.playerController.countdownSeconds);
        } else {
            sink.cancelCountdown();
        }
    }
}
