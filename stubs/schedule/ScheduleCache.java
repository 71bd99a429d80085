// Stand-in for the video-player SDK's error sink of its cast code (missing from the tree), built on
// the script executor: the cast error is logged.
package schedule;

import android.util.Log;

import errors.ErrorReporter;
import player.bridge.ScriptExecutor;

public final class ScheduleCache implements ErrorReporter {
    public final ScriptExecutor scriptExecutor;

    public ScheduleCache(ScriptExecutor scriptExecutor) {
        this.scriptExecutor = scriptExecutor;
    }

    @Override
    public void reportError(int code, String message) {
        Log.w("JWPlayer", "Cast error " + code + ": " + message);
    }
}
