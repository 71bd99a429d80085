// Stand-in for the video-player SDK's event base class (missing from the tree): every event
// payload in package ads extends it and hands it the player the event comes from.
package events;

import core.AdContext;

public class AdEvent2 {
    private final AdContext player;

    public AdEvent2(AdContext player) {
        this.player = player;
    }
}
