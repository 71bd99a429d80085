// Stand-in for the SDK's subtitle output (missing from the tree), written from its callers:
// ExoPlaybackController gives one to each load's TextRenderer, and the cues it receives are shown
// on the controller's subtitle view.
package app.playback;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.text.TextOutput;

public final class SubtitleOutput implements TextOutput {
    public final ExoPlaybackController controller;

    public SubtitleOutput(ExoPlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        if (this.controller.subtitleView != null) {
            this.controller.subtitleView.setCues(cueGroup.cues);
        }
    }
}
