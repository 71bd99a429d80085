// Stand-in for the video-player SDK's resource cache the ads view model is built with (missing from
// the tree). The view model only holds it; the player view builds it with or without the script
// executor.
package resources;

import player.bridge.ScriptExecutor;

public class ResourceProvider {
    public final ScriptExecutor scriptExecutor;

    public ResourceProvider() {
        this(null);
    }

    public ResourceProvider(ScriptExecutor scriptExecutor) {
        this.scriptExecutor = scriptExecutor;
    }
}
