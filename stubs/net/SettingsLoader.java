// Stand-in for the video-player SDK's quality selector (missing from the tree): asks the web player
// for the quality level at an index.
package net;

import helpers.QualityChooser;
import player.bridge.ScriptExecutor;

public final class SettingsLoader implements QualityChooser {
    public final ScriptExecutor scriptExecutor;

    public SettingsLoader(ScriptExecutor scriptExecutor) {
        this.scriptExecutor = scriptExecutor;
    }

    @Override
    public void selectQuality(int index) {
        scriptExecutor.e("playerInstance.setCurrentQuality(" + index + ");", true, true);
    }
}
