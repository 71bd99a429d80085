/*
 * Sends a playback-rate request to the current session's remote client, and does nothing when
 * there is no client or it is not playing.
 */
package app.cast.bridge;

import castsession.CastSession;
import preconditions.ThreadCheck;
import remote.RemoteClient;
import remote.SetRateRequest;

public final class PlaybackRateRunnable implements Runnable {
	public final CastPlayer owner;
	public final double rate;

	public PlaybackRateRunnable(CastPlayer castPlayer, double d) {
		this.owner = castPlayer;
		this.rate = d;
	}

	@Override
    public final void run() {
		CastPlayer player = this.owner;
		double rate = this.rate;
		CastSession currentSession = player.player.getSessionManager().getCurrentSession();
		RemoteClient remoteClient = null;
		if (currentSession != null) {
			remoteClient = currentSession.getRemoteClient();
		}
		if (remoteClient == null || !remoteClient.isPlaying()) {
			return;
		}

		// The rate arrives scaled by 100, so 150 becomes 1.5.
		double playbackRate = rate / 100.0;

		// This must run on the main thread. An unready client only logs, and the request is
		// dropped.
		ThreadCheck.checkMainThread("Must be called from the main thread.");
		if (!remoteClient.isReady()) {
			RemoteClient.logNotReady();
		} else {
			RemoteClient.enqueue(new SetRateRequest(remoteClient, playbackRate));
		}
	}
}
