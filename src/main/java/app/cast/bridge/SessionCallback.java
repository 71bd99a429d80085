/*
 * Waits on a remote client for a status update that carries media status. Updates without one are
 * ignored and the callback stays registered. On the first update that has one, it unregisters
 * itself from that client and calls CastPlayer.`loadMedia` with the client, so later updates do
 * not reload.
 */
package app.cast.bridge;

import remote.RemoteClient;

import preconditions.ThreadCheck;

public final class SessionCallback extends RemoteClient.Callback {
    public final CastPlayer castPlayer;
    public final RemoteClient castSession;

    public SessionCallback(CastPlayer castPlayer, RemoteClient remoteClient) {
        this.castPlayer = castPlayer;
        this.castSession = remoteClient;
    }

    @Override // remote.RemoteClient.Callback
    public final void onStatusUpdated() {
        if (this.castSession.getMediaStatus() != null) {
            RemoteClient remoteClient = this.castSession;
            ThreadCheck.checkMainThread("Must be called from the main thread.");
            remoteClient.listeners.remove(this);
            this.castPlayer.loadMedia(this.castSession);
        }
    }
}
