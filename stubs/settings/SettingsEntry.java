// Stand-in for the video-player SDK's entry of a caption text event (missing from the tree); the
// playback controller builds one per cue, and listeners are told only that the text changed.
package settings;

public final class SettingsEntry {
}
