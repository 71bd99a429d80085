// Stand-in for the SDK's bridge that reports viewability to the page (missing from the tree),
// written from its callers: JWPlayerView builds it on the script executor, and ViewabilityTracker
// runs its viewability triggers through that executor.
package viewability;

import player.bridge.ScriptExecutor;

public final class ViewabilityBridge {
    public final ScriptExecutor jsBridge;

    public ViewabilityBridge(ScriptExecutor jsBridge) {
        this.jsBridge = jsBridge;
    }
}
