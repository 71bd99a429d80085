/*
 * Single-method callback from a test list to its screen.
 */
package listener;

/**
 * Told that a test row was tapped, with the list it sits in ("open", "upcome", "miss", "submit").
 */
public interface TestItemListener {
    void onItemClick(int position, String type);
}
