// Stand-in for the SDK's player-message target of one cue point (missing from the tree), written
// from its caller CuePointScheduler: when playback reaches the message's position, the cue point is
// passed to the scheduler's callback.
package messages;

import androidx.media3.exoplayer.PlayerMessage;

import app.playlist.CuePoint2;

import java.util.function.Consumer;

public final class CuePointMessage implements PlayerMessage.Target {
    public final Consumer<CuePoint2> callback;
    public final CuePoint2 cuePoint;

    public CuePointMessage(Consumer<CuePoint2> callback, CuePoint2 cuePoint) {
        this.callback = callback;
        this.cuePoint = cuePoint;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
        this.callback.accept(this.cuePoint);
    }
}
