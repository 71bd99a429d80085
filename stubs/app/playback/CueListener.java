// Stand-in for the SDK's listener of a session's subtitle cues (missing from the tree), written
// from its callers: ExoPlayerEventBridge passes each player cue group to every registered one.
package app.playback;

import androidx.media3.common.text.CueGroup;

public interface CueListener {
    void onCues(CueGroup cues);
}
