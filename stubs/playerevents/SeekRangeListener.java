// Stand-in for the video-player SDK's listener of seek-range events (missing from the tree).
package playerevents;

import ads.PlayerEvent;

public interface SeekRangeListener extends PlayerEvent {
    void onSeekRange(SeekRangeEvent event);
}
