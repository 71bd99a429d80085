package app.cast.bridge;

import java.util.Locale;

import player.bridge.ScriptExecutor;

/**
 * Sends player state changes to the web player's casting plugin as script calls.
 */
public final class CastStateSender {
    public final androidx.activity.result.c_2 bridge;

    public CastStateSender(ScriptExecutor bridge) {
        this.bridge = bridge;
    }

    /**
     * Sends a state change event to the web side of the player.
     *
     * @param state the player state constant
     */
    public final void sendState(int state) {
        // Lowercased with Locale.US so the script text does not change under locales such as
        // Turkish.
        final String argument = "setState('" + android.support.v4.media.a_2.m(state).toLowerCase(Locale.US) + "');";
        bridge.e(String.format("playerInstance.plugins.casting.%s", argument), true, true);
    }
}
