/*
 * Callback with no result, invoked when an operation has finished.
 */
package player.bridge2;

public interface DoneCallback {
    void onDone();
}
