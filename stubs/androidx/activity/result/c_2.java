// Stand-in for the R8-renamed base of the SDK's script executor (androidx.activity.result.c_2, which
// player.bridge.ScriptExecutor extends): runs a script in the web player. Minimal version for the
// cast code (owner: sdk-player).
package androidx.activity.result;

import app.license.Feature;

public abstract class c_2 {
    /**
     * Runs script; whenReady holds it back until the player is ready, and features are those the
     * licence must cover.
     */
    public abstract void e(String script, boolean flag, boolean whenReady, Feature... features);
}
