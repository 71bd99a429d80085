/*
 * Reads the CastPlayer's fields when it runs, not when it is built, so each run sees the current
 * session and stream offset.
 */
package app.cast.bridge;

import castsession.CastSession;
import core.MediaPlayer;
import app.event.dispatch.EventDispatcher;
import playerevents.RangeEventType;
import playerevents.SeekRangeEvent;
import preconditions.ThreadCheck;
import remote.PlayRequest;
import remote.RemoteClient;
import seek.SeekRange;

/**
 * Runs one of two Cast player actions, chosen by {@code kind}: sending a play request to the
 * remote client, or dispatching the current seek range.
 */
public final class ControllerRunnable implements Runnable {
	public final CastPlayer owner;
	public final int kind;

	public ControllerRunnable(CastPlayer castPlayer, int kind) {
		this.kind = kind;
		this.owner = castPlayer;
	}

    @Override
    public final void run() {

        switch (kind) {
            // The play request is sent only when a client exists and isPlaying() is already true;
            // otherwise the run does nothing.
            case 0:
                CastSession currentSession = owner.player.getSessionManager().getCurrentSession();
                RemoteClient remoteClient = null;
                if (currentSession != null) {
                    remoteClient = currentSession.getRemoteClient();
                }
                if (remoteClient != null && remoteClient.isPlaying()) {
                    // This must run on the main thread. A client that is not ready only gets a log
                    // line, and the request is dropped.
                    ThreadCheck.checkMainThread("Must be called from the main thread.");

                    if (!remoteClient.isReady()) {
                        RemoteClient.logNotReady();
                    } else {
                        RemoteClient.enqueue(new PlayRequest(remoteClient));
                    }
                }
                break;
            default:
                CastPlayer castPlayerImpl = owner;
                // Start and end are both the stream offset divided by 1000 with integer division,
                // so an offset of 12,345 gives a zero-width range at 12.
                SeekRange range = new SeekRange(castPlayerImpl.getStreamOffset() / 1000L,
                    castPlayerImpl.getStreamOffset() / 1000L);
                ((EventDispatcher) castPlayerImpl.trackHolder).dispatch(
                    RangeEventType.SEEK_RANGE,
                    new SeekRangeEvent((MediaPlayer) castPlayerImpl.mediaManager, range)
                );
        }
    }
}
