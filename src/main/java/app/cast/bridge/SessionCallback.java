package app.cast.bridge;

import remoteclient.RemoteClient;

import threading.ThreadChecks;

/**
 * Waits for the first status update that carries a media status, then removes itself so later
 * updates do not rerun loadMedia.
 */
public final class SessionCallback extends RemoteClient.Listener {
    public final CastPlayer castPlayer;
    public final RemoteClient castSession;

    public SessionCallback(CastPlayer castPlayer, RemoteClient remoteClient) {
        this.castPlayer = castPlayer;
        this.castSession = remoteClient;
    }

    @Override // remoteclient.RemoteClient.Listener
    public final void onStatusUpdated() {
        if (this.castSession.getMediaStatus() != null) {
            RemoteClient remoteClient = this.castSession;
            ThreadChecks.assertMainThread("Must be called from the main thread.");
            remoteClient.listeners.remove(this);
            this.castPlayer.loadMedia(this.castSession);
        }
    }
}
