// Stand-in for the video-player SDK's event payload base (missing from the tree): each payload
// carries the player it comes from.
package events;

import core.AdContext;

public abstract class AdEvent2 {
    public final AdContext context;

    public AdEvent2(AdContext context) {
        this.context = context;
    }
}
