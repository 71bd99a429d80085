// Stand-in for the video-player SDK's setup event payload (missing from the tree): the player that
// was set up.
package setup;

import core.AdContext;
import events.AdEvent2;

public final class SetupEvent extends AdEvent2 {
    public final AdContext player;

    public SetupEvent(AdContext player) {
        super(player);
        this.player = player;
    }
}
