// Stand-in for a video-player SDK class the web player controller builds on the host lifecycle and
// the playlist dispatcher (missing from the tree); what it does with them is not in the tree, so
// the stand-in only keeps them.
package binder;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import app.event.dispatch.PlaylistEventDispatcher;

public final class LifecycleBinder {
    public final LifecycleEventDispatcher lifecycle;
    public final PlaylistEventDispatcher playlistEvents;

    public LifecycleBinder(LifecycleEventDispatcher lifecycle, PlaylistEventDispatcher playlistEvents) {
        this.lifecycle = lifecycle;
        this.playlistEvents = playlistEvents;
    }
}
