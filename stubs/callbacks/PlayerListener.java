// Stand-in for the SDK's public playback-rate listener (missing from the tree), written from its
// caller, an R8 holder class.
package callbacks;

import player.PlaybackRate;

public interface PlayerListener {
    void onPlaybackRateChange(Object player, PlaybackRate playbackRate);
}
