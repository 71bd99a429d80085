// Stand-in for the video-player SDK's lifecycle event listener (missing from the tree).
package core;

import ads.PlayerEvent;

public interface LifecycleListener extends PlayerEvent {
    void onLifecycleEvent(LifecycleEvent event);
}
