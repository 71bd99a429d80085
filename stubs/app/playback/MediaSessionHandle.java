// Stand-in for the SDK's handle on one player session (missing from the tree), written from its
// callers: the controllers, surfaces and containers hold a session under this type and cast it to
// PlaybackSession to use it.
package app.playback;

public interface MediaSessionHandle {
}
