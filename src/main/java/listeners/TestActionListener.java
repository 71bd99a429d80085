/*
 * Single-method callback from a test list to its screen.
 */
package listeners;

/**
 * Told that a test row's action was tapped, with the list it sits in ("open", "miss", "submit" ...).
 */
public interface TestActionListener {
    void onTestAction(int position, String type);
}
