// Stand-in for the SDK's type of a session's player event source (missing from the tree), written
// from its callers: ExoPlayerEventBridge is the one implementation, and holders cast it back.
package app.playback;

public interface EventSink {
}
