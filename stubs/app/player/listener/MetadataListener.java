// Stand-in for the SDK's listener of a session's track metadata (missing from the tree), written
// from its callers: MetadataReporter is the one implementation ExoPlayerEventBridge holds.
package app.player.listener;

public interface MetadataListener {
    void onTracksChanged();
}
