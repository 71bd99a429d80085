// Stand-in for the video-player SDK's resource cache the ads view model is built with (missing from
// the tree). The view model only holds it; the player view builds it with or without the script
// executor. The OM ad session keeps the calls it puts off until an ad's impression in its list of
// actions (the session's callers name the class PendingQueue).
package resources;

import java.util.ArrayList;
import java.util.List;

import player.bridge.ScriptExecutor;

public class ResourceProvider {
    public final ScriptExecutor scriptExecutor;
    public final List<Runnable> actions = new ArrayList<>();

    public ResourceProvider() {
        this(null);
    }

    public ResourceProvider(ScriptExecutor scriptExecutor) {
        this.scriptExecutor = scriptExecutor;
    }
}
