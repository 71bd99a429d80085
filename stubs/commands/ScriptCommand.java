// Stand-in for the video-player SDK's analytics sender of the related feed (an R8-merged task,
// missing from the tree): each event and its JSON payload are triggered on the web player.
package commands;

import org.json.JSONObject;

import player.bridge.ScriptExecutor;
import runtime.common.EventLogger;

public final class ScriptCommand implements EventLogger {
    public final ScriptExecutor scriptExecutor;
    public final int kind;

    public ScriptCommand(ScriptExecutor scriptExecutor, int kind) {
        this.scriptExecutor = scriptExecutor;
        this.kind = kind;
    }

    @Override
    public void log(String event, String payload) {
        scriptExecutor.e(String.format("playerInstance.trigger(%s, %s);", JSONObject.quote(event), payload), true, true);
    }
}
