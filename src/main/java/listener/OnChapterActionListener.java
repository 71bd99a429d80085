/*
 * Single-method callback from a chapter list to its screen.
 */
package listener;

/**
 * Told which chapter was tapped and which of its buttons ("video", "test", "study").
 */
public interface OnChapterActionListener {
    void onChapterAction(int position, String action);
}
