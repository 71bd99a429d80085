// Stand-in for the SDK's observer of the sessions a controller creates (missing from the tree),
// written from its callers: ExoPlaybackController hands each new session to its observers.
package listeners;

import app.playback.MediaSessionHandle;

public interface LifecycleObserver {
    void attachPlayer(MediaSessionHandle session);
}
