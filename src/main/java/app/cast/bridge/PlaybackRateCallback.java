/*
 * Handles the result of a rate change by telling the web player the new rate when status.L()
 * returns true; otherwise nothing is sent. The float prints in Java's default form, so 1.5 gives
 * triggerPlaybackRateChanged(1.5);.
 */
package app.cast.bridge;

import com.google.android.gms.common.api.Status;

import results.ResultCallbacks;

public final class PlaybackRateCallback implements ResultCallbacks.Callback {
	public final CastPlayer owner;
	public final float rate;

	public PlaybackRateCallback(CastPlayer castPlayer, float f) {
		this.owner = castPlayer;
		this.rate = f;
	}

	@Override
    public final void onResult(Status status) {
		CastPlayer player = this.owner;
		float f = this.rate;

		if (status.L()) {
			CastStateSender castStateSender = player.listener;
			String event = "triggerPlaybackRateChanged(" + f + ");";
			castStateSender.bridge.e(
				String.format("playerInstance.plugins.casting.%s", event),
				true,
				true
			);
		}
	}
}
