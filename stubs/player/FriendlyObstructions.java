// Stand-in for the video-player SDK's friendly obstructions (missing from the tree): the views the
// player registers as friendly obstructions for ad measurement, created empty by the player view.
package player;

import app.obstruction.ObstructionHolder;

import java.util.ArrayList;
import java.util.List;

public final class FriendlyObstructions implements ObstructionHolder {
    public final List<Object> items = new ArrayList<>();
}
