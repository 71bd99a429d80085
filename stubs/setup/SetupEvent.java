// Stand-in for the video-player SDK's setup event payload (missing from the tree): the player that
// was set up, and the request it was set up with.
package setup;

import config.MediaRequest;
import core.AdContext;
import events.AdEvent2;

public final class SetupEvent extends AdEvent2 {
    public final AdContext player;
    public final MediaRequest config;

    public SetupEvent(AdContext player) {
        this(player, null);
    }

    public SetupEvent(AdContext player, MediaRequest config) {
        super(player);
        this.player = player;
        this.config = config;
    }
}
