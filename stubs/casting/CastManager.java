// Stand-in for the video-player SDK's UI-state owner that every controls view model is built with
// (missing from the tree). The view models only hold it; the player view builds it on the setup,
// playback, playlist and ad dispatchers.
package casting;

import app.event.dispatch.AdEventDispatcher;
import app.event.dispatch.PlayerEventDispatcher;
import app.event.dispatch.PlaylistEventDispatcher;
import app.event.dispatch.SetupEventDispatcher;

public class CastManager {
    public final SetupEventDispatcher setupEvents;
    public final PlayerEventDispatcher playbackEvents;
    public final PlaylistEventDispatcher playlistEvents;
    public final AdEventDispatcher adEvents;

    public CastManager(SetupEventDispatcher setupEvents, PlayerEventDispatcher playbackEvents,
                       PlaylistEventDispatcher playlistEvents, AdEventDispatcher adEvents) {
        this.setupEvents = setupEvents;
        this.playbackEvents = playbackEvents;
        this.playlistEvents = playlistEvents;
        this.adEvents = adEvents;
    }
}
