// Stand-in for the SDK's type of a playback provider that can give up the video surface (missing
// from the tree), written from its callers: PlayerLifecycleObserver keeps the active one, and a
// provider about to play tells the previous one to detach its surface.
package app.provider;

public interface AdPlayback {
    void detachSurface();

    void onIdle();
}
