// Stand-in for the video-player SDK's listener of the player's setup event (missing from the tree).
package setup;

import ads.PlayerEvent;

public interface SessionListener extends PlayerEvent {
    void onSetup(SetupEvent setupEvent);
}
