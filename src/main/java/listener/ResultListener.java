/*
 * Declares registering an AdListener paired with an Executor, and removing a listener passed as a
 * PlayerController.
 */
package listener;

import app.lifecycle.AdListener;
import app.player.PlayerController;

import java.util.concurrent.Executor;

public interface ResultListener {
    void addListener(Executor executor, AdListener listener);
    void removeListener(PlayerController listener);
}
