// Stand-in for the video-player SDK's seek-range event payload (missing from the tree): the player
// and its current seekable range. Minimal version for the player UI (the playback engine sends it).
package playerevents;

import core.MediaPlayer;
import events.AdEvent2;
import seek.SeekRange;

public class SeekRangeEvent extends AdEvent2 {
    public final SeekRange timeRange;

    public SeekRangeEvent(MediaPlayer player, SeekRange timeRange) {
        super(player);
        this.timeRange = timeRange;
    }
}
