// Stand-in for the video-player SDK's lifecycle event payload (missing from the tree).
package core;

import events.AdEvent2;

public class LifecycleEvent extends AdEvent2 {
    public LifecycleEvent(AdContext context) {
        super(context);
    }
}
