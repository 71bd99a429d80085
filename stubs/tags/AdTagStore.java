// Stand-in for the video-player SDK's ad-tag store (missing from the tree): the last setup listener
// the player view registers; it keeps the player it is told about.
package tags;

import core.AdContext;
import core.MediaPlayer;

public final class AdTagStore implements AdContext.Listener {
    public MediaPlayer player;

    @Override
    public void setPlayer(MediaPlayer player) {
        this.player = player;
    }
}
