/*
 * Completion callback for a SeekTask's seek request. It clears the owning player's
 * `session.paused` flag on every result, whatever the status. When `status.L()` is true, it also
 * passes the triggerSeeked script to the listener's bridge.
 */
package app.cast.bridge;

import com.google.android.gms.common.api.Status;

import results.ResultCallbacks;

public final class SeekResultCallback implements ResultCallbacks.Callback {
    public final CastPlayer.SeekTask seekTask;

    @Override // results.ResultCallbacks.Callback
    public final void onResult(Status status) {
        CastPlayer.SeekTask task = this.seekTask;
        CastTimeListener session = task.owner.session;
        session.paused = false;
        if (status.L()) {
            task.owner.listener.bridge.e("playerInstance.plugins.casting.".concat("triggerSeeked();"), true, true);
        }
    }

    public SeekResultCallback(CastPlayer.SeekTask seekTask) {
        this.seekTask = seekTask;
    }
}
